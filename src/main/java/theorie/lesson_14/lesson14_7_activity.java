/*
 * Builds the plural page of lesson 14: txtA shows a localized heading, and txtH through txtM show
 * six possessives in #F9B1B1, the colour page 2 gives to Kanner (PL). Each possessive comes before
 * the white noun Kanner. The forms match those of the feminine page word for word; only the colour
 * and noun change. When the pager makes the page visible, the theorie_pager host from onAttach
 * receives incScore(this), and no sound plays.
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

public class lesson14_7_activity extends Fragment implements View.OnClickListener {

    Context context;

    //Variables
    TextView txtA;
    TextView txtB;
    TextView txtC;
    TextView txtD;
    TextView txtE;
    TextView txtF;
    /**
     * txtB to txtG get the shared font but no text from this class.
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
        View view = inflater.inflate(R.layout.lesson14_7_activity, container, false);

        // One Typeface object is created per view creation and applied to all thirteen fields
        // below. A missing futura.ttf asset makes this call throw before any text is set.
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

        // Looked up at creation time only, so the displayed text does not follow later changes
        // from DataManager until the view is recreated.
        txtA.setText(DataManager.dm().getInternationalText("id_pluriel"));

        // Html.fromHtml splits each string into two coloured spans. The trailing space inside the
        // first font tag is what separates the possessive from the noun on screen.
        txtH.setText(Html.fromHtml("<font color=#F9B1B1>meng </font><font color=#FFFFFF>Kanner</font>"));
        txtI.setText(Html.fromHtml("<font color=#F9B1B1>deng </font><font color=#FFFFFF>Kanner</font>"));
        txtJ.setText(Html.fromHtml("<font color=#F9B1B1>seng </font><font color=#FFFFFF>Kanner</font>"));
        txtK.setText(Html.fromHtml("<font color=#F9B1B1>eis </font><font color=#FFFFFF>Kanner</font>"));
        txtL.setText(Html.fromHtml("<font color=#F9B1B1>är </font><font color=#FFFFFF>Kanner</font>"));
        txtM.setText(Html.fromHtml("<font color=#F9B1B1>hir </font><font color=#FFFFFF>Kanner</font>"));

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
        // isAdded() guards the cast, because a hint with true can arrive before onAttach stores
        // the context.
        if (isVisibleToUser && isAdded())
            ((theorie_pager)context).incScore(this);
        else if (isAdded());
    }

    @Override
    public void onClick(View v) {

    }

}
