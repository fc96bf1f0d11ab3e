package theorie.lesson_17;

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

/**
 * Third lesson 17 page: shows the grammatical gender labels, each in its own colour.
 */
public class lesson17_3_activity extends Fragment implements View.OnClickListener{

    TextView txtA, txtB, txtC, txtD, txtE, txtF, txtG;

    Utils utils;
    Context context;
    int currentLng;

    /**
     * Inflates the view with the corresponding layout and sets up the view (typeface etc.).
     * @param inflater The XML decoding/inflating object.
     * @param container The Parent ViewGroup for this object.
     * @param savedInstanceState Previous saved state of the object.
     * @return The inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // access layout
        View view = inflater.inflate(R.layout.lesson17_3_activity, container, false);

        // Create and assign fonts
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");

        utils = new Utils();

        // assign UI elements
        txtA = view.findViewById(R.id.txtA);
        txtB = view.findViewById(R.id.txtB);
        txtC = view.findViewById(R.id.txtC);
        txtD = view.findViewById(R.id.txtD);
        txtE = view.findViewById(R.id.txtE);
        txtF = view.findViewById(R.id.txtF);
        txtG = view.findViewById(R.id.txtG);

        txtA.setTypeface(tf);
        txtB.setTypeface(tf);
        txtC.setTypeface(tf);
        txtD.setTypeface(tf);
        txtE.setTypeface(tf);
        txtF.setTypeface(tf);
        txtG.setTypeface(tf);

        // set texts
        txtA.setText(DataManager.dm().getInternationalText("id_lecon17_3a"));
        // The localized text is concatenated straight into HTML, so any markup characters in a
        // translation are interpreted rather than shown.
        txtB.setText(Html.fromHtml("<font color=#42F647>" + DataManager.dm().getInternationalText("id_masculin") + "</font>"));
        txtC.setText(Html.fromHtml("<font color=#FF1493>" + DataManager.dm().getInternationalText("id_feminin") + "</font>"));
        txtD.setText(Html.fromHtml("<font color=#FF9300>" + DataManager.dm().getInternationalText("id_neutre") + "</font>"));
        // Masculine, feminine, neuter and plural each get a fixed colour, so these four labels can
        // be told apart at a glance.
        txtE.setText(Html.fromHtml("<font color=#F9B1B1>" + DataManager.dm().getInternationalText("id_pluriel") + "</font>"));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // The isAdded check keeps the cast on context from running before onAttach; every switch
        // to visible counts toward the score again and replays part 3.
        if (visible && isAdded())
        {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l17_explanation_part_3");
        }
    }
    /**
     * The click event listener.
     * @param v The view that was clicked.
     */
    public void onClick(View v)
    {
        // nothing
    }
}
