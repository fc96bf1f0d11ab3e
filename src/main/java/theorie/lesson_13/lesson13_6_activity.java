/*
 * Builds a lesson page that mixes seven localized strings with three fixed HTML-colored lines.
 * onCreateView inflates the layout, applies the asset font to ten text views and fills txtA, txtC
 * to txtF, txtH and txtJ from DataManager. It then sets the colored lines in txtB, txtG and txtI.
 * onAttach stores the host context, which setUserVisibleHint casts to theorie_pager to credit the
 * page and play its clip when the page is visible.
 */
package theorie.lesson_13;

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

public class lesson13_6_activity  extends Fragment implements View.OnClickListener {

    Context context;
    Utils utils;
    TextView txtA, txtB, txtC, txtD, txtE, txtF, txtG, txtH, txtI, txtJ;

    public lesson13_6_activity() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.lesson13_6_activity, container, false);
        Typeface myCustomFont = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");

        utils = new Utils();

        txtA = v.findViewById(R.id.txtA);
        txtB = v.findViewById(R.id.txtB);
        txtC = v.findViewById(R.id.txtC);
        txtD = v.findViewById(R.id.txtD);
        txtE = v.findViewById(R.id.txtE);
        txtF = v.findViewById(R.id.txtF);
        txtG = v.findViewById(R.id.txtG);
        txtH = v.findViewById(R.id.txtH);
        txtI = v.findViewById(R.id.txtI);
        txtJ = v.findViewById(R.id.txtJ);

        txtA.setTypeface(myCustomFont);
        txtB.setTypeface(myCustomFont);
        txtC.setTypeface(myCustomFont);
        txtD.setTypeface(myCustomFont);
        txtE.setTypeface(myCustomFont);
        txtF.setTypeface(myCustomFont);
        txtG.setTypeface(myCustomFont);
        txtH.setTypeface(myCustomFont);
        txtI.setTypeface(myCustomFont);
        txtJ.setTypeface(myCustomFont);

        // The keys here run from id_lecon13_6a to 6g in order, and lesson13_7_activity reuses 6a,
        // 6b and 6c, so those texts appear on both pages.
        txtA.setText(DataManager.dm().getInternationalText("id_lecon13_6a"));
        txtC.setText(DataManager.dm().getInternationalText("id_lecon13_6b"));
        txtD.setText(DataManager.dm().getInternationalText("id_lecon13_6c"));
        txtE.setText(DataManager.dm().getInternationalText("id_lecon13_6d"));
        txtF.setText(DataManager.dm().getInternationalText("id_lecon13_6e"));
        txtH.setText(DataManager.dm().getInternationalText("id_lecon13_6f"));
        txtJ.setText(DataManager.dm().getInternationalText("id_lecon13_6g"));

        // txtB shows the two word parts joined by a plus sign, each part in its own color.
        txtB.setText(Html.fromHtml("<font color=#42F647>ëm</font><font color=#FFFFFF> + </font><font color=#FFA500>fueren</font>"));
        // txtG and txtI keep those colors on the same parts. txtG puts the first part at the end
        // of the sentence, apart from the verb, and txtI places it directly before the verb.
        txtG.setText(Html.fromHtml("<font color=#FFFFFF>Ech </font><font color=#FFA500>fueren </font><font color=#FFFFFF>de Poteau </font><font color=#42F647>ëm.</font>"));
        txtI.setText(Html.fromHtml("<font color=#FFFFFF>Ech </font><font color=#42F647>ëm</font><font color=#FFA500>fueren </font><font color=#FFFFFF>de Poteau.</font>"));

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
        // Reached only when the page is both visible and attached, so context is set and the casts
        // work.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l13_explanation_part_6");
        }
    }

    @Override
    public void onClick(View view) {

    }
}
