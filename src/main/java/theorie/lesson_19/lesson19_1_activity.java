/*
 * First page of lesson 19: onCreateView inflates its layout, applies the Futura asset font to one
 * text view and fills it with DataManager's localized text. onAttach keeps the host context, which
 * setUserVisibleHint casts to theorie_pager to raise the score and replay this page's audio each
 * time the added page becomes visible.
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

public class lesson19_1_activity extends Fragment implements View.OnClickListener {

    Utils utils;

    Context context;
    TextView txtA;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.lesson19_1_activity,container,false);

        Typeface fBold = Typeface.createFromAsset(getActivity().getAssets(),"futura.ttf");
        utils=new Utils();

        txtA=(TextView)view.findViewById(R.id.txtA);
        txtA.setTypeface(fBold);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon19_1a"));

        // Playback here only happens when DataManager's shouldPlay flag is set, whereas the
        // visibility hint below plays the same clip without checking that flag.
        if(DataManager.dm().shouldPlay) ((theorie_pager)context).playSound("l19_explanation_part_1");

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
            ((theorie_pager)context).playSound("l19_explanation_part_1");
        }else if(isAdded()){
        }
    }

    @Override
    public void onClick(View view) {

    }
}
