/*
 * Shows a lesson page of five text views filled from getInternationalText. Four of them use the
 * futura typeface loaded from assets. Each time theorie_pager makes the page visible, it counts
 * the page with incScore and plays one explanation sound once. Nothing is scheduled, so leaving
 * the page needs no cleanup.
 */
package theorie.lesson_1;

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

public class lesson1_12_activity extends Fragment implements View.OnClickListener{

    TextView txtA,txtB,txtC,txtD,txtE;
    Utils utils;
    Context context;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.lesson1_12_activity,container,false);
        utils = new Utils();
        txtA = (TextView) v.findViewById(R.id.txtA);
        txtB = (TextView) v.findViewById(R.id.txtB);
        txtC = (TextView) v.findViewById(R.id.txtC);
        txtD = (TextView) v.findViewById(R.id.txtD);
        txtE = (TextView) v.findViewById(R.id.txtE);
        // The typeface is applied to txtA through txtD, and txtE keeps its layout font.
        Typeface tfFutur = Typeface.createFromAsset(getActivity().getAssets() ,  "futura.ttf");
        txtA.setTypeface(tfFutur);
        txtB.setTypeface(tfFutur);
        txtC.setTypeface(tfFutur);
        txtD.setTypeface(tfFutur);
        txtA.setText(DataManager.dm().getInternationalText("id_lecon1_12a"));
        // txtB to txtD use the keys id_masculin, id_feminin and id_neutre, the same three that
        // lesson1_4 shows.
        txtB.setText(DataManager.dm().getInternationalText("id_masculin"));
        txtC.setText(DataManager.dm().getInternationalText("id_feminin"));
        txtD.setText(DataManager.dm().getInternationalText("id_neutre"));
        txtE.setText(DataManager.dm().getInternationalText("id_lecon1_12b"));
        return v;
    }

    @Override
    public void onAttach(Context contexto) {
        super.onAttach(contexto);
        // This context is cast to theorie_pager when the page becomes visible.
        this.context = contexto;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded() guarantees onAttach has set context. Each show plays the sound once, with no
        // repeat.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l1_explanation_part_11");
        }else{
            if(isAdded()) {

            }
        }
    }


    @Override
    public void onClick(View v) {

    }
}
