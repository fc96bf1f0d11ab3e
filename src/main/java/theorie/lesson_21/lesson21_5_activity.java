/*
 * Fifth lesson 21 page: a localized heading and two word forms whose shared stem is highlighted in
 * one colour, all drawn in futura.ttf. The host context stored in onAttach is cast to
 * theorie_pager when the page becomes visible, to score the page and play the part 5 audio.
 */
package theorie.lesson_21;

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

public class lesson21_5_activity extends Fragment implements View.OnClickListener{

    Utils utils;
    TextView txtA, txtB, txtC, txtD;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lesson21_5_activity, container, false);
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

        txtA.setText(DataManager.dm().getInternationalText("id_lecon21_5a"));

        // The stem "spill" gets the highlight colour and the ending "en" keeps the base colour, so
        // the form reads as spill + en.
        String textSpillen = "<font color=#42F647>spill</font><font color=#FFFFFF>en</font>";
        txtB.setText(Html.fromHtml(textSpillen));

        // Split as ge + spill + t, with the same highlight on "spill" as above, so both forms show
        // the shared stem in one colour.
        String textGespillt = "<font color=#FFFFFF>ge</font><font color=#42F647>spill</font><font color=#FFFFFF>t</font>";
        txtD.setText(Html.fromHtml(textGespillt));


        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The cast needs a theorie_pager host. isAdded guards against a hint that arrives before
        // onAttach, while context is still null.
        if(isVisibleToUser && isAdded())
        {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l21_explanation_part_5");
        }else if(isAdded())
        {

        }
    }

}
