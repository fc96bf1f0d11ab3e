/*
 * Runs a quiz on the words of the selected lesson that have a gender. Each time the page is shown,
 * the pool data is refilled. A second later newGame draws a random word, shows its image and the
 * second part of its lux text, and removes it from the pool. A tap on one of the three buttons is
 * right when the button label matches the first part of lux, ignoring case. The host must be a
 * weltevio_pager, which is told about each success or error and moves on through next() once the
 * pool is empty.
 */
package theorie.lesson_1;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import melvevik.julienkessels.com.melvevik.MyApplication;
import melvevik.julienkessels.com.melvevik.R;

import extensions.SquareImageView;
import extensions.Utils;

import java.util.ArrayList;
import java.util.Random;

import model.DataManager;
import model.Vocabulary;

import weltevio.weltevio_pager;

public class lesson1_ex_3_activity extends Fragment implements View.OnClickListener {

    Context context;

    SquareImageView image;
    TextView text;

    Button btnD;
    Button btnDen;
    Button btnDe;

    Utils utils;

    ArrayList<Vocabulary> data = new ArrayList<>();
    /**
     * Holds the lux text of the word on screen, with the word's parts separated by a space.
     */
    String currentVocab;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lesson1_ex_3_activity, container, false);
        Typeface.createFromAsset(getActivity().getAssets(),  "futura.ttf");

        utils = new Utils();


        btnD = (Button) view.findViewById(R.id.btnD);
        btnDe = (Button) view.findViewById(R.id.btnDe);
        btnDen = (Button) view.findViewById(R.id.btnDen);
        text = (TextView) view.findViewById(R.id.text);
        image = (SquareImageView) view.findViewById(R.id.image);

        btnD.setOnClickListener(this);
        btnDen.setOnClickListener(this);
        btnDe.setOnClickListener(this);

        return view;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each visible event fills the pool again with the lesson's gendered words.
        if (isVisibleToUser && isAdded()) {

            // Clearing the pool first keeps words from being held twice when the page is shown
            // again. Every display restarts the full set of words.
            data.clear();
            ArrayList<Vocabulary> temp = new ArrayList<Vocabulary>();
            temp.addAll(DataManager.dm().lessons.get(DataManager.dm().selection).lessonVocabulary);

            // keep only the words that have a gender
            for (Vocabulary vocabulary : temp) {
               if(!vocabulary.genre.equals("")) {
                   data.add(vocabulary);
               }
            }

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    newGame();
                }
            }, 1000L);
        }
    }

    void newGame() {
        // handle no more questions
        if (data.size() == 0) {
            ((weltevio_pager)getActivity()).next();
            return;
        }

        // nextInt(size) picks an index from 0 to size minus 1. With 3 words left, it picks 0, 1 or
        // 2.
        int random = new Random().nextInt(data.size());
        currentVocab = data.get(random).lux;

        String imgDir;
        if(!data.get(random).vocImage.equals("")) {
            imgDir = utils.rmString(data.get(random).vocImage);
        }
        else {
            imgDir = utils.rmString(data.get(random).lux);
        }


        int drawableId =  MyApplication.getAppContext().getResources().getIdentifier(imgDir, "drawable", MyApplication.getAppContext().getPackageName());
        // getIdentifier returns 0 when no drawable has that name. In that case the image keeps
        // whatever it showed before.
        if(drawableId != 0)
            image.setImageResource(drawableId);

        // For a lux of "art word", the screen shows "word". A lux with no space throws an
        // exception here.
        text.setText(currentVocab.split(" ")[1]);
        // Removing the drawn word means each word is asked once per fill, and the pool shrinks
        // toward the empty case above.
        data.remove(random);


    }
    @Override
    public void onClick(View v) {
        // No word is asked before the first one appears, nor between a right answer and the next.
        if (currentVocab == null) return;

        ((weltevio_pager)getActivity()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Touch on the window has just been disabled. This delayed task turns it back on after 800
        // ms, so taps in that span after any answer are ignored.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((weltevio_pager)getActivity()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }, 800L);

        String clickedValue = ((Button)v).getText().toString();
        // For example, a button labelled "Art" matches a lux of "art word", because both sides are
        // lowercased.
        boolean expectedValueIsCorrect = clickedValue.toLowerCase().equals(currentVocab.split(" ")[0].toLowerCase());

        if(expectedValueIsCorrect)
        {
            // Touch comes back after 800 ms, but the next word appears only after 1000 ms.
            // Clearing currentVocab here makes any tap in that 200 ms gap return early.
            currentVocab = null;
            ((weltevio_pager)getActivity()).showSuccess();

            Handler handler2 = new Handler();
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    newGame();
                }
            }, 1000L);
        }
        else {
            ((weltevio_pager)getActivity()).failuresCount++;
            ((weltevio_pager)getActivity()).showError();
        }
    }
}
