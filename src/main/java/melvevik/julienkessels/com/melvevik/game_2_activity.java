/*
 * Runs a spelling game. A random vocabulary word is shown as an image and played as a sound, its
 * letters are hidden among fifteen letter tiles, and the player taps tiles to move them into a row
 * of slots. setupView builds the tile grid once, then newGame picks a word, scatters its letters
 * and rebuilds the slots for each word. Taps arrive in onClick, which moves tiles with addLetter,
 * removeLast or removeLetter. These share currentIndex, resultString, activeTextViews and
 * oldPositions, which must stay in step. When every slot is filled the spelled string is compared
 * with the word, and after ten correct words an end screen shows the score.
 */
package melvevik.julienkessels.com.melvevik;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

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

public class game_2_activity extends AppCompatActivity implements View.OnClickListener {

    final String TAG = "game_2_activity";

    /**
     * Words started so far, incremented at the end of newGame; progress is shown as gamesCount out
     * of maxGames.
     */
    int gamesCount =0;
    /**
     * Number of wrong full attempts, handed to the score when the last word is solved.
     */
    int failuresCount = 0;
    int maxGames = 10;

    /**
     * Set once help has highlighted the current word's letters, so help works once per word;
     * newGame clears it.
     */
    boolean gotHelp=false;
    /**
     * Number of filled slots, which is also the index of the slot the next tapped tile moves to.
     */
    int currentIndex =0;

    RelativeLayout mainLayout, topLayout, bottomLayout;
    ImageView img, btnHelp;

    int width, height;
    sub_horizontal submenu;

    Utils util;

    /**
     * One slot image per letter of the current word, rebuilt by each newGame.
     */
    private ArrayList<ImageView> placeholders;
    /**
     * The fifteen grid tiles, created once in setupView and relabelled for every word.
     */
    private ArrayList<TextView> textViews;
    /**
     * Tiles now sitting in slots, in the order they were placed.
     */
    private ArrayList<TextView> activeTextViews;
    /**
     * Offset each placed tile was moved by, kept in the same order as activeTextViews so a move
     * can be undone by subtracting it.
     */
    private ArrayList<int[]> oldPositions;

    header actualHeader;

    String myWord = "test"; //to be set
    int myWordLength = 0;

    /**
     * Letters of the placed tiles in slot order, compared with myWord once every slot is filled.
     */
    String resultString = "";

    private ArrayList<Vocabulary> data = new ArrayList<>();

