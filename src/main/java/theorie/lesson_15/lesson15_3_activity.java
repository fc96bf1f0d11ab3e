/*
 * Shows one explanation page of this lesson, a grid of fifteen text views all set in the futura
 * font. Two of them get localised text from DataManager. Six get fixed word fragments whose middle
 * letters are highlighted through HTML colour spans. The remaining seven keep the text from the
 * layout. The host context saved in onAttach is cast to theorie_pager in setUserVisibleHint, which
 * raises the score and plays this page's audio whenever the page is reported visible while
 * attached.
 */
package theorie.lesson_15;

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

public class lesson15_3_activity extends Fragment implements View.OnClickListener {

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
    TextView txtN;
    TextView txtX;
    /**
     * Set in onAttach and read only through the theorie_pager casts in setUserVisibleHint.
     */
    Context c;
    Utils utils;


    public lesson15_3_activity() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        c = context;
    }

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment 
        View view = inflater.inflate(R.layout.lesson15_3_activity, container, false);
        // One Typeface shared by all fifteen views; createFromAsset throws if futura.ttf is not in
        // the assets.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = (TextView)view.findViewById(R.id.txtA);
        txtB = (TextView)view.findViewById(R.id.txtB);
        txtC = (TextView)view.findViewById(R.id.txtC);
        txtD = (TextView)view.findViewById(R.id.txtD);
        txtE = (TextView)view.findViewById(R.id.txtE);
        txtF = (TextView)view.findViewById(R.id.txtF);
        txtG = (TextView)view.findViewById(R.id.txtG);
        txtH = (TextView)view.findViewById(R.id.txtH);
        txtI = (TextView)view.findViewById(R.id.txtI);
        txtJ = (TextView)view.findViewById(R.id.txtJ);
        txtK = (TextView)view.findViewById(R.id.txtK);
        txtL = (TextView)view.findViewById(R.id.txtL);
        txtM = (TextView)view.findViewById(R.id.txtM);
        txtN = (TextView)view.findViewById(R.id.txtN);
        txtX = (TextView)view.findViewById(R.id.txtX);
        txtA.setTypeface(font);
        txtB.setTypeface(font);
        txtC.setTypeface(font);
        txtD.setTypeface(font);
        txtE.setTypeface(font);
        txtF.setTypeface(font);
        txtG.setTypeface(font);
        txtH.setTypeface(font);
        txtI.setTypeface(font);
        txtJ.setTypeface(font);
        txtK.setTypeface(font);
        txtL.setTypeface(font);
        txtM.setTypeface(font);
        txtN.setTypeface(font);
        txtX.setTypeface(font);
        // The keys run crosswise: txtA gets id_lecon15_3b and txtX gets id_lecon15_3a.
        txtA.setText(DataManager.dm().getInternationalText("id_lecon15_3b"));
        txtX.setText(DataManager.dm().getInternationalText("id_lecon15_3a"));
        txtH.setText(Html.fromHtml("<font color=#FFFFFF>m</font><font color=#42F647>aa</font><font color=#FFFFFF>ch -en</font>"));
        txtI.setText(Html.fromHtml("<font color=#FFFFFF>m</font><font color=#FFA500>é</font><font color=#FFFFFF>ch  -s</font>"));
        txtJ.setText(Html.fromHtml("<font color=#FFFFFF>m</font><font color=#FFA500>é</font><font color=#FFFFFF>ch  -t</font>"));
        txtK.setText(Html.fromHtml("<font color=#FFFFFF>m</font><font color=#42F647>aa</font><font color=#FFFFFF>ch -en</font>"));
        txtL.setText(Html.fromHtml("<font color=#FFFFFF>m</font><font color=#42F647>aa</font><font color=#FFFFFF>ch -t</font>"));
        txtM.setText(Html.fromHtml("<font color=#FFFFFF>m</font><font color=#42F647>aa</font><font color=#FFFFFF>ch -en</font>"));

        return view;
    }

    public void onClick(View v) {}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the visible-and-attached case acts; a hint that the page is hidden does nothing
        // here.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)c).incScore(this);
            ((theorie_pager) c).playSound("l15_explanation_part_3");
        }
    }
}
