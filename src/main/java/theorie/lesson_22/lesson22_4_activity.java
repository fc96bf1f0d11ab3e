/*
 * Shows the fourth explanation page of lesson 22 in a theorie_pager pager, built like page 3 and
 * inflating the same layout, so the same ids txtA to txtC are bound. The first view gets localized
 * text from DataManager, and the other two get fixed HTML example sentences. Becoming visible
 * raises the host's score and plays the part 4 audio.
 */
package theorie.lesson_22;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import melvevik.julienkessels.com.melvevik.R;

import extensions.Utils;

import model.DataManager;

import theorie.theorie_pager;

public class lesson22_4_activity extends Fragment implements View.OnClickListener {

    TextView txtA,txtB,txtC,txtD;
    Utils utils;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.lesson22_3_activity, container, false);
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = view.findViewById(R.id.txtA); txtB = view.findViewById(R.id.txtB); txtC = view.findViewById(R.id.txtC);
        txtA.setTypeface(tf); txtB.setTypeface(tf); txtC.setTypeface(tf);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon22_4a"));

        // The comparison words manner and wéi are wrapped in #00E91D spans and the rest in
        // #FFFFFF; Html.fromHtml turns the joined markup into styled text.
        txtB.setText(Html.fromHtml("<font color=#FFFFFF>De Michel huet</font>" + "<font color=#00E91D>" + " manner" + "</font>" + "<font color=#FFFFFF>" + " Petzie" + "</font>" + "<font color=#00E91D>" + " wéi" + "</font>" + "<font color=#FFFFFF>" + " d'Anne." + "</font>"));
        txtC.setText(Html.fromHtml("<font color=#FFFFFF>Et ass haut</font>" + "<font color=#00E91D>" + " manner" + "</font>" + "<font color=#FFFFFF>" + " waarm" + "</font>" + "<font color=#00E91D>" + " wéi" + "</font>" + "<font color=#FFFFFF>" + " gëschter." + "</font>"));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void onClick(View view) { }

    //wrd aktivj iwwer viewpage
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The cast to theorie_pager runs only while the fragment is added, when onAttach has
        // already stored the context.
        if(isVisibleToUser && isAdded())
        {
            ((theorie_pager) context).incScore(lesson22_4_activity.this);
            ((theorie_pager) context).playSound("l22_explanation_part_4");
        }
        else if(isAdded())
        {
        }
    }

}
