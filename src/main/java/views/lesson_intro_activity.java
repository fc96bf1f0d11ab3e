/*
 * Fragment page that shows the selected lesson's intro text and plays its intro sound. The lesson
 * number is DataManager's zero-based selection plus one, so selection 0 reads id_lecon1_intro and
 * plays intro1. The hosting activity must be a theorie_pager, because context is cast to it.
 */
package views;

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

public class lesson_intro_activity extends Fragment implements View.OnClickListener
{
    TextView txtA;
    Context context;
    Utils utils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.lesson_intro_activity, container, false);
        utils = new Utils();
        Typeface typeA = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");

        txtA = (TextView) rootView.findViewById(R.id.txtA);
        txtA.setText(DataManager.dm().getInternationalText("id_lecon" + Integer.toString(DataManager.dm().selection + 1) + "_intro"));
        txtA.setTypeface(typeA);

        // At creation the sound plays only when shouldPlay is set; the visibility hook below plays
        // it again whenever the page becomes visible.
        if(DataManager.dm().shouldPlay)
            ((theorie_pager)context).playSound("intro" + Integer.toString(DataManager.dm().selection + 1));

        return rootView;
    }

    @Override
    public void onAttach(Context ctx)
    {
        super.onAttach(ctx);
        // Kept for the casts to theorie_pager; it is set before onCreateView runs.
        context = ctx;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded guards the casts, since a pager may call this before the fragment is attached,
        // while context is still null. A visible page also adds to the score through incScore.
        if (isVisibleToUser && isAdded())
        {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("intro" + Integer.toString(DataManager.dm().selection + 1));
        }
        else if(isAdded())
        {
        }
    }

    @Override
    public void onClick(View v)
    {
    }

}
