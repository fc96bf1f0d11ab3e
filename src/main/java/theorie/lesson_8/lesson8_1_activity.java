package theorie.lesson_8;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import melvevik.julienkessels.com.melvevik.R;

import extensions.Utils;

import model.DataManager;

import theorie.theorie_pager;

/**
 * First page of lesson 8; shows localized text and plays the first explanation part when swiped
 * into view.
 */
public class lesson8_1_activity extends Fragment implements View.OnClickListener {

    Utils utils;
    TextView txtA, txtB, txtC, txtD;
    TextView txt1, txt2, txt3, txt4;

    Context context;

    /**
     * Called when the theorie-content is created to create an UI for lesson8_1_activity
     * @param inflater - Fragments to create views
     * @param container - holding these views
     * @param savedInstanceState - for a fragment to re-create its view
     * @return - the root view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain txtA to txtD and txt1 to txt4, or the setTypeface calls below
        // throw NullPointerException.
        View root = inflater.inflate(R.layout.lesson8_1_activity, container, false);

        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = (TextView)root.findViewById(R.id.txtA);
        txtB = (TextView)root.findViewById(R.id.txtB);
        txtC = (TextView)root.findViewById(R.id.txtC);
        txtD = (TextView)root.findViewById(R.id.txtD);
        txt1 = (TextView)root.findViewById(R.id.txt1);
        txt2 = (TextView)root.findViewById(R.id.txt2);
        txt3 = (TextView)root.findViewById(R.id.txt3);
        txt4 = (TextView)root.findViewById(R.id.txt4);
        txtA.setTypeface(tf);
        txtB.setTypeface(tf);
        txtC.setTypeface(tf);
        txtD.setTypeface(tf);
        txt1.setTypeface(tf);
        txt2.setTypeface(tf);
        txt3.setTypeface(tf);
        txt4.setTypeface(tf);

        // Only txtA to txtD get text here; txt1 to txt4 keep whatever the layout gives them,
        // styled with the same font.
        txtA.setText(DataManager.dm().getInternationalText("id_lecon8_1a"));
        // Items are numbered 1) and 2) here and continue as 3) and 4) on the next page of lesson
        // 8.
        txtB.setText("1) " + DataManager.dm().getInternationalText("id_lecon8_1b"));
        txtC.setText("2) " + DataManager.dm().getInternationalText("id_lecon8_1c"));
        txtD.setText(DataManager.dm().getInternationalText("id_lecon8_1d"));

        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    /**
     * Increments the pager's score and plays the explanation sound when the fragment becomes visible
     * @param isVisibleToUser - when a fragment is visible on a ViewPager or not
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isAdded() check keeps the cast of context safe: a pager can call this hint before
        // onAttach, when context is still null.
        if(isVisibleToUser && isAdded()){
            // Clearing shouldPlay before the score update and delayed sound keeps this page's own
            // explanation from being overlapped by a sound queued elsewhere.
            DataManager.dm().shouldPlay = false;
            ((theorie_pager)context).incScore(lesson8_1_activity.this);
            // The 100 ms delay lets the page settle before the sound starts; the runnable still
            // casts context, so it assumes the fragment stays attached for that moment.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((theorie_pager)context).playSound("l8_explanation_part_1");
                }
            }, 100);
        }
        else if(isAdded())
        {

        }
    }

    /**
     * Click events are not handled
     * @param v - the clicked view
     */
    @Override
    public void onClick(View v) {
    }

}
