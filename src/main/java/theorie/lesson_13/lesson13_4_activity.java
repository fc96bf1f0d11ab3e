/*
 * Shows a one-line lesson page. onCreateView inflates the layout, sets the asset font on txtA and
 * fills it from DataManager, while onAttach and setUserVisibleHint report the page to the
 * theorie_pager host and play its clip once it is visible.
 */
package theorie.lesson_13;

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

public class lesson13_4_activity extends Fragment implements View.OnClickListener {

    Context context;
    Utils utils;
    TextView txtA;

    /**
     * The framework recreates fragments through this public no-argument constructor, so data must
     * not be passed in through constructors.
     */
    public lesson13_4_activity() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.lesson13_4_activity, container, false);
        Typeface myCustomFont = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");

        utils = new Utils();

        txtA = v.findViewById(R.id.txtA);
        txtA.setTypeface(myCustomFont);
        txtA.setText(DataManager.dm().getInternationalText("id_lecon13_4a"));

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The cast assumes the hosting activity is a theorie_pager, and any other host throws a
        // ClassCastException here.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l13_explanation_part_4");
        }
    }

    @Override
    public void onClick(View view) {

    }
}
