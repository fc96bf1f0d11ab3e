/*
 * Runs a memory game. Four vocabulary images are shown face up and then turned face down one by
 * one, and the player must tap the card that matches a word which is then shown and played.
 * newGame deals the cards and schedules the turning and the first word. onClick turns the tapped
 * card face up and passes it to checkAnswer after a short delay, which either moves on through
 * nextWord or turns a wrong card back down. usedIndexes records which cards have been asked in the
 * current round. Failures are counted and handed to the score when gamesCount reaches maxGames.
 */
package melvevik.julienkessels.com.melvevik;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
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

public class game_3_activity extends AppCompatActivity implements View.OnClickListener {

    private static String TAG = game_3_activity.class.getSimpleName();

    RelativeLayout mainLayout;
    RelativeLayout topLayout;


    /**
     * btn1 to btn4 are the card faces showing images, and btn11 to btn44 are their backs. A card
     * is face up when its face is visible and its back hidden.
     */
    SquareImageView btn1, btn2, btn3, btn4, btn11, btn22, btn33, btn44;

    private TextView textLux;

    Utils util;

    header actualHeader;

    private ArrayList<Vocabulary> data = new ArrayList<>();

    /**
     * Card positions already asked this round. The value 10 is added when the fourth card is
     * revealed without being asked, so a size of 4 means the round is over.
     */
    private ArrayList<Integer> usedIndexes = new ArrayList<>();

    private Vocabulary[] selection = new Vocabulary[5];
    private int[] currentMode = {0,0,0,0};

    private String[] timerr = {"3", "2", "1", "0"};
    /**
     * Position, 0 to 3, of the card whose word is currently asked.
     */
    private int correctIndex;

    /**
     * Incremented at the start of every newGame.
     */
    private int gamesCount = 0;
    private int failuresCount = 0;
    int maxGames = 10;


    sub_horizontal submenu;

