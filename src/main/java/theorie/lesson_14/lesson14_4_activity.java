/*
 * Builds the masculine page of lesson 14: a localized heading in txtA and six rows, txtH to txtM.
 * Each row is a possessive in #42F647, the colour page 2 gives to Auto (M), followed by the white
 * noun Auto. The (n) in each form is literal text in the string. Becoming visible only reports to
 * theorie_pager's incScore; unlike pages 1 to 3, this page plays no sound. The Context for that
 * call comes from onAttach.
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

public class lesson14_4_activity extends Fragment implements View.OnClickListener {

    Context context;

    //Variables
    TextView txtA;
    TextView txtB;
    TextView txtC;
    TextView txtD;
    TextView txtE;
    TextView txtF;
    /**
     * txtB to txtG receive the font below but no text, so their content comes from the layout
     * file.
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
        View view = inflater.inflate(R.layout.lesson14_4_activity, container, false);

        // createFromAsset throws when the asset is missing, so futura.ttf must ship in assets.
        Typeface myFont = Typeface.createFromAsset(getActivity().getAssets(),"futura.ttf");
        utils = new Utils();

        // Every id here must exist in the lesson14_4_activity layout, or the setTypeface calls
        // below hit null.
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

        txtA.setText(DataManager.dm().getInternationalText("id_masculin"));

        // All six rows share one prefix colour and one noun, so changing the masculine colour
        // means editing all six strings.
        txtH.setText(Html.fromHtml("<font color=#42F647>mäi(n) </font><font color=#FFFFFF>Auto</font>"));
        txtI.setText(Html.fromHtml("<font color=#42F647>däi(n) </font><font color=#FFFFFF>Auto</font>"));
        txtJ.setText(Html.fromHtml("<font color=#42F647>säi(n) </font><font color=#FFFFFF>Auto</font>"));
        txtK.setText(Html.fromHtml("<font color=#42F647>eise(n) </font><font color=#FFFFFF>Auto</font>"));
        txtL.setText(Html.fromHtml("<font color=#42F647>äre(n) </font><font color=#FFFFFF>Auto</font>"));
        txtM.setText(Html.fromHtml("<font color=#42F647>hire(n) </font><font color=#FFFFFF>Auto</font>"));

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
        // The isAdded() guard keeps the cast from running before onAttach has stored the context.
        if (isVisibleToUser && isAdded())
            ((theorie_pager)context).incScore(this);
        else if (isAdded());
    }

    @Override
    public void onClick(View v) {

    }

}
