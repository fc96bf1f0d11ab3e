/*
 * Runs a quiz of fifteen rounds that switches between two modes. In the picture mode the learner
 * hears and reads a word and taps one of four pictures. In the text mode a translated prompt is
 * answered by tapping one of four written words. setupView loads both word pools, binds the views
 * and schedules the first round after 700 ms; newGame builds each round into the shared fields
 * selection and correctIndex; onClick checks a tap against correctIndex, moves the header progress
 * and either queues the next round or ends the session.
 */
package melvevik.julienkessels.com.melvevik;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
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

public class game_multi_activity extends AppCompatActivity implements View.OnClickListener{

    SquareImageView btn1, btn2, btn3, btn4;
    RelativeLayout mainLayout, topLayout;
    /**
     * The four picture buttons in option order, so newGame can fill picture i for option i.
     */
    private SquareImageView[] btnArray = new SquareImageView[0];

    RelativeLayout viewA, viewB, viewC, viewD;
    TextView txtA, txtB, txtC ,txtD;
    TextView textLux;
    LinearLayout game1, game2;
    header actualHeader;
    sub_horizontal submenu;

    /**
     * Number of correct answers that ends the session; also the divisor for the header progress.
     */
    int maxGames = 15;

    ArrayList<Vocabulary> data = new ArrayList<>();
    ArrayList<Vocabulary> dataSituation = new ArrayList<>();
    /**
     * Options of the current round; newGame fills slots 0 to 3 and correctIndex points into them.
     */
    Vocabulary[] selection = new Vocabulary[5];
    /**
     * Rises once per round started, and a new round starts only after a correct answer, so it
     * equals the number of the round now shown.
     */
    int gamesCount = 0;
    int correctIndex;
    /**
     * Wrong taps over the whole session, handed to the score calculation at the end.
     */
    int failuresCount = 0;

    /**
     * Flipped at the start of every round, so starting from true the first round uses the text
     * mode and the modes then alternate.
     */
    boolean isGame1 = true;

    Utils util;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        util = new Utils();

