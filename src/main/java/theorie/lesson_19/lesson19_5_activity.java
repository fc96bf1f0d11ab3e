/*
 * Shows one lesson-19 explanation page. The layout is inflated, all ten text views get the
 * futura.ttf face from the app assets, the first gets a localized string from DataManager, and the
 * last gets a fixed sentence built from colored HTML font tags. When the pager reports the page
 * visible, the hosting theorie_pager activity (its context kept from onAttach) raises the score
 * for this fragment and plays the page's narration.
 */
package theorie.lesson_19;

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

public class lesson19_5_activity extends Fragment implements View.OnClickListener {
    Context context;

    Utils utils;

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




    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lesson19_5_activity, container, false);

        // The face is loaded from assets each time the view is created and is then shared by all
        // ten labels.
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(),
                "futura.ttf");

        utils = new Utils();

        txtA = (TextView)rootView.findViewById(R.id.txtA);
        txtB = (TextView)rootView.findViewById(R.id.txtB);
        txtC = (TextView)rootView.findViewById(R.id.txtC);
        txtD = (TextView)rootView.findViewById(R.id.txtD);

        txtE = (TextView)rootView.findViewById(R.id.txtE);
        txtF = (TextView)rootView.findViewById(R.id.txtF);
        txtG = (TextView)rootView.findViewById(R.id.txtG);
        txtH = (TextView)rootView.findViewById(R.id.txtH);
        txtI = (TextView)rootView.findViewById(R.id.txtI);
        txtJ = (TextView)rootView.findViewById(R.id.txtJ);

        txtA.setTypeface(face);
        txtB.setTypeface(face);
        txtC.setTypeface(face);
        txtD.setTypeface(face);
        txtE.setTypeface(face);
        txtF.setTypeface(face);
        txtG.setTypeface(face);
        txtH.setTypeface(face);
        txtI.setTypeface(face);
        txtJ.setTypeface(face);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon19_5a"));

        // Html.fromHtml turns the four font tags into colored spans of one string, so each word
        // group keeps its own color inside a single TextView.
        txtJ.setText(Html.fromHtml("<font color=#FFFFFF>Du </font><font color=#42F647>stees </font><font color=#FFFFFF>um 8:00 Auer </font><font color=#FFA500>op.</font>"));

        return rootView;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded guards the casts below: context is only set once onAttach has run. The host must
        // also be a theorie_pager, or the cast throws ClassCastException.
        if (isVisibleToUser && isAdded()) {
            theorie_pager.class.cast(context).incScore(this);
            theorie_pager.class.cast(context).playSound("l19_explanation_part_5");
        }
        else if(isAdded()){

        }
    }

}
