/*
 * Shows a single translated explanation text in the Futura asset font. Each time the slide becomes
 * visible while attached, it calls incScore with itself on the host theorie_pager and plays the
 * fifth clip.
 */
package theorie.lesson_20;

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

public class lesson20_5_activity extends Fragment implements View.OnClickListener {

    Context context;
    TextView txtA;
    Utils utils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lesson20_5_activity, container, false);
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = (TextView) rootView.findViewById(R.id.txtA);

        txtA.setTypeface(typeFace);

        // The string comes from DataManager by key, so changes to the wording belong in the data
        // and not in the layout.
        txtA.setText(DataManager.dm().getInternationalText("id_lecon20_5a"));

        return rootView;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Audio for this slide comes only from this hook, since nothing plays at view creation;
        // the empty else branch does nothing when the slide is hidden.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l20_explanation_part_5");
        } else if(isAdded()) {
        }
    }
    @Override
    public void onClick(View v) {

    }
}