        setupView();

    }

    public void setupView(){

        // Two separate pools: words for the picture mode and situations for the text mode; newGame
        // removes answered entries from them.
        data = DataManager.dm().getProfiVoc();
        dataSituation = DataManager.dm().getProfiSit();

        setContentView(R.layout.game_multi_activity);

        textLux = findViewById(R.id.textLux);

        topLayout = findViewById(R.id.topLayout);

        mainLayout = findViewById(R.id.mainLayout);

        actualHeader = findViewById(R.id.actualHeader);

        game1 = findViewById(R.id.game1);
        game2 = findViewById(R.id.game2);

        viewA = findViewById(R.id.viewA);
        viewB = findViewById(R.id.viewB);
        viewC = findViewById(R.id.viewC);
        viewD = findViewById(R.id.viewD);

        txtA = findViewById(R.id.txtA);
        txtB = findViewById(R.id.txtB);
        txtC = findViewById(R.id.txtC);
        txtD = findViewById(R.id.txtD);

        //buttons
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);

        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);

        viewA.setOnClickListener(this);
        viewB.setOnClickListener(this);
        viewC.setOnClickListener(this);
        viewD.setOnClickListener(this);

        btnArray = new SquareImageView[]{btn1, btn2, btn3, btn4};

        // Reset here because setupView is what starts a session.
        gamesCount = 0;
        failuresCount = 0;

        textLux.setText("");

        //Hide buttons until the first game starts

        AlphaAnimation anim  = new AlphaAnimation(1.0f, 0.0f);
        // A zero-length animation with fill-after keeps every option fully transparent until
        // newGame fades them in.
        anim.setDuration(0);
        anim.setFillAfter(true);

        btn1.startAnimation(anim);
        btn2.startAnimation(anim);
        btn3.startAnimation(anim);
        btn4.startAnimation(anim);
        viewA.startAnimation(anim);
        viewB.startAnimation(anim);
        viewC.startAnimation(anim);
        viewD.startAnimation(anim);

        // The 700 ms wait lets the layout appear before the first round and its sound start.
        Handler handlerNewGame = new Handler();
        handlerNewGame.postDelayed(new Runnable(){
            public void run(){

                newGame();

            }
        }, 700);

    }


    private void newGame(){
        Log.i("df", Boolean.toString(isGame1));
        // Toggling first decides the mode of this round before any data is picked.
        isGame1 = !isGame1;
        Log.i("df", Boolean.toString(isGame1));
        gamesCount ++;

        // A pool is reloaded once fewer than five entries remain, so removing answered words never
        // starves the quiz.
        if(data.size() < 5){
            data = DataManager.dm().getProfiVoc();
        }
        if(dataSituation.size() < 5){
            dataSituation = DataManager.dm().getProfiSit();
        }

        if(isGame1){
            // Four options come from the pool of the current mode; the correct one is then chosen
            // uniformly among those four.
            selection = util.pickNRandomArray(data, 4);
        }else{
            selection = util.pickNRandomArray(dataSituation, 4);
        }

        Random r = new Random();
        correctIndex = r.nextInt(4);

        if(isGame1){
            // Only the correct entry leaves the pool, so it is not asked again before a reload,
            // while the three distractors may come back.
            data.remove(selection[correctIndex]);
        }else{
            dataSituation.remove(selection[correctIndex]);
        }


        if(isGame1){
            Log.i("df", "is game1");
            // The prompt shows the word with the $verb$ marker removed.
            textLux.setText(selection[correctIndex].lux.replace("$verb$", ""));
            //play vocab
            if(!selection[correctIndex].vocTrack.equals("")){
                SoundPlayer.player().playVocab(selection[correctIndex].vocTrack);
            }else{
                SoundPlayer.player().playVocab(selection[correctIndex].lux);
            }

            //Loop through all available buttons
            for(int i=0; i < 4; i++){
                //set button bitmap
                String btnString;
                // The picture name comes from vocImage, or from the word text when no image is
                // set, passed through util.rmString.
                if(!selection[i].vocImage.equals("")){
                    btnString = util.rmString(selection[i].vocImage);
                }else{
                    btnString = util.rmString(selection[i].lux);
                }

                int imageResource;
                // getIdentifier returns 0 when no drawable has that name; the button then keeps
                // the picture of an earlier round.
                imageResource = MyApplication.getAppContext().getResources().getIdentifier(btnString, "drawable", MyApplication.getAppContext().getPackageName());
                if(imageResource != 0){
                    btnArray[i].setImageResource(imageResource);
                }
            }

        }else{
            // The prompt is the translation at the index of the chosen interface language, and the
            // four answers show each option's lux text in slot order.
            textLux.setText(selection[correctIndex].other[DataManager.dm().getInternationalInt()]);

            txtA.setText(selection[0].lux);
            txtB.setText(selection[1].lux);
            txtC.setText(selection[2].lux);
            txtD.setText(selection[3].lux);

        }

        // Only the container of the current mode is shown; GONE also takes the other out of the
        // layout.
        if(isGame1){
            game1.setVisibility(View.VISIBLE);
            game2.setVisibility(View.GONE);
        }else{
            game2.setVisibility(View.VISIBLE);
            game1.setVisibility(View.GONE);
        }

        //Fade in buttons
        AlphaAnimation anim  = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(200);
        anim.setFillAfter(true);

        btn1.startAnimation(anim);
        btn2.startAnimation(anim);
        btn3.startAnimation(anim);
        btn4.startAnimation(anim);
        viewA.startAnimation(anim);
        viewB.startAnimation(anim);
        viewC.startAnimation(anim);
        viewD.startAnimation(anim);
    }

    @Override
    public void onClick(View v) {
        // No round is shown before the first newGame, so taps on the hidden options are ignored.
        if (gamesCount == 0) return;

        //prevent clicks while animating
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        //remove flag
        Handler handlerRemoveTouch = new Handler();
        // Touches are blocked for 800 ms after any tap; after a wrong answer this timer is what
        // gives the screen back.
        handlerRemoveTouch.postDelayed(new Runnable(){
            public void run(){

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }, 800);

        // The tapped view's tag is read as an option index and compared with correctIndex.
        int source = Integer.parseInt(v.getTag().toString());

        Log.i("dfa", Integer.toString(source));

        Boolean success = false;

        //Animate and start over
        if(source == correctIndex){
            // Progress is the share of rounds answered: after round 3 it animates to 3 / 15 * 100
            // = 20 percent over 500 ms.
            actualHeader.progress.setProgressWithAnimation((float)gamesCount / (float)maxGames * 100.0f, 500);

            // On the fifteenth correct answer the session ends: the score comes from the failures,
            // the end screen is shown, and the return skips the feedback view; touches come back
            // through the 800 ms timer.
            if(gamesCount == maxGames){
                //analytics
                DBManager.dbm().logEvent("Profi_"+(DataManager.dm().selection + 1)+"_ExMulti_finished");

                String title = DataManager.dm().setScore(failuresCount, 2);

                new endscreen_view(this, title);
                return;
            }

            //Fade out all buttons
            AlphaAnimation anim  = new AlphaAnimation(1.0f, 0.0f);
            // Only the four picture buttons fade out; the text options are not animated here.
            anim.setDuration(400);
            anim.setFillAfter(true);

            btn1.startAnimation(anim);
            btn2.startAnimation(anim);
            btn3.startAnimation(anim);
            btn4.startAnimation(anim);

            success = true;

            // Touches stay blocked until the next round shows, so no tap lands on this round again.
            handlerRemoveTouch.removeCallbacksAndMessages(null);
            //start new game
            Handler handlerNewGame = new Handler();
            // After 1000 ms, once the 400 ms fade is over, the next round is built and touches are
            // allowed again.
            handlerNewGame.postDelayed(new Runnable(){
                public void run(){

                    newGame();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                }
            }, 1000);


        }else{
            // A wrong tap keeps the same round on screen for another try and counts against the
            // score.
            failuresCount++;
        }

        // Feedback appears for every tap that does not end the session, with success choosing its
        // kind.
        new success_view(this, success);


    }

    public void addSubmenu(){
        submenu = new sub_horizontal(this);

        // The menu is 70 percent of the header height, e.g. 140 px for a 200 px header.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                Math.round(actualHeader.getHeight() * 0.7f));

        params.addRule(RelativeLayout.ALIGN_TOP, topLayout.getId());

        topLayout.addView(submenu, params);

        // It starts 200 px above its place and slides down into it over 400 ms.
        submenu.setY(submenu.getY() - 200);
        submenu.animate().y(submenu.getY() + 200).setDuration(400);

    }

    public void removeSubmenu(){
        // Needs addSubmenu to have run first, because submenu is only assigned there.
        submenu.remove();
    }
}
