package theorie.lesson_9;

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
 * Lesson 9 page with one localized text; visibility plays l9_explanation_part_2.
 */
public class lesson9_2_activity extends Fragment implements View.OnClickListener {

    Utils utils;
    TextView txtA;

    /**
     * Set in onAttach and cast to theorie_pager on visibility, so only that activity can host this
     * page.
     */
    Context context;

    /**
     * Called when the theorie-content is created to create an UI for lesson9_2_activity
     * @param inflater - Fragments to create views
     * @param container - holding these views
     * @param savedInstanceState - for a fragment to re-create its view
     * @return - the root view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.lesson9_2_activity, container, false);

        // The font is read from assets on each view creation, and the layout must hold a TextView
        // with id txtA.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = (TextView)root.findViewById(R.id.txtA);
        txtA.setTypeface(tf);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon9_2a"));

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
        // isAdded() keeps the cast off a context that onAttach has not set yet. The score and the
        // clip run again each time the page becomes visible, scoring first.
        if(isVisibleToUser && isAdded()){
            ((theorie_pager)context).incScore(lesson9_2_activity.this);
            ((theorie_pager)context).playSound("l9_explanation_part_2");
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
