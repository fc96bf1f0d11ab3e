/*
 * Runs a listening quiz: twelve number buttons sit in a 3-by-4 grid, the word for one shown number
 * is played, and the player taps the match. setupView builds the grid only when the weltevio_pager
 * is on slide 0, then calls newGame. newGame draws twelve numbers, picks one not yet asked, plays
 * its word and labels the buttons. onClick replays the sound from the image or checks a button
 * against currentNumber, reports success or error to the pager, and starts the next round after a
 * second, or moves the pager on after the last round.
 */
package theorie.lesson_2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;

import melvevik.julienkessels.com.melvevik.MyApplication;
import melvevik.julienkessels.com.melvevik.R;

import extensions.Utils;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import model.DBManager;

import weltevio.weltevio_pager;

public class lesson2_ex_1_activity extends Fragment implements View.OnClickListener {
    Context context;

    Utils utils;
    ImageView img;
    RelativeLayout mainLayout, topLayout, bottomLayout;

    private ArrayList<AppCompatTextView> textViews;
    private Integer[] currentSelection;

    int width, height;

    String currentSound;

    /**
     * This is the number to find in the open round. It is null between a correct answer and the
     * next newGame, which makes button taps do nothing.
     */
    Integer currentNumber;
    final String TAG = "bla";

    private ArrayList<String> data = new ArrayList<String>();

    /**
     * Holds the indexes into numbers and vocab already asked by this fragment instance; newGame
     * adds one per round.
     */
    private ArrayList<Integer> used = new ArrayList<Integer>();
    /**
     * newGame increments gamesCount before each round, so the first round is 1. A correct answer
     * while it equals maxGames calls next() instead of starting round 11.
     */
    int gamesCount = 0, maxGames = 10;

    String myWord = "test";

    /**
     * vocab and numbers are parallel: one index gives a number and the sound name for it. For
     * example, index 31 holds 40.
     */
    private String[] vocab = {"nu_ll","eent","zwee","dräi","véier","fënnef","sechs","siwen","aacht","néng" ,"zéng", "eelef",
            "zwielef","dräizéng","véierzéng","fofzéng","siechzéng","siwwenzéng","uechzéng","nonzéng","zwanzeg",
            "eenanzwanzeg", "zweeanzwanzeg","dräianzwanzeg","véieranzwanzeg","fënnefanzwanzeg","sechsanzwanzeg","siwenanzwanzeg","aachtanzwanzeg","nénganzwanzeg"
    ,"drësseg","véierzeg","fofzeg","siechzeg","siwwenzeg","achzeg","nonzeg"};

