package theorie.lesson_9;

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
 * Fifth page of lesson 9; shows one localized heading with a fixed suffix appended.
 */
public class lesson9_5_activity extends Fragment implements View.OnClickListener {

    Utils utils;
    TextView txtA;
    TextView txt1, txt2, txt3;

    Context context;

    /**
     * Called when the theorie-content is created to create an UI for lesson9_5_activity
     * @param inflater - Fragments to create views
     * @param container - holding these views
     * @param savedInstanceState - for a fragment to re-create its view
     * @return - the root view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain txtA and txt1 to txt3, or the setTypeface calls throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.lesson9_5_activity, container, false);

        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = (TextView)root.findViewById(R.id.txtA);
        txt1 = (TextView)root.findViewById(R.id.txt1);
        txt2 = (TextView)root.findViewById(R.id.txt2);
        txt3 = (TextView)root.findViewById(R.id.txt3);
        txtA.setTypeface(tf);
        txt1.setTypeface(tf);
        txt2.setTypeface(tf);
        txt3.setTypeface(tf);

        // The suffix is appended after the localized text, so it is the same in every language.
        txtA.setText(DataManager.dm().getInternationalText("id_lecon9_5a") + " -beim");

        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    /**
     * Increments the pager's score and plays a sound when the fragment becomes visible
     * @param isVisibleToUser - when a fragment is visible on a ViewPager or not
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && isAdded()){
            ((theorie_pager)context).incScore(lesson9_5_activity.this);
            // The sound starts 100 ms after the page becomes visible, through the theorie_pager
            // host.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((theorie_pager)context).playSound("");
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
