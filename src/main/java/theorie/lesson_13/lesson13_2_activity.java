/*
 * Displays a lesson page with nine text views, all set to the font from the app assets. Of these,
 * txtA, txtH and txtI receive localized strings from DataManager, while the rest are left as the
 * layout defines them. onAttach stores the host context, and setUserVisibleHint casts it to
 * theorie_pager to credit the page and play this page's clip once the page is visible and
 * attached.
 */
package theorie.lesson_13;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import melvevik.julienkessels.com.melvevik.R;

import extensions.Utils;

import model.DataManager;

import theorie.theorie_pager;

public class lesson13_2_activity extends Fragment implements View.OnClickListener {

    Context context;
    Utils utils;
    TextView txtA, txtB, txtC, txtD, txtE, txtF, txtG, txtH, txtI;

    public lesson13_2_activity() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Fragments must inflate with attachToRoot false, because the FragmentManager adds the
        // returned view to the container itself.
        View v = inflater.inflate(R.layout.lesson13_2_activity, container, false);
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

        txtA.setTypeface(myCustomFont);
        txtB.setTypeface(myCustomFont);
        txtC.setTypeface(myCustomFont);
        txtD.setTypeface(myCustomFont);
        txtE.setTypeface(myCustomFont);
        txtF.setTypeface(myCustomFont);
        txtG.setTypeface(myCustomFont);
        txtH.setTypeface(myCustomFont);
        txtI.setTypeface(myCustomFont);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon13_2a"));
        // The id_lecon13_2b entry is also shown by lesson13_5_activity, so changing its text
        // changes both pages.
        txtH.setText(DataManager.dm().getInternationalText("id_lecon13_2b"));
        txtI.setText(DataManager.dm().getInternationalText("id_lecon13_2c"));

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
        // isAdded() keeps the casts from running before onAttach has set context, since the pager
        // may send the hint early.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l13_explanation_part_2");
        }
    }

    @Override
    public void onClick(View view) {

    }
}
