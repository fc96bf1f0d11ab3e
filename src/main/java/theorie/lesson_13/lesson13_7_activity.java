/*
 * Builds a lesson page of eleven text views that all use the asset font: nine are filled from
 * DataManager, and txtB and txtG get fixed HTML-colored word pairs. onAttach stores the host
 * context, and setUserVisibleHint casts it to theorie_pager to credit the page whenever it becomes
 * visible. This page requests no sound.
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

public class lesson13_7_activity  extends Fragment implements View.OnClickListener {

    Context context;
    Utils utils;
    TextView txtA, txtB, txtC, txtD, txtE, txtF, txtG, txtH, txtI, txtJ,txtK;

    public lesson13_7_activity() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.lesson13_7_activity, container, false);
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
        txtK = v.findViewById(R.id.txtK);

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
        txtK.setTypeface(myCustomFont);

        // txtA, txtC and txtD reuse the 6a, 6b and 6c keys of lesson13_6_activity, and txtH and
        // txtI show 6b and 6c again, so those entries appear twice on this page.
        txtA.setText(DataManager.dm().getInternationalText("id_lecon13_6a"));
        txtC.setText(DataManager.dm().getInternationalText("id_lecon13_6b"));
        txtD.setText(DataManager.dm().getInternationalText("id_lecon13_6c"));
        txtE.setText(DataManager.dm().getInternationalText("id_lecon13_7a"));
        txtF.setText(DataManager.dm().getInternationalText("id_lecon13_7b"));
        txtH.setText(DataManager.dm().getInternationalText("id_lecon13_6b"));
        txtI.setText(DataManager.dm().getInternationalText("id_lecon13_6c"));
        txtJ.setText(DataManager.dm().getInternationalText("id_lecon13_7c"));
        txtK.setText(DataManager.dm().getInternationalText("id_lecon13_7d"));

        // Html.fromHtml renders each font tag as a colored span, and txtB and txtG use one color
        // for their first part and another for their second, with a plus sign between them.
        txtB.setText(Html.fromHtml("<font color=#42F647>iwwer</font><font color=#FFFFFF> + </font><font color=#FFA500>setzen</font>"));
        txtG.setText(Html.fromHtml("<font color=#42F647>ëm</font><font color=#FFFFFF> + </font><font color=#FFA500>bréngen</font>"));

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
        // Only incScore is called here, so the page counts toward the score without a clip, and
        // the isAdded() check keeps the cast from running before onAttach sets context.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(this);
        }
    }

    @Override
    public void onClick(View view) {

    }
}
