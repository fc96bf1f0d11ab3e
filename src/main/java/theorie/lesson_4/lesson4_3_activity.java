/*
 * Shows one theory-pager page: onCreateView inflates the layout, applies the futura.ttf asset font
 * to txtA and fills it with DataManager's text for id_lecon4_3a, while onAttach saves the host
 * Context that setUserVisibleHint later casts to theorie_pager.
 */
package theorie.lesson_4;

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
 * Lesson 4 page with one localized text; visibility plays l4_explanation_part_3.
 */
public class lesson4_3_activity extends Fragment implements View.OnClickListener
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
        View view = inflater.inflate(R.layout.lesson4_3_activity,container, false);
        Typeface tf;
        tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils   = new Utils();

        txtA  =(TextView) view.findViewById(R.id.txtA);

        txtA.setTypeface(tf);

        //set international text
        txtA.setText(DataManager.dm().getInternationalText("id_lecon4_3a"));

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
        // before attachment; the score and clip calls repeat on every return to the page.
        if ((isVisibleToUser) && (isAdded()))
        {
            ( (theorie_pager) context).incScore(this);
            ( (theorie_pager) context).playSound("l4_explanation_part_3");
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
