/*
 * Shows the fifth explanation page of lesson 22 in a theorie_pager pager, inflating the layout
 * used by page 3 so that txtA to txtC are found. It sets localized text on the first view, one
 * fixed HTML example sentence on the second and empty text on the third. When the page turns
 * visible, the host's score is raised and the part 5 audio plays.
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

public class lesson22_5_activity extends Fragment implements View.OnClickListener {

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

        txtA.setText(DataManager.dm().getInternationalText("id_lecon22_5a"));

        // The phrase (grad) esou and the word wéi get the #00E91D span, and the remaining words
        // get #FFFFFF.
        txtB.setText(Html.fromHtml("<font color=#FFFFFF>De Marc ass</font>" + "<font color=#00E91D>" + " (grad) esou" + "</font>" + "<font color=#FFFFFF>" + " grouss" + "</font>" + "<font color=#00E91D>" + " wéi" + "</font>" + "<font color=#FFFFFF>" + " säi Papp." + "</font>"));
        // An empty markup string gives empty styled text, so txtC shows nothing but keeps its
        // place in the layout.
        txtC.setText(Html.fromHtml(""));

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
        // Both host calls depend on the context stored in onAttach, which isAdded ensures is
        // present.
        if(isVisibleToUser && isAdded())
        {
            ((theorie_pager) context).incScore(lesson22_5_activity.this);
            ((theorie_pager) context).playSound("l22_explanation_part_5");
        }
        else if(isAdded())
        {
        }
    }

}
