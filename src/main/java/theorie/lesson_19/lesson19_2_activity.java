/*
 * Second page of lesson 19: onCreateView inflates its layout and gives its one text view the
 * Futura asset font and DataManager's localized text. onAttach stores the host context.
 * setUserVisibleHint casts that context to theorie_pager to raise the score for this fragment and
 * play the part 2 clip when the added page is shown.
 */
package theorie.lesson_19;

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

public class lesson19_2_activity extends Fragment implements View.OnClickListener {

    Utils utils;

    Context context;
    TextView txtA;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.lesson19_2_activity,container,false);

        Typeface fBold = Typeface.createFromAsset(getActivity().getAssets(),"futura.ttf");
        utils=new Utils();

        txtA=(TextView)view.findViewById(R.id.txtA);
        txtA.setTypeface(fBold);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon19_2a"));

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

        // This runs on each switch to this page, so the score call and the audio repeat every time
        // the page is shown.
        if(isVisibleToUser&&this.isAdded()){
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l19_explanation_part_2");
        }else if(isAdded()){
        }
    }

    @Override
    public void onClick(View view) {

    }
}
