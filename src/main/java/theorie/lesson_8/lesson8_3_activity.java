package theorie.lesson_8;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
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
 * Third page of lesson 8; shows the sentence pattern as colour-coded parts and three example
 * sentences.
 */
public class lesson8_3_activity extends Fragment implements View.OnClickListener {

    Utils utils;
    TextView txt1, txt2, txt3, txt4;

    Context context;

    /**
     * Called when the theorie-content is created to create an UI for lesson8_3_activity
     * @param inflater - Fragments to create views
     * @param container - holding these views
     * @param savedInstanceState - for a fragment to re-create its view
     * @return - the root view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.lesson8_3_activity, container, false);

        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txt1 = (TextView)root.findViewById(R.id.txt1);
        txt2 = (TextView)root.findViewById(R.id.txt2);
        txt3 = (TextView)root.findViewById(R.id.txt3);
        txt4 = (TextView)root.findViewById(R.id.txt4);
        txt1.setTypeface(tf);
        txt2.setTypeface(tf);
        txt3.setTypeface(tf);
        txt4.setTypeface(tf);

        // Each of the four colours marks one slot of the pattern, in order orange, green, yellow,
        // white; the example lines below use the same colours so each word lines up with its slot.
        txt1.setText(Html.fromHtml("<font color=#FFA500>" + DataManager.dm().getInternationalText("id_lecon8_1b") + " ⇢ </font>" +
                                   "<font color=#00E91D>" + DataManager.dm().getInternationalText("id_lecon8_1c") + " ⇢ </font>" +
                                   "<font color=#F7FF00>Adj. ⇢ </font>" +
                                   "<font color=#FFFFFF>Compl.</font>"));

        // An empty font segment keeps the four-colour order when an example has no word for that
        // slot.
        txt2.setText(Html.fromHtml("<font color=#FFA500>Du</font>" +
                                   "<font color=#00E91D> lëiers</font>" +
                                   "<font color=#F7FF00></font>" +
                                   "<font color=#FFFFFF> fir den Examen.</font>"));

        txt3.setText(Html.fromHtml("<font color=#FFA500>Ech</font>" +
                                   "<font color=#00E91D> iesse</font>" +
                                   "<font color=#F7FF00> vill.</font>" +
                                   "<font color=#FFFFFF></font>"));

        txt4.setText(Html.fromHtml("<font color=#FFA500>D'Mme Muller</font>" +
                                   "<font color=#00E91D> kennt</font>" +
                                   "<font color=#F7FF00></font>" +
                                   "<font color=#FFFFFF> um dräi Auer.</font>"));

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
        // Score and sound are only triggered while attached, since context is set in onAttach.
        if(isVisibleToUser && isAdded()){
            ((theorie_pager)context).incScore(lesson8_3_activity.this);
            ((theorie_pager)context).playSound("l8_explanation_part_3");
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
