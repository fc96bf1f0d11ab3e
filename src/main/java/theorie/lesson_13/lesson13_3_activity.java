/*
 * Presents a lesson page that pairs localized text with two fixed, HTML-colored example sentences.
 * onCreateView inflates the layout, applies the asset font to five text views and fills all of
 * them. onAttach keeps the host context, and setUserVisibleHint casts it to theorie_pager to
 * credit the page and play its clip when the page is shown.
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

public class lesson13_3_activity extends Fragment implements View.OnClickListener {

    Context context;
    Utils utils;
    TextView txtA, txtB, txtC, txtD, txtE;

    public lesson13_3_activity() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.lesson13_3_activity, container, false);
        Typeface myCustomFont = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");

        utils = new Utils();

        txtA = v.findViewById(R.id.txtA);
        txtB = v.findViewById(R.id.txtB);
        txtC = v.findViewById(R.id.txtC);
        txtD = v.findViewById(R.id.txtD);
        txtE = v.findViewById(R.id.txtE);

        txtA.setTypeface(myCustomFont);
        txtB.setTypeface(myCustomFont);
        txtC.setTypeface(myCustomFont);
        txtD.setTypeface(myCustomFont);
        txtE.setTypeface(myCustomFont);

        // txtA, txtB and txtD come from DataManager and follow the app language, while the colored
        // sentences in txtC and txtE are literal and stay the same in every language.
        txtA.setText(DataManager.dm().getInternationalText("id_lecon13_3a"));
        txtB.setText(DataManager.dm().getInternationalText("id_lecon13_3b"));

        // Both sentences use the same two colors for the same two word parts. In txtC the parts
        // stand apart, with the first-colored part at the end of the sentence, and in txtE they
        // are adjacent as one word.
        txtC.setText(Html.fromHtml("<font color=#FFFFFF>Ech </font><font color=#FFA500>maachen </font><font color=#FFFFFF>d'Dier </font><font color=#42F647>op.</font>"));
        txtD.setText(DataManager.dm().getInternationalText("id_lecon13_3c"));
        txtE.setText(Html.fromHtml("<font color=#FFFFFF>Ech wëll d'Dier </font><font color=#42F647>op</font><font color=#FFA500>maachen.</font>"));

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
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l13_explanation_part_3");
        }
    }

    @Override
    public void onClick(View view) {

    }
}
