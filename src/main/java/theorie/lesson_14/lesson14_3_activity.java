/*
 * Shows the third lesson-14 page: two localized paragraphs and three rows that pair a possessive
 * with the noun Auto and a bracketed pronoun. The possessive and its pronoun share one colour per
 * row. Visibility in the pager triggers incScore and the part-3 explanation sound through the
 * theorie_pager host captured in onAttach.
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

public class lesson14_3_activity extends Fragment implements View.OnClickListener {

    Context context;

    //Variables
    TextView txtA;
    TextView txtB;

    TextView txtC;
    TextView txtD;
    TextView txtE;
    /**
     * Receives the font but no text here, so it shows whatever the layout defines.
     */
    TextView txtF;

    Utils utils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lesson14_3_activity, container, false);

        Typeface myFont = Typeface.createFromAsset(getActivity().getAssets(),"futura.ttf");
        utils = new Utils();

        txtA = (TextView) view.findViewById(R.id.txtA);
        txtB = (TextView) view.findViewById(R.id.txtB);

        txtC = (TextView) view.findViewById(R.id.txtC);
        txtD = (TextView) view.findViewById(R.id.txtD);
        txtE = (TextView) view.findViewById(R.id.txtE);
        txtF = (TextView) view.findViewById(R.id.txtF);

        txtA.setTypeface(myFont);
        txtB.setTypeface(myFont);

        txtC.setTypeface(myFont);
        txtD.setTypeface(myFont);
        txtE.setTypeface(myFont);
        txtF.setTypeface(myFont);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon14_3a"));
        txtB.setText(DataManager.dm().getInternationalText("id_lecon14_3b"));

        // The three row colours are the ones page 2 uses for (M), (F) and (N). The noun stays
        // white while the possessive and its pronoun share the row colour; for example, #FF1493 is
        // used for both däin and (du).
        txtC.setText(Html.fromHtml("<font color=#42F647>mäin </font><font color=#FFFFFF>Auto </font><font color=#42F647>(ech)</font>"));
        txtD.setText(Html.fromHtml("<font color=#FF1493>däin </font><font color=#FFFFFF>Auto </font><font color=#FF1493>(du)</font>"));
        txtE.setText(Html.fromHtml("<font color=#FF9300>säin </font><font color=#FFFFFF>Auto </font><font color=#FF9300>(hien/hatt)</font>"));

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
        // Runs on every call with true, not only the first, so the score call and sound repeat
        // each time the pager reports this page visible again.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l14_explanation_part_3");
        }
        else if (isAdded());
    }

    @Override
    public void onClick(View v) {

    }

}