    private Integer[] numbers = { 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,40,50,60,70,80,90};


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lesson2_ex_1_activity, container, false);
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(),
                "futura.ttf");
        utils = new Utils();

        mainLayout = (RelativeLayout) rootView.findViewById(R.id.mainLayout);
        topLayout = (RelativeLayout) rootView.findViewById(R.id.topLayout);
        bottomLayout = (RelativeLayout) rootView.findViewById(R.id.bottomLayout);

        img = (ImageView) rootView.findViewById(R.id.image);



        if( ((weltevio_pager) getActivity()).currentSlide == 0) {
            setupView();
        }
        return rootView;
    }

    void setupView(){

        img.setOnClickListener(this);

        gamesCount = 0;
        textViews = new ArrayList<AppCompatTextView>();
        width = utils.getWindowWidth(getActivity());
        height = utils.getWindowHeight(getActivity());

        // Sizes come from the window width. With 1080 px, cells are 270 by 180 px and columns
        // start 270 px apart, so neighbouring cells touch.
        Float cellHeight = width / 6.0f;
        Float cellWidth = width / 4.0f;
        Float borderWidth = 8.0f;
        Float margin = width / 4.0f;
        Float marginBetweenBottom = 20.0f;


        // Rows run from 2 down to 0, so textViews holds the top row first: button i sits in row 2
        // - i / 4 and column i % 4.
        for (int row = 2; row > -1; row--)
        {

            for (int col = 0; col < 4; col++)
            {
                AppCompatTextView txtBtn = new AppCompatTextView(getActivity());
                RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(Math.round(cellWidth), Math.round(cellHeight));
                lParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // Example with cellHeight 180: row 2 sits 360 + 40 + 40 = 440 px up, row 1 240 px,
                // row 0 40 px, leaving 20 px between rows.
                lParams.bottomMargin =  (int) (cellHeight * row + marginBetweenBottom * 2 + marginBetweenBottom * row);
                txtBtn.setLayoutParams(lParams);

                bottomLayout.addView(txtBtn);



                txtBtn.setX(col * margin);
                txtBtn.setText("Z");
                txtBtn.setTag(0);

                txtBtn.setOnClickListener(this);

                txtBtn.setTypeface(Typeface.createFromAsset(MyApplication.getAppContext().getAssets(), "futura.ttf"));
                txtBtn.setTextColor(Color.WHITE);
                txtBtn.setGravity(Gravity.CENTER);
                txtBtn.setMaxLines(1);
                // Text shrinks uniformly between 10 and 20 dip, in 1 dip steps, to fit one line in
                // the cell.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(txtBtn, 10, 20,1, TypedValue.COMPLEX_UNIT_DIP);

                textViews.add(txtBtn);
            }
        }

        for (int i = 0; i < vocab.length - 1; i++){
            data.add(vocab[i]);
        }

        newGame();


    }


    //Se déclenche dès que le fragment est attaché à l'activité
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context; //On récupère le context de l'activité
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded()) {
        }
    }

    private void newGame(){
        gamesCount++;


        ArrayList<Integer> myNumbers = new ArrayList<>();
        ArrayList<Integer> myNumbersReal = new ArrayList<>();

        // myNumbers takes every entry of numbers except the last, 90, so 90 is never offered.
        for (int i = 0; i < numbers.length - 1; i++){
            myNumbers.add(numbers[i]);
        }


        // The copy keeps the order of numbers, so indexOf on it gives the shared index into
        // numbers and vocab.
        myNumbersReal.addAll(myNumbers);

        // Twelve numbers are drawn, one per button. The labelling loop below reads exactly twelve
        // entries from this list.
        ArrayList<Integer> selected = (utils.pickNRandomArrayListInteger(myNumbers, 12));
        Random generator = new Random();

        int match = 0;

        // Pick a displayed number that has not been asked yet
        int currentIndex = 0;
        // Draws from the twelve shown numbers until one whose index is not in used turns up, so
        // the prompt is on screen and not repeated. For example, drawing 24 gives index 24; if
        // used already contains 24, the loop draws again.
        while (match == 0){
            int temp = selected.get(generator.nextInt(selected.size()));
            currentIndex = myNumbersReal.indexOf(temp );
            if(!used.contains(currentIndex)){
                used.add(currentIndex);
                match = 1;
            }
        }

        currentNumber = numbers[currentIndex];
        currentSound = vocab[currentIndex];

        utils.rmString(currentSound);

        weltevio_pager.class.cast(context).playSound(currentSound);

        for (int i = 0; i < 12; i++){
            textViews.get(i).setText(Integer.toString(selected.get(i)));
        }

    }

    @Override
    public void onClick(View view) {
        // Every tap makes the window ignore touches for 800 ms, so a quick second tap is not
        // counted. A failure here is logged through DBManager, and the tap is still handled.
        try
        {
            ((weltevio_pager) getActivity()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    ((weltevio_pager) Objects.requireNonNull(getActivity())).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }, 800);
        }
        catch(Exception e)
        {
            DBManager.dbm().logError("CrashError : Lesson2_ex_1_activity : ", e.toString());
        }

        // Tapping the image replays the prompt; any other tap is treated as a number button, but
        // only while a round is open (currentNumber is cleared by a right answer until the next).
        if(view == img){
            weltevio_pager.class.cast(context).playSound(currentSound);
        }
        else if(currentNumber != null){
            TextView txt = (TextView) view;
            // A match is found by comparing the button's text with the decimal string of
            // currentNumber, e.g. "24".
            if(txt.getText().equals(Integer.toString(currentNumber))){
                if(gamesCount == maxGames){
                    ((weltevio_pager) getActivity()).next();

                }else{
                    // Clearing currentNumber closes the round, so taps during the 1000 ms wait
                    // before newGame are ignored. A wrong tap leaves the round open for another
                    // try.
                    currentNumber = null;
                    ((weltevio_pager) getActivity()).showSuccess();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            newGame();
                        }
                    }, 1000);

                }

            }else{
                ((weltevio_pager) getActivity()).failuresCount++;
                ((weltevio_pager) getActivity()).showError();
            }
        }
    }
}
