package theorie.lesson_8;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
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
 * Second page of lesson 8; continues the numbered list started on the first page.
 */
public class lesson8_2_activity extends Fragment implements View.OnClickListener {

    Utils utils;
    TextView txtA, txtB, txtC, txtD;
    TextView txt1, txt2, txt3, txt4;

    Context context;

    /**
     * Called when the theorie-content is created to create an UI for lesson8_2_activity
     * @param inflater - Fragments to create views
     * @param container - holding these views
     * @param savedInstanceState - for a fragment to re-create its view
     * @return - the root view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.lesson8_2_activity, container, false);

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

        // txtA reuses the first page's key id_lecon8_1a, so both pages share the same heading.
        txtA.setText(DataManager.dm().getInternationalText("id_lecon8_1a"));
        // Numbering starts at 3) to follow the 1) and 2) shown on the first page.
        txtB.setText("3) " + DataManager.dm().getInternationalText("id_lecon8_2b"));
        txtC.setText("4) " + DataManager.dm().getInternationalText("id_lecon8_2c"));
        txtD.setText(DataManager.dm().getInternationalText("id_lecon8_2d"));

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
        // Unlike the first page, the sound plays at once with no delay, and shouldPlay is left
        // untouched.
        if(isVisibleToUser && isAdded()){
            ((theorie_pager)context).incScore(lesson8_2_activity.this);
            ((theorie_pager)context).playSound("l8_explanation_part_2");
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