    private SquareImageView[] btnArray= new SquareImageView[0];
    private SquareImageView[] btnArrayBack= new SquareImageView[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        util = new Utils();
        setupView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void setupView(){
        data = DataManager.dm().getGameData();
        setContentView(R.layout.game_3_activity);

        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        textLux = (TextView) findViewById(R.id.textLux);

        btn1 = (SquareImageView) findViewById(R.id.btn1);
        btn2 = (SquareImageView) findViewById(R.id.btn2);
        btn3 = (SquareImageView) findViewById(R.id.btn3);
        btn4 = (SquareImageView) findViewById(R.id.btn4);

        btn11 = (SquareImageView) findViewById(R.id.btn11);
        btn22 = (SquareImageView) findViewById(R.id.btn22);
        btn33 = (SquareImageView) findViewById(R.id.btn33);
        btn44 = (SquareImageView) findViewById(R.id.btn44);

        actualHeader = (header) findViewById(R.id.actualHeader);

        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btn11.setOnClickListener(this);
        btn22.setOnClickListener(this);
        btn33.setOnClickListener(this);
        btn44.setOnClickListener(this);


        btnArray = new SquareImageView[]{btn1, btn2, btn3, btn4};
        btnArrayBack = new SquareImageView[]{btn11, btn22, btn33, btn44};

        topLayout = (RelativeLayout) findViewById(R.id.topLayout);


        newGame();
    }

    void newGame(){
        gamesCount++;

        // The call that brings gamesCount to maxGames shows the end screen instead of dealing, so
        // nine rounds are played when maxGames is 10.
        if (gamesCount == maxGames){
            DBManager.dbm().logEvent("Game_" + (DataManager.dm().selection+1) + "_Ex3_finished");

            String score = DataManager.dm().setScore(failuresCount, 3);
            new endscreen_view(this, score);
            return;
        }




        currentMode = new int[]{0,0,0,0};
        usedIndexes = new ArrayList<>();

        // Reloads the pool when fewer than five words remain, since every asked word is removed
        // from data.
        if (data.size()<5){
            data = DataManager.dm().getGameData();
        }

        selection = util.pickNRandomArray(data, 4);




        Random rand = new Random();

        // The first word of the round is a random one of the four cards, removed from the pool and
        // marked as asked.
        correctIndex = rand.nextInt(4);

        data.remove(selection[correctIndex]);
        usedIndexes.add(correctIndex);





        for (int i =0; i<4; i++){
            String imageName = "";
            // The image name comes from vocImage when it is set, otherwise from the word. A name
            // with no drawable gives 0, and the card keeps its old image.
            if (!selection[i].vocImage.equals("")){
                imageName = util.rmString(selection[i].vocImage);
            }else{
                imageName = util.rmString(selection[i].lux);
            }

            int resID = MyApplication.getAppContext().getResources().getIdentifier(imageName , "drawable", MyApplication.getAppContext().getPackageName());



            if(resID != 0){
                btnArray[i].setImageResource(resID);
            }
        }

        textLux.setText("");

        // The first word appears and plays at 5000 ms, after all four cards have turned at 2600,
        // 3200, 3800 and 4400 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                textLux.setText(selection[correctIndex].lux.replace("$verb$", ""));
                if (!selection[correctIndex].vocTrack.equals("")){
                    SoundPlayer.player().playVocab(selection[correctIndex].vocTrack);
                }else{
                    SoundPlayer.player().playVocab(selection[correctIndex].lux);
                }
            }
        }, 5000);



        // i starts at 1, so card j-1 turns at 2000 + 600*i ms.
        for (int i =1; i<5; i++){
            final int j = i;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    flip(btnArray[j-1], btnArrayBack[j-1], false);
                }
            }, 2000 + (i * 600));
        }
    }

    @Override
    public void onClick(View v) {
        // Only taps on backs are handled. Each one turns that card face up and maps it to its
        // position 0 to 3.
        int order = 0;

        if(v ==btn11){
            flip(btn11, btn1, false);
            order = 0;
        }else if(v ==btn22){
            flip(btn22, btn2, false);
            order = 1;
        }else if(v ==btn33){
            flip(btn33, btn3, false);
            order = 2;
        }else if(v ==btn44){
            flip(btn44, btn4, false);
            order = 3;
        }else{
            return;
        }

        final int clickedIndex = order;

        // The answer is checked 500 ms later, so the turned card is seen first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkAnswer(clickedIndex);
            }
        }, 500);
    }

    /**
     * Hides first and shows second. Passing face then back turns a card down, and back then face
     * turns it up.
     */
    void flip(View first, View second, boolean b){
        first.setVisibility(View.INVISIBLE);
        second.setVisibility(View.VISIBLE);
    }

    void checkAnswer(int clickedIndex ){

        boolean result = false;

        if (clickedIndex == correctIndex){
            result = true;
            // Three words asked means the card just found was the third. The remaining card is
            // turned up without being asked, and 10 is added so the size becomes 4 and nextWord
            // closes the round.
            if (usedIndexes.size()==3){
                if (!usedIndexes.contains(0)){
                    flip(btn11, btn1, false);
                }else if (!usedIndexes.contains(1)){
                    flip(btn22, btn2, false);
                }else if (!usedIndexes.contains(2)){
                    flip(btn33, btn3, false);
                }else if (!usedIndexes.contains(3)){
                    flip(btn44, btn4, false);
                }
                usedIndexes.add(10);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nextWord();
                    }
                }, 1000);

                result = true;
                new success_view(this, result);
                // Returns early so the success view below is not shown a second time.
                return;
            }else{
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nextWord();
                    }
                }, 1000);
            }

        }else{
            // A wrong card is turned face down again, and the player keeps trying for the same
            // word.
            if (clickedIndex == 0){
                flip(btn1, btn11, true);
            }else if(clickedIndex ==1){
                flip(btn2, btn22, true);
            }else if(clickedIndex ==2){
                flip(btn3, btn33, true);
            }else if(clickedIndex ==3){
                flip(btn4, btn44, true);
            }
        }

        if(!result){
            failuresCount++;
        }

        new success_view(this, result);
    }

    void nextWord(){
        // The round is finished: progress shows gamesCount out of maxGames in percent (for example
        // 4 gives 40), and a new round is dealt.
        if (usedIndexes.size()==4){
            actualHeader.progress.setProgressWithAnimation((float)this.gamesCount/(float)maxGames * 100, 500);
            newGame();
            return;
        }



        Random rand = new Random();

        correctIndex = rand.nextInt(4);

        // Draws until it finds a position not yet asked; at most three are used when this runs, so
        // a free one exists.
        while(usedIndexes.contains(correctIndex)){
            correctIndex = rand.nextInt(4);
        }

        // Removes the word from the pool so it is not dealt again until data is reloaded.
        data.remove(selection[correctIndex]);
        usedIndexes.add(correctIndex);

        textLux.setText(selection[correctIndex].lux.replace("$verb$", ""));

        if (!selection[correctIndex].vocTrack.equals("")){
            SoundPlayer.player().playVocab(selection[correctIndex].vocTrack);
        }else{
            SoundPlayer.player().playVocab(selection[correctIndex].lux);
        }
    }


    //SUBMENU
    public void addSubmenu(){
        // Adds the submenu at the top of topLayout. It starts 200 px above its place and slides
        // down over 400 ms on top of the other views.
        submenu = new sub_horizontal(this);
        RelativeLayout.LayoutParams rl= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Math.round(actualHeader.getHeight()  * 0.7f));
        rl.addRule(RelativeLayout.ALIGN_TOP, topLayout.getId());

        topLayout.addView(submenu, rl);

        submenu.bringToFront();
        submenu.setZ(39);

        submenu.setY(submenu.getY() - 200);
        submenu.animate().y(submenu.getY() + 200).setDuration(400);
    }

    public void removeSubmenu(){
        // Needs addSubmenu to have run first, since that is where submenu is set.
        submenu.remove();
    }




}
