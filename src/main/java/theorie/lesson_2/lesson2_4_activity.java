/*
 * Shows lesson 2's fifth explanation page. Two text views take the futura.ttf face and localized
 * strings from DataManager. On becoming visible in the pager, the page asks the theorie_pager host
 * (cast from the context saved in onAttach) to raise the score for this fragment and play its
 * narration.
 */
package theorie.lesson_2;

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

public class lesson2_4_activity extends Fragment implements View.OnClickListener {
    Context context;

    Utils utils;

    TextView txtA;
    TextView txtB;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lesson2_4_activity, container, false);
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(),
                "futura.ttf");
        utils = new Utils();
        txtA = (TextView)  rootView.findViewById(R.id.txtA);
        txtB = (TextView)  rootView.findViewById(R.id.txtB);
        txtA.setTypeface(face);
        txtB.setTypeface(face);
        // Both strings are fetched by key on every view creation, so a recreated view reads them
        // again.
        txtA.setText(DataManager.dm().getInternationalText("id_lecon2_5a"));
        txtB.setText(DataManager.dm().getInternationalText("id_lecon2_5b"));
        return rootView;
    }

    //Se déclenche dès que le fragment est attaché à l'activité
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context; //On récupère le context de l'activité
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The casts rely on onAttach having stored the host context, which isAdded ensures. A host
        // other than theorie_pager makes the cast throw.
        if (isVisibleToUser && isAdded()) {

            theorie_pager.class.cast(context).incScore(this);
            theorie_pager.class.cast(context).playSound("l2_explanation_part_5");
        }
    }

}
