/*
 * Second page of lesson 18: onCreateView inflates its layout, gives both text views the Futura
 * asset font, fills the first with DataManager's localized text and the second with a fixed
 * sentence whose words carry their own HTML font colours. onAttach stores the host context. When
 * the pager marks the page visible and the fragment is added, setUserVisibleHint casts that
 * context to theorie_pager, raises the score for this fragment and plays the part 2 clip.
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

public class lesson18_2_activity extends Fragment implements View.OnClickListener {

    Utils utils;

    Context context;
    TextView txtA,txtB;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.lesson18_2_activity,container,false);

        Typeface fBold = Typeface.createFromAsset(getActivity().getAssets(),"futura.ttf");
        utils=new Utils();

        txtA=(TextView)view.findViewById(R.id.txtA);
        txtB=(TextView)view.findViewById(R.id.txtB);
        txtA.setTypeface(fBold);
        txtB.setTypeface(fBold);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon18_2a"));
        // Html.fromHtml turns each font tag into a separately coloured span, so the first and last
        // words share one colour and the middle word is white.
        txtB.setText(Html.fromHtml("<font color=#FFA500>Ech </font><font color=#FFFFFF>wäsche </font><font color=#FFA500>mech.</font>"));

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
            ((theorie_pager)context).playSound("l18_explanation_part_2");
        }else if(isAdded()){
        }
    }

    @Override
    public void onClick(View view) {

    }
}
