/*
 * Runs a 15-round picture quiz in which each round shows a vocabulary entry's text, plays its
 * audio and asks the player to tap the matching one of four images. setupView loads the pool and
 * hides the buttons, then calls newGame after 700 ms. newGame draws four entries, picks one as
 * correct and fades the images in. onClick compares the tapped button's tag with correctIndex,
 * counts failures, advances progress and schedules the next round on a right answer, and after the
 * last round shows the end screen with the score. The fields data, selection, correctIndex,
 * gamesCount and failuresCount hold the round state these methods share.
 */
package melvevik.julienkessels.com.melvevik;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import extensions.SquareImageView;
import extensions.Utils;

import java.util.ArrayList;
import java.util.Random;

import model.DBManager;
import model.DataManager;
import model.SoundPlayer;
import model.Vocabulary;

import views.endscreen_view;
import views.header;
import views.sub_horizontal;
import views.success_view;

public class game_1_activity extends AppCompatActivity implements View.OnClickListener {
    private static String TAG = "game_1_activity";

    RelativeLayout mainLayout, topLayout;
    TextView textLux;
    SquareImageView btn1, btn2, btn3, btn4;
    /**
     * Kept in the same order as selection, so btnArray[i] shows selection[i]; filled in setupView.
     */
    private SquareImageView[] btnArray = {};

    header actualHeader;
    sub_horizontal submenu;

    Utils util;
    /**
     * Rounds per session; a right answer while gamesCount equals this ends the game.
     */
    int maxGames = 15;
    ArrayList<Vocabulary> data = new ArrayList<Vocabulary>();
    Vocabulary[] selection = new Vocabulary[5];//TODO; test to see if 5 is enough
    int gamesCount = 0;
    /**
     * Wrong taps over the whole session, passed to DataManager.setScore at the end.
     */
    int failuresCount = 0;
    int correctIndex;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        util = new Utils();

        setupView();


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void setupView() {

        data = DataManager.dm().getGameData();
        setContentView(R.layout.game_1_activity);

        textLux = (TextView) findViewById(R.id.textLux);
        topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        actualHeader = (header) findViewById(R.id.actualHeader);
        btn1 = (SquareImageView) findViewById(R.id.btn1);
        btn2 = (SquareImageView) findViewById(R.id.btn2);
        btn3 = (SquareImageView) findViewById(R.id.btn3);
        btn4 = (SquareImageView) findViewById(R.id.btn4);

        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);


        btnArray = new SquareImageView[]{btn1, btn2, btn3, btn4};
        gamesCount = 0;
        failuresCount = 0;
        textLux.setText("");
        // A zero-length fade with fill-after hides all four buttons at once, so nothing shows
        // until newGame fades them in.
        AlphaAnimation anima = new AlphaAnimation(1f, 0f);
        anima.setDuration(0);
        anima.setFillAfter(true);
        btn1.startAnimation(anima);
        btn2.startAnimation(anima);
        btn3.startAnimation(anima);
        btn4.startAnimation(anima);

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                newGame();
            }
        }, 700);

    }

    private void newGame() {
        // Counts rounds started, so while a round is being answered it equals that round's number.
        gamesCount++;


        // Refills the pool when fewer than five entries remain, leaving enough to draw four from.
        if (data.size() < 5) {
            data = DataManager.dm().getGameData();
        }
        //Pick random vocab array
        selection = util.pickNRandomArray(data, 4);

        //Correct index
        Random rnd = new Random();
        correctIndex = rnd.nextInt(4);
        // Only the correct entry leaves the pool; the other three can be drawn again, and an asked
        // word comes back only after a refill.
        data.remove(selection[correctIndex]);


        //LUX text
        textLux.setText(selection[correctIndex].lux.replace("$verb$", ""));

        // Plays the dedicated track when one is set, otherwise passes the lux text itself to
        // playVocab.
        if (!selection[correctIndex].vocTrack.equals("")){
            SoundPlayer.player().playVocab(selection[correctIndex].vocTrack);
        }else {
            SoundPlayer.player().playVocab(selection[correctIndex].lux);
        }

        //Set buttons
        for (int i = 0; i < 4; i++) {

            String txt = "";
            if (!selection[i].vocImage.equals("")) {
                // The drawable name is vocImage, or the lux text when vocImage is empty, after
                // util.rmString.
                txt = util.rmString(selection[i].vocImage);
            } else {
                txt = util.rmString(selection[i].lux);
            }

            int resID = MyApplication.getAppContext().getResources().
                    getIdentifier(txt, "drawable", MyApplication.getAppContext().getPackageName());
            // getIdentifier returns 0 when no drawable has that name, and the button then keeps
            // the image it showed before.
            if (resID != 0) {
                btnArray[i].setImageResource(resID);
            }

        }

        AlphaAnimation anima = new AlphaAnimation(0f, 1f);
        anima.setDuration(200);
        anima.setFillAfter(true);
        btn1.startAnimation(anima);
        btn2.startAnimation(anima);
        btn3.startAnimation(anima);
        btn4.startAnimation(anima);

    }

    @Override
    public void onClick(View view) {
        // No round is shown before the first newGame, so taps on the hidden buttons are ignored.
        if (gamesCount == 0) return;
        // Touches are blocked for 800 ms, or after a right answer until the next round starts, so
        // repeat taps during feedback and fade are ignored.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        final Handler handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }, 800);

        // Each button's tag must be its position 0 to 3 in btnArray, because it is compared with
        // correctIndex.
        int index = Integer.parseInt(view.getTag().toString());
        Boolean goodAnswer = false;

        if (index == correctIndex) {

            // Example: a right answer in round 3 gives 3 / 15 * 100 = 20 percent.
            float perc = ((float) gamesCount / (float) maxGames) * (float) 100;
            actualHeader.progress.setProgressWithAnimation(perc, 500);

            //FINISHED
            if (gamesCount == maxGames) {
                //LOG
                DBManager.dbm().logEvent("Game_" + (DataManager.dm().selection+1)+"_Ex1_finished");
                // On the last round the score text goes to the end screen and no further round is
                // scheduled.
                String scoreTxt =  DataManager.dm().setScore(failuresCount,1);
                new endscreen_view(this,scoreTxt);
                return;


            }
            //fade out
            AlphaAnimation anima = new AlphaAnimation(1f, 0f);
            anima.setDuration(400);
            anima.setFillAfter(true);
            btn1.startAnimation(anima);
            btn2.startAnimation(anima);
            btn3.startAnimation(anima);
            btn4.startAnimation(anima);

            goodAnswer = true; //display feedback

            // Cancels the 800 ms unblock; the delayed task below clears the flag itself, one
            // second from now, after newGame.
            handler2.removeCallbacksAndMessages(null);
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    newGame();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }, 1000);
        } else {
            // A wrong tap keeps the same round and counts toward the score.
            failuresCount++;
        }

        new success_view(this, goodAnswer);



    }


    public void addSubmenu() {
        submenu = new sub_horizontal(this);

        // The height is 70 percent of the header's current height, which is 0 until the header has
        // been laid out.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, Math.round(actualHeader.getHeight() * 0.7f));
        lp.addRule(RelativeLayout.ALIGN_TOP, topLayout.getId());

        topLayout.addView(submenu, lp);
        // Starts 200 px above its laid-out position and slides down to it over 400 ms.
        submenu.setY(submenu.getY() - 200f);
        submenu.animate().y(submenu.getY() + 200f).setDuration(400);

    }

    public void removeSubmenu() {
        // Needs addSubmenu to have run first, since submenu is assigned only there.
        submenu.remove();
    }


}
