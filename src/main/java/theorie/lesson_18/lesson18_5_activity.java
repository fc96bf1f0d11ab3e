/*
 * Fifth page of lesson 18: onCreateView inflates its layout, applies the Futura asset font to
 * three text views, fills the first with DataManager's localized text and the other two with fixed
 * HTML-coloured examples. onAttach stores the host context. setUserVisibleHint casts that context
 * to theorie_pager to raise the score and play the part 5 clip when the added page becomes
 * visible.
 */
package theorie.lesson_18;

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

public class lesson18_5_activity extends Fragment implements View.OnClickListener {

    Utils utils;

    Context context;
    TextView txtA,txtB,txtC;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.lesson18_5_activity,container,false);

        Typeface fBold = Typeface.createFromAsset(getActivity().getAssets(),"futura.ttf");
        utils=new Utils();

        txtA=(TextView)view.findViewById(R.id.txtA);
        txtB=(TextView)view.findViewById(R.id.txtB);
        txtC=(TextView)view.findViewById(R.id.txtC);
        txtA.setTypeface(fBold);
        txtB.setTypeface(fBold);
        txtC.setTypeface(fBold);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon18_5a"));
        // Each font tag becomes its own coloured span, so this word is split into two differently
        // coloured parts with no space between them.
        txtB.setText(Html.fromHtml("<font color=#FFFFFF>sech </font><font color=#FFA500>un</font><font color=#42F647>doen</font>"));
        // The example reuses the two colours from the line above for the matching parts and white
        // for the other words.
        txtC.setText(Html.fromHtml("<font color=#FFFFFF>Ech </font><font color=#42F647>doe </font><font color=#FFFFFF>mech </font><font color=#FFA500>un.</font>"));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(isVisibleToUser&&this.isAdded()){
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l18_explanation_part_5");
        }else if(isAdded()){
        }
    }

    @Override
    public void onClick(View view) {

    }
}
