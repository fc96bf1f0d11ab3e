/*
 * Shows a one-label theory page. onCreateView sets the label's font from the futura.ttf asset and
 * its text from the key id_lecon1_6a. Each time the pager shows the page, incScore is called on
 * the host with this fragment and the l1_explanation_part_3 sound is played. The host, stored by
 * onAttach, must be a theorie_pager.
 */
package theorie.lesson_1;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import melvevik.julienkessels.com.melvevik.R;

import extensions.Utils;

import model.DataManager;

import theorie.theorie_pager;

public class lesson1_6_activity extends Fragment implements View.OnClickListener {

    TextView txtA;

    Context context;
    Utils utils;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // retrieve main view
        ViewGroup v = (ViewGroup)inflater.inflate(R.layout.lesson1_6_activity,container, false);
        utils = new Utils();

        // A new Typeface is read from assets on every view creation. The activity exists at this
        // point because views are only built while attached.
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(),  "futura.ttf");

        txtA = (TextView) v.findViewById(R.id.txtA);
        txtA.setTypeface(custom_font);
        txtA.setText(DataManager.dm().getInternationalText("id_lecon1_6a"));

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
        // The pager may call this before onAttach, when context is still null. isAdded() keeps the
        // casts from running until then. Returning to the page repeats both calls.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(lesson1_6_activity.this);
            ((theorie_pager)context).playSound("l1_explanation_part_3");


        }
        else {
            if (isAdded()) {

            }
        }
    }
    @Override
    public void onClick(View v) {

    }
}
