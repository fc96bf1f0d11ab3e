/*
 * Shows one explanation page of this lesson: a single text view with the futura font and a
 * localised string from DataManager. onAttach stores the host context. setUserVisibleHint casts
 * that context to theorie_pager, then raises the score and plays this page's audio whenever the
 * page is reported visible while attached.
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

public class lesson15_4_activity extends Fragment implements View.OnClickListener {

    TextView txtA;
    Context c;
    Utils utils;


    public lesson15_4_activity() {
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
        View view = inflater.inflate(R.layout.lesson15_4_activity, container, false);
        // Loaded per view creation; createFromAsset throws if futura.ttf is missing from assets.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = (TextView)view.findViewById(R.id.txtA);
        txtA.setTypeface(font);
        txtA.setText(DataManager.dm().getInternationalText("id_lecon15_4a"));
        return view;
    } 

    public void onClick(View v) {}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded() ensures c has been set by onAttach before the cast to theorie_pager.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)c).incScore(this);
            ((theorie_pager) c).playSound("l15_explanation_part_4");            
        } else {
            if (isAdded()) {}
        }
    }
}
