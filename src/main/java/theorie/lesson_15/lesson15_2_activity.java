/*
 * Shows one explanation page of this lesson: onCreateView gives two text views the futura font and
 * fills them with localised strings from DataManager. onAttach stores the host context.
 * setUserVisibleHint casts that context to theorie_pager, then raises the score and plays this
 * page's audio each time the page is reported visible while attached.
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

public class lesson15_2_activity extends Fragment implements View.OnClickListener {

    TextView txtA;
    TextView txtB;
    Context c;
    Utils utils;


    public lesson15_2_activity() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        c = context;
    }

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment 
        View view = inflater.inflate(R.layout.lesson15_2_activity, container, false);
        // Loaded per view creation; createFromAsset throws if futura.ttf is absent from assets.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = (TextView)view.findViewById(R.id.txtA);
        txtB = (TextView)view.findViewById(R.id.txtB);
        txtA.setTypeface(font);
        txtB.setTypeface(font);
        txtA.setText(DataManager.dm().getInternationalText("id_lecon15_2a"));
        txtB.setText(DataManager.dm().getInternationalText("id_lecon15_2b"));

        return view;
    }


    public void onClick(View v) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded() ensures onAttach has run, so c is not null when cast; the host must be a
        // theorie_pager or the cast throws.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)c).incScore(this);
            ((theorie_pager) c).playSound("l15_explanation_part_2");
        } else {
            if (isAdded()) {}
        }
    }
}