    /**
     * Sound key of the current word, replayed when the image is tapped.
     */
    String sound = "";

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
        setContentView(R.layout.game_2_activity);
        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottomLayout);
        img = (ImageView) findViewById(R.id.image);
        actualHeader = (header) findViewById(R.id.actualHeader);
        btnHelp = (ImageView) findViewById(R.id.help);
        img.setOnClickListener(this);
        btnHelp.setOnClickListener(this);

        gamesCount = 0;
        currentIndex = 0;

        placeholders= new ArrayList<>();
        textViews = new ArrayList<>();
        oldPositions = new ArrayList<>();
        activeTextViews = new ArrayList<>();


        width = util.getWindowWidth(this);
        height = util.getWindowHeight(this);


        // With a 1200 px wide window, a cell is 100 px wide and 150 px tall.
        Float cellHeight = (width / 12f) * 1.5f;


        Float cellWidth = width / 12f;


        Float boxSize = 8f;


        Float margin40 = 40f;



        Float leftMargin = width / 5f;
        // Builds three rows of five tiles, top row first. For a 1200 px window, row y=2 sits
        // 40+80+300 = 420 px above the bottom and row y=0 sits 40 px above it.
        for (int y= 2; y>-1; y--){
            for (int x= 0; x<5; x++){
                TextView b = new TextView(this);
                RelativeLayout.LayoutParams rl= new RelativeLayout.LayoutParams(Math.round(cellWidth), Math.round(cellHeight));
                rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rl.bottomMargin = (int) (margin40+ margin40*y + cellHeight*y);
                b.setLayoutParams(rl);




                bottomLayout.addView(b);

                // Columns are a fifth of the width apart, shifted by half a cell: 50, 290, 530,
                // 770 and 1010 px for a 1200 px window.
                b.setX(x*leftMargin + cellWidth/2);
                b.setText("Z");
                // Tag 0 marks a tile that is free in the grid. addLetter sets it to 1 once the
                // tile sits in a slot, and onClick branches on it.
                b.setTag(0);
                b.setOnClickListener(this);
                Typeface custom_font = Typeface.createFromAsset(MyApplication.getAppContext().getAssets(), "futura.ttf");
                b.setTypeface(custom_font);
                b.setTextColor(Color.WHITE);
                b.setGravity(Gravity.CENTER);
                // Integer division, so a 1200 px window gives a text size of 30.
                b.setTextSize(width/40);

                textViews.add(b);
            }
        }

        newGame();
    }

    private void newGame() {
        gotHelp = false;
        resultString = "";
        oldPositions = new ArrayList<>();
        activeTextViews = new ArrayList<>();
        Random rand = new Random();

        int index = rand.nextInt(data.size());
        String tempWord = data.get(index).lux.replace("$verb$", "");

        String imageName = "";

        // The image name comes from vocImage when it is set, otherwise from the word itself with
        // $verb$ removed.
        if (!data.get(index).vocImage.equals("")){
            imageName = util.rmString(data.get(index).vocImage);
        }else{
            imageName = util.rmString(data.get(index).lux.replace("$verb$", ""));
        }


        // getIdentifier returns 0 when no drawable has that name; the previous image then stays on
        // screen.
        int resID = MyApplication.getAppContext().getResources().getIdentifier(imageName , "drawable", MyApplication.getAppContext().getPackageName());


        if(resID != 0){
            img.setImageResource(resID);
        }

        if (!data.get(index).vocTrack.equals("")){
            SoundPlayer.player().playVocab(data.get(index).vocTrack);
            sound = data.get(index).vocTrack;

        }else{
            SoundPlayer.player().playVocab(data.get(index).lux.replace("$verb$", ""));
            sound = data.get(index).lux.replace("$verb$", "");
        }

        // The drawn word leaves the pool, so it is not drawn again while this screen runs.
        data.remove(index);
        myWord = tempWord;

        myWord = util.rmArticle(myWord);

        this.myWord = myWord.toUpperCase();
        this.myWordLength = myWord.length();

        // Words of ten or more letters are skipped by drawing again. Returning here leaves
        // gamesCount unchanged, so skipped words are not counted.
        if (myWordLength >=10){
            newGame();
            return;
        }


        // Puts each letter of the word on a different random tile, taking the tile out of the copy
        // so no tile gets two letters. For CAT, C, A and T land on three distinct tiles.
        ArrayList<TextView> auxTextViews= new ArrayList<>();
        auxTextViews.addAll(textViews);
        String lettersLeft = myWord;
        for (int i =0; i< this.myWordLength; i++){
            int r = rand.nextInt(auxTextViews.size());
            Character letter = lettersLeft.charAt(0);
            auxTextViews.get(r).setText(letter.toString());
            lettersLeft = lettersLeft.substring(1);
            auxTextViews.remove(r);
        }

        // Leftover tiles get random letters A to Z, which may repeat letters of the word.
        for (TextView tv : auxTextViews){
            char c = (char)(new Random().nextInt(26) + 'a');
            tv.setText(Character.toString(c).toUpperCase());
        }

        // Slots from the previous word are removed before the new ones are added.
        for (ImageView item : placeholders){
            bottomLayout.removeView(item);
        }
        placeholders = new ArrayList<>();

        Float cellHeight = (width / 12f) * 1.5f;
        Float cellWidth = width / 12f;
        Float boxSize = 8f;
        Float leftMargin =10f;


        // All slots share one LayoutParams; each slot's horizontal place comes from setX.
        RelativeLayout.LayoutParams rl= new RelativeLayout.LayoutParams(Math.round(cellWidth), Math.round(cellHeight));
        rl.addRule(RelativeLayout.BELOW, topLayout.getId());

        // Left edge of the first slot. For a 4-letter word at 1200 px: 600 - 200 - 16 = 384,
        // giving slots at 384, 492, 600 and 708.
        Float startX = width/2f - ((myWordLength/2f) * cellWidth) - ((myWordLength/2f) * boxSize);

        for (int i = 0; i< myWordLength; i++){
            ImageView view = new ImageView(this);
            view.setTag(10);
            view.setLayoutParams(rl);
            bottomLayout.addView(view);
            view.setX(startX + i * cellWidth + i * boxSize);

            resID = MyApplication.getAppContext().getResources().getIdentifier("placeholder" , "drawable", MyApplication.getAppContext().getPackageName());

            if(resID != 0){
                view.setBackground(ContextCompat.getDrawable(this, resID));
            }


            placeholders.add(view);
        }

        gamesCount++;

        // Clears yellow help highlights left from the previous word.
        for (TextView b: textViews){
            b.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void onClick(View view) {
        // Help and sound replay are handled before the full-row check, so they still work while a
        // finished attempt waits to be reset.
        if (view == btnHelp){
            getHelp();
            return;
        }if (view == img){
            SoundPlayer.player().playVocab(this.sound);
            return;
        }

        // All slots are full, so tile taps are ignored until the delayed reset returns the tiles.
        if (currentIndex == myWordLength){
            return;
        }


        if ((int)view.getTag() ==0){
            addLetter(view);
            activeTextViews.add((TextView)view);
        }else{
            // Tapping the most recently placed tile undoes only that tile; tapping any earlier
            // placed tile sends every placed tile back and clears the answer.
            if(view.equals(activeTextViews.get(activeTextViews.size()-1))){
                removeLast(view);
                resultString = resultString.substring(0, resultString.length() - 1);
                activeTextViews.remove(activeTextViews.size()-1);
            }else{
                // removeLetter takes offsets from the front of oldPositions, which matches this
                // first-placed-first order.
                for (TextView g: activeTextViews){
                    removeLetter(g);
                }
                resultString = "";
                activeTextViews.clear();
            }
        }

        // Reached only when this tap filled the last slot, since removals lower currentIndex.
        if (currentIndex == myWordLength){

            Boolean result = false;

            if (resultString.equals(myWord)){
                result = true;
                // Progress in percent; for example the third correct word gives 3/10*100 = 30.
                actualHeader.progress.setProgressWithAnimation((float)gamesCount/(float)maxGames * 100, 500);

                if (gamesCount ==maxGames){
                    DBManager.dbm().logEvent("Game_" + (DataManager.dm().selection+1) + "_Ex2_finished");

                    String score = DataManager.dm().setScore(failuresCount, 2);
                    new endscreen_view(this, score);
                    return;
                }else{
                    // The tiles go back at 1000 ms and the next word is set up at 1500 ms, so the
                    // solved word stays visible briefly. newGame resets activeTextViews and
                    // oldPositions.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (TextView b : activeTextViews){
                                removeLetter(b);
                            }
                        }
                    }, 1000);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            newGame();
                        }
                    }, 1500);
                }
            }else{
                // A wrong answer stays visible for 800 ms. Then every tile returns and the player
                // tries the same word again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (TextView b : activeTextViews){
                            removeLetter(b);
                        }

                        resultString = "";
                        activeTextViews.clear();
                    }
                }, 800);
            }

            if (!result){
                failuresCount++;
            }

            new success_view(this, result);
        }
    }

    void getHelp(){
        if (gotHelp){
            return;
        }

        gotHelp = true;

        // For each letter of the word, the first tile showing it that is not yet yellow turns
        // yellow, so a repeated letter highlights a different tile each time.
        for (Character c : myWord.toCharArray()){
            Log.d("char", c.toString());

            for (TextView tv : textViews){
                if (tv.getCurrentTextColor() != Color.YELLOW){
                    if(tv.getText().equals(c.toString())){
                        tv.setTextColor(Color.YELLOW);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Moves the tile onto slot currentIndex by animating its translation by the on-screen distance
     * between the two. It stores that distance so the move can be reversed.
     */
    void addLetter(View view){
        view.setTag(1);
        int[] tempOld = new int[2];

        int[] pcoords = new int[2];
        placeholders.get(currentIndex).getLocationOnScreen(pcoords);

        int px = pcoords[0];
        int py = pcoords[1];

        int[] vcoords = new int[2];
        view.getLocationOnScreen(vcoords);

        int vx = vcoords[0];
        int vy = vcoords[1];

        view.animate().translationXBy(px - vx);
        view.animate().translationYBy(py -vy);

        tempOld[0] = px-vx;
        tempOld[1] = py - vy;
        oldPositions.add(tempOld);

        currentIndex += 1;

        resultString += ((TextView) view).getText();

        Log.i(TAG, resultString);

    }

    /**
     * Reverses the earliest stored offset, so callers must return tiles in the order they were
     * placed.
     */
    void removeLetter(View view){
        view.setTag(0);

        view.animate().translationXBy(-oldPositions.get(0)[0]);
        view.animate().translationYBy(-oldPositions.get(0)[1]);

        oldPositions.remove(0);

        currentIndex -=1;
    }

    /**
     * Reverses the latest stored offset; used for the tile that was placed last.
     */
    void removeLast(View view){
        view.setTag(0);
        view.animate().translationXBy(-oldPositions.get(oldPositions.size()-1)[0]);
        view.animate().translationYBy(-oldPositions.get(oldPositions.size()-1)[1]);
        oldPositions.remove(oldPositions.size()-1);
        currentIndex -=1;
    }

    //SUBMENU
    public void addSubmenu(){
        // Adds the horizontal submenu at the top of topLayout. It starts 200 px above its place
        // and slides down over 400 ms, and setZ keeps it above the other views.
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
