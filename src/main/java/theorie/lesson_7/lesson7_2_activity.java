/*
 * Shows one theory-pager page: onCreateView inflates the layout, applies the futura.ttf asset font
 * to txtA and fills it with DataManager's text for id_lecon7_2a, while onAttach saves the host
 * Context that setUserVisibleHint later casts to theorie_pager.
 */
package theorie.lesson_7;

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
 * Lesson 7 page with one localized text; visibility plays l7_explanation_part_1; clears shouldPlay
 * as the first page after the intro.
 */
public class lesson7_2_activity extends Fragment implements View.OnClickListener
{
    /**
     * Set in onAttach; the host activity must be a theorie_pager or the cast on visibility throws
     * ClassCastException.
     */
    Context       context;
    TextView      txtA;

    Utils utils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.lesson7_2_activity,container, false);
        Typeface tf;
        tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils   = new Utils();

        txtA  =(TextView) view.findViewById(R.id.txtA);

        txtA.setTypeface(tf);

        //set international text
        txtA.setText(DataManager.dm().getInternationalText("id_lecon7_2a"));

        return view;

    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded() ensures onAttach has already set context, since the pager can send this hint
        // before attachment.
        if ((isVisibleToUser) && (isAdded()))
        {
            // Clears the shouldPlay flag held by DataManager, which lesson4_1_activity reads in
            // onCreateView; this runs every time the page is shown, not only the first, and before
            // the score and clip calls.
            DataManager.dm().shouldPlay = false;
            ( (theorie_pager) context).incScore(this);
            ( (theorie_pager) context).playSound("l7_explanation_part_1");
        }
        else
        {
            if (isAdded() )
            {
                //not visible
            }
        }
    }
    @Override
    public void onClick(View v)
    {
    }
}
