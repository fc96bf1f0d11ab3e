/*
 * Shows the opening page of this lesson: one text view with the futura font and a localised
 * string, plus the intro15 audio. The sound can start from two places. onCreateView starts it when
 * DataManager's shouldPlay flag is set, and setUserVisibleHint starts it whenever the page is
 * shown while attached, where incScore is also called on the host theorie_pager.
 */
package theorie.lesson_15;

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

public class lesson15_1_activity extends Fragment implements View.OnClickListener {

    TextView txtA;
    Context c;
    Utils utils;


    public lesson15_1_activity() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the theorie_pager casts in onCreateView and setUserVisibleHint.
        c = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.lesson14_1_activity, container, false);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();
        txtA = (TextView)view.findViewById(R.id.txtA);
        txtA.setTypeface(font);
        txtA.setText(DataManager.dm().getInternationalText("id_lecon15_1a"));

        // Plays as soon as the view is built, without waiting for the visibility hint, so a page
        // that is built and then shown calls playSound for intro15 twice.
        if (DataManager.dm().shouldPlay) {
            ((theorie_pager) c).playSound("intro15");
        }
        return view;
    }

    public void onClick(View v) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requires the fragment to be attached, so c is set and can be cast.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)c).incScore(this);
            ((theorie_pager) c).playSound("intro15");
        } else {
            if (isAdded()) {}
        }
    }
}
