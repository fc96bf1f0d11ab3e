/*
 * Fourth page of lesson 18: onCreateView inflates its layout, sets the Futura asset font on two
 * text views and fills only txtA with DataManager's localized text, so txtB keeps whatever text
 * its layout gives it. onAttach stores the host context. setUserVisibleHint casts that context to
 * theorie_pager to raise the score and play the part 4 clip whenever the added fragment becomes
 * visible.
 */
package theorie.lesson_18;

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

public class lesson18_4_activity extends Fragment implements View.OnClickListener {

    Utils utils;

    Context context;
    TextView txtA,txtB;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.lesson18_4_activity,container,false);

        Typeface fBold = Typeface.createFromAsset(getActivity().getAssets(),"futura.ttf");
        utils=new Utils();

        txtA=(TextView)view.findViewById(R.id.txtA);
        txtB=(TextView)view.findViewById(R.id.txtB);
        txtA.setTypeface(fBold);
        txtB.setTypeface(fBold);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon18_4a"));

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

        // This runs on every switch to this page, so the score call and the audio fire again each
        // time the page is shown.
        if(isVisibleToUser&&this.isAdded()){
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l18_explanation_part_4");
        }else if(isAdded()){
        }
    }

    @Override
    public void onClick(View view) {

    }
}
