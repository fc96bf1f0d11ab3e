/*
 * Builds the first page of lesson 14: one TextView styled with the bundled futura.ttf font and
 * filled with localized text, while the hosting theorie_pager receives score and sound calls.
 * onAttach has to run before any pager call, because it stores the Context that is later cast to
 * theorie_pager.
 */
package theorie.lesson_14;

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

public class lesson14_1_activity extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach and cast to theorie_pager wherever it is used, so the host must be that
     * class.
     */
    Context context;

    //Variables
    TextView txtA;

    Utils utils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lesson14_1_activity, container, false);

        Typeface myFont = Typeface.createFromAsset(getActivity().getAssets(),"futura.ttf");
        utils = new Utils();

        txtA = (TextView) view.findViewById(R.id.txtA);
        txtA.setTypeface(myFont);
        txtA.setText(DataManager.dm().getInternationalText("id_lecon14_1a"));

        // Plays "intro14" at view creation when DataManager's shouldPlay flag is set. The
        // visibility path below plays the same sound without checking that flag.
        if(DataManager.dm().shouldPlay)
            ((theorie_pager)context).playSound("intro14");

        return view;
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded() keeps the cast away from a null context, since the hint can arrive before
        // onAttach.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("intro14");
        }
        else if (isAdded());
    }

    @Override
    public void onClick(View v) {

    }

}
