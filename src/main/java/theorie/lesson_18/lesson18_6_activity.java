/*
 * Sixth page of lesson 18: onCreateView inflates its layout and gives its one text view the Futura
 * asset font and DataManager's localized text for this page. onAttach keeps the host context so
 * that setUserVisibleHint can cast it to theorie_pager, raise the score for this fragment and play
 * the part 6 clip each time the added page becomes visible.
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

public class lesson18_6_activity extends Fragment implements View.OnClickListener {

    Utils utils;

    Context context;
    TextView txtA;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false since the fragment manager attaches the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.lesson18_6_activity,container,false);

        Typeface fBold = Typeface.createFromAsset(getActivity().getAssets(),"futura.ttf");
        utils=new Utils();

        txtA=(TextView)view.findViewById(R.id.txtA);
        txtA.setTypeface(fBold);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon18_6a"));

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
            ((theorie_pager)context).playSound("l18_explanation_part_6");
        }else if(isAdded()){
        }
    }

    @Override
    public void onClick(View view) {

    }
}
