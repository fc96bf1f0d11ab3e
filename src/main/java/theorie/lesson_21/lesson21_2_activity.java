/*
 * Renders the second page of lesson 21 in a theorie_pager: one heading and three bullet lines,
 * each drawn in futura.ttf and read from DataManager by localization key. onAttach keeps the host
 * context, and setUserVisibleHint uses it to credit the score and play the part 2 explanation
 * audio each time the page turns visible while added.
 */
package theorie.lesson_21;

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

public class lesson21_2_activity extends Fragment implements View.OnClickListener{

    Utils utils;
    TextView txtA,txtB,txtC,txtD;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lesson21_2_activity, container, false);
        // createFromAsset throws a RuntimeException if futura.ttf is missing from the app assets,
        // so that font file is needed to show this page.
        Typeface titleFont = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");

        utils = new Utils();

        txtA = (TextView)rootView.findViewById(R.id.txtA);
        txtB = (TextView)rootView.findViewById(R.id.txtB);
        txtC = (TextView)rootView.findViewById(R.id.txtC);
        txtD = (TextView)rootView.findViewById(R.id.txtD);
        txtA.setTypeface(titleFont);
        txtB.setTypeface(titleFont);
        txtC.setTypeface(titleFont);
        txtD.setTypeface(titleFont);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon21_2a"));
        // The "→ " prefix is added here for lines B to D, so a key that resolves to X is shown as
        // "→ X".
        txtB.setText("→ " + DataManager.dm().getInternationalText("id_lecon21_2b"));
        txtC.setText("→ " + DataManager.dm().getInternationalText("id_lecon21_2c"));
        txtD.setText("→ " + DataManager.dm().getInternationalText("id_lecon21_2d"));

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept only to reach the host pager later; it is cast to theorie_pager, so
        // any other host activity would throw ClassCastException.
        this.context = context;
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The pager can send this hint before the fragment is attached, when context is still
        // null; isAdded keeps the cast from running then.
        if(isVisibleToUser && isAdded())
        {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l21_explanation_part_2");
        }else if(isAdded())
        {

        }
    }

}
