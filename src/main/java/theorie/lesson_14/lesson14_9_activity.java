/*
 * Shows one explanation page of a lesson inside a theorie_pager. onCreateView styles five text
 * views with the futura font and fills them in alternating order: localised explanations from
 * DataManager on A, C and E, and two fixed example sentences with coloured HTML spans on B and D.
 * The context saved in onAttach is later cast to theorie_pager by setUserVisibleHint, which raises
 * the score and plays this page's audio each time the page is reported visible while attached.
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

public class lesson14_9_activity extends Fragment implements View.OnClickListener {

    TextView txtA;
    TextView txtB;
    TextView txtC;
    TextView txtD;
    TextView txtE;
    Context context;
    Utils utils;


    public lesson14_9_activity() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.lesson14_9_activity, container, false);
        // Loaded per view creation and shared by all five views; createFromAsset throws if
        // futura.ttf is missing from assets.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();
        txtA = (TextView)view.findViewById(R.id.txtA);
        txtB = (TextView)view.findViewById(R.id.txtB);
        txtC = (TextView)view.findViewById(R.id.txtC);
        txtD = (TextView)view.findViewById(R.id.txtD);
        txtE = (TextView)view.findViewById(R.id.txtE);
        txtA.setTypeface(font);
        txtB.setTypeface(font);
        txtC.setTypeface(font);
        txtD.setTypeface(font);
        txtE.setTypeface(font);
        txtA.setText(DataManager.dm().getInternationalText("id_lecon14_9a"));
        // Html.fromHtml turns the font tags into coloured spans, so the second part of the
        // sentence stands out from the first; unlike A, C and E, this text is fixed and does not
        // follow the chosen language.
        txtB.setText(Html.fromHtml("<font color=#FFFFFF>Dat ass </font><font color=#FF9300>mäi Kand (N).</font>"));
        txtC.setText(DataManager.dm().getInternationalText("id_lecon14_9b"));
        txtD.setText(Html.fromHtml("<font color=#FFFFFF>Dat ass </font><font color=#FF9300>mäinT.</font>"));
        txtE.setText(DataManager.dm().getInternationalText("id_lecon14_9c"));

        return view;
    }


    public void onClick(View v) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded() keeps the cast from running before onAttach has stored the context.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager) context).incScore(this);
            ((theorie_pager) context).playSound("l14_explanation_part_9");
        } else {
            if (isAdded()) {}
        }
    }
}
