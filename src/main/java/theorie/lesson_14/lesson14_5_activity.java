/*
 * Builds the feminine page: txtA holds a localized heading, and txtH through txtM show six
 * possessives in #FF1493, the colour page 2 uses for Fra (F). Each possessive is followed by a
 * white Fra. Pages 5 and 7 use the same six forms, meng to hir, and differ only in colour and
 * noun. The pager's incScore is called whenever the page becomes visible; no sound plays here.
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

public class lesson14_5_activity extends Fragment implements View.OnClickListener {

    /**
     * Saved by onAttach so setUserVisibleHint can cast it to theorie_pager; it stays null until
     * attachment.
     */
    Context context;

    //Variables
    TextView txtA;
    TextView txtB;
    TextView txtC;
    TextView txtD;
    TextView txtE;
    TextView txtF;
    /**
     * Like txtB to txtF, it is only given the font here, so its text comes from the layout.
     */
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
        View view = inflater.inflate(R.layout.lesson14_5_activity, container, false);

        // Created anew on each onCreateView and shared by all thirteen TextViews.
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

        // The heading key id_feminin is resolved through DataManager.dm() only at view creation,
        // so a change in the returned text appears only after the view is rebuilt.
        txtA.setText(DataManager.dm().getInternationalText("id_feminin"));

        txtH.setText(Html.fromHtml("<font color=#FF1493>meng </font><font color=#FFFFFF>Fra</font>"));
        txtI.setText(Html.fromHtml("<font color=#FF1493>deng </font><font color=#FFFFFF>Fra</font>"));
        txtJ.setText(Html.fromHtml("<font color=#FF1493>seng </font><font color=#FFFFFF>Fra</font>"));
        // eis, är and hir carry no bracketed ending, unlike the (n) forms on the masculine page.
        txtK.setText(Html.fromHtml("<font color=#FF1493>eis </font><font color=#FFFFFF>Fra</font>"));
        txtL.setText(Html.fromHtml("<font color=#FF1493>är </font><font color=#FFFFFF>Fra</font>"));
        txtM.setText(Html.fromHtml("<font color=#FF1493>hir </font><font color=#FFFFFF>Fra</font>"));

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
        if (isVisibleToUser && isAdded())
            ((theorie_pager)context).incScore(this);
        else if (isAdded());
    }

    @Override
    public void onClick(View v) {

    }

}
