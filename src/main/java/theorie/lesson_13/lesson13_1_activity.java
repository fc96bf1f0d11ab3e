/*
 * Renders a lesson page that combines localized strings from DataManager with one HTML-colored
 * line. onCreateView inflates the layout, finds seven text views, gives each the asset font and
 * fills five of them, leaving txtB and txtD as the layout defines them. onAttach stores the host
 * context, which setUserVisibleHint casts to theorie_pager to credit the page and play its clip
 * when the page becomes visible.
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

public class lesson13_1_activity extends Fragment implements View.OnClickListener {

    Context context;
    Utils utils;
    TextView txtA, txtB, txtC, txtD, txtE, txtF, txtG;

    public lesson13_1_activity() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.lesson13_1_activity, container, false);
        Typeface myCustomFont = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");

        utils = new Utils();

        // Each id must exist in the inflated layout, because findViewById returns null otherwise
        // and the setTypeface calls below would fail.
        txtA = v.findViewById(R.id.txtA);
        txtB = v.findViewById(R.id.txtB);
        txtC = v.findViewById(R.id.txtC);
        txtD = v.findViewById(R.id.txtD);
        txtE = v.findViewById(R.id.txtE);
        txtF = v.findViewById(R.id.txtF);
        txtG = v.findViewById(R.id.txtG);

        txtA.setTypeface(myCustomFont);
        txtB.setTypeface(myCustomFont);
        txtC.setTypeface(myCustomFont);
        txtD.setTypeface(myCustomFont);
        txtE.setTypeface(myCustomFont);
        txtF.setTypeface(myCustomFont);
        txtG.setTypeface(myCustomFont);

        // Joins two localized entries with " + ", so txtA reads as the first entry, a plus sign,
        // then the second entry.
        txtA.setText(DataManager.dm().getInternationalText("id_lecon13_1a") + " + "+DataManager.dm().getInternationalText("id_lecon13_1b"));
        txtC.setText(": "+DataManager.dm().getInternationalText("id_lecon13_1c"));
        txtE.setText(": "+DataManager.dm().getInternationalText("id_lecon13_1d"));
        // Html.fromHtml turns the font tags into colored spans, so the two parts of the word get
        // two distinct colors and the localized explanation after the colon gets a third.
        txtF.setText(Html.fromHtml("<font color=#42F647>op</font><font color=#FFA500>maachen</font><font color=#ffffff> : "+DataManager.dm().getInternationalText("id_lecon13_1e")+"</font>"));
        txtG.setText(DataManager.dm().getInternationalText("id_lecon13_1f"));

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
            ((theorie_pager)context).playSound("l13_explanation_part_1");
        }
    }

    @Override
    public void onClick(View view) {

    }
}
