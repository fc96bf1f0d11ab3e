/*
 * Builds the neuter page: a localized heading in txtA and six rows, txtH to txtM, each pairing a
 * possessive with the white noun Kand. The first three forms keep the optional (n) seen on the
 * masculine page. View creation loads the font and fills the text. Each time the page turns
 * visible, the pager host stored in onAttach gets an incScore call; no sound plays.
 */
package theorie.lesson_14;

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

public class lesson14_6_activity extends Fragment implements View.OnClickListener {

    /**
     * Host context captured in onAttach. Every use casts it to theorie_pager, so any other host
     * throws ClassCastException on the first visible hint.
     */
    Context context;

    //Variables
    TextView txtA;
    TextView txtB;
    TextView txtC;
    TextView txtD;
    TextView txtE;
    TextView txtF;
    TextView txtG;

    TextView txtH;
    TextView txtI;
    TextView txtJ;
    TextView txtK;
    TextView txtL;
    TextView txtM;

    Utils utils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.lesson14_6_activity, container, false);

        // getActivity() is available here because onCreateView follows attachment.
        Typeface myFont = Typeface.createFromAsset(getActivity().getAssets(),"futura.ttf");
        utils = new Utils();

        txtA = (TextView) view.findViewById(R.id.txtA);
        txtB = (TextView) view.findViewById(R.id.txtB);
        txtC = (TextView) view.findViewById(R.id.txtC);
        txtD = (TextView) view.findViewById(R.id.txtD);
        txtE = (TextView) view.findViewById(R.id.txtE);
        txtF = (TextView) view.findViewById(R.id.txtF);
        txtG = (TextView) view.findViewById(R.id.txtG);

        txtH = (TextView) view.findViewById(R.id.txtH);
        txtI = (TextView) view.findViewById(R.id.txtI);
        txtJ = (TextView) view.findViewById(R.id.txtJ);
        txtK = (TextView) view.findViewById(R.id.txtK);
        txtL = (TextView) view.findViewById(R.id.txtL);
        txtM = (TextView) view.findViewById(R.id.txtM);

        txtA.setTypeface(myFont);
        txtB.setTypeface(myFont);
        txtC.setTypeface(myFont);
        txtD.setTypeface(myFont);
        txtE.setTypeface(myFont);
        txtF.setTypeface(myFont);
        txtG.setTypeface(myFont);

        txtH.setTypeface(myFont);
        txtI.setTypeface(myFont);
        txtJ.setTypeface(myFont);
        txtK.setTypeface(myFont);
        txtL.setTypeface(myFont);
        txtM.setTypeface(myFont);

        // Heading text comes from the id_neutre key. txtB to txtG are only restyled and keep their
        // layout text.
        txtA.setText(DataManager.dm().getInternationalText("id_neutre"));

        // Orange #FF9300 is the neuter colour shared with page 2's "Haus (N)". The last three
        // forms end in t instead of the optional n.
        txtH.setText(Html.fromHtml("<font color=#FF9300>mäi(n) </font><font color=#FFFFFF>Kand</font>"));
        txtI.setText(Html.fromHtml("<font color=#FF9300>däi(n) </font><font color=#FFFFFF>Kand</font>"));
        txtJ.setText(Html.fromHtml("<font color=#FF9300>säi(n) </font><font color=#FFFFFF>Kand</font>"));
        txtK.setText(Html.fromHtml("<font color=#FF9300>eist </font><font color=#FFFFFF>Kand</font>"));
        txtL.setText(Html.fromHtml("<font color=#FF9300>äert </font><font color=#FFFFFF>Kand</font>"));
        txtM.setText(Html.fromHtml("<font color=#FF9300>hirt </font><font color=#FFFFFF>Kand</font>"));

        return view;
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before attachment; isAdded() is then false and the cast is skipped.
        if (isVisibleToUser && isAdded())
            ((theorie_pager)context).incScore(this);
        else if (isAdded());
    }

    @Override
    public void onClick(View v) {

    }

}
