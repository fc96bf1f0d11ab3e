/*
 * Shows the third explanation page of lesson 22 in a theorie_pager pager. After inflating the
 * layout and applying the futura font, it sets localized text on the first view and fills the next
 * two with fixed example sentences built as HTML. When the page becomes visible, the host's score
 * is raised and the part 3 audio plays.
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

public class lesson22_3_activity extends Fragment implements View.OnClickListener {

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

        txtA.setText(DataManager.dm().getInternationalText("id_lecon22_3a"));

        // Each sentence is split into font spans: ordinary words use #FFFFFF and the comparison
        // words méi and wéi use #00E91D, so Html.fromHtml yields styled text that sets them apart.
        // The leading spaces inside the spans keep the words separated once the tags are removed.
        txtB.setText(Html.fromHtml("<font color=#FFFFFF>D'Anne huet</font>" + "<font color=#00E91D>" + " méi" + "</font>" + "<font color=#FFFFFF>" + " Petzie" + "</font>" + "<font color=#00E91D>" + " wéi" + "</font>" + "<font color=#FFFFFF>" + " de Michel." + "</font>"));
        txtC.setText(Html.fromHtml("<font color=#FFFFFF>Et ass haut</font>" + "<font color=#00E91D>" + " méi" + "</font>" + "<font color=#FFFFFF>" + " waarm" + "</font>" + "<font color=#00E91D>" + " wéi" + "</font>" + "<font color=#FFFFFF>" + " gëschter." + "</font>"));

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
        // incScore is handed this fragment, and it runs on every switch to visible, not only the
        // first one.
        if(isVisibleToUser && isAdded())
        {
            ((theorie_pager) context).incScore(lesson22_3_activity.this);
            ((theorie_pager) context).playSound("l22_explanation_part_3");
        }
        else if(isAdded())
        {
        }
    }

}
