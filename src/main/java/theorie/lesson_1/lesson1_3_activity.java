/*
 * Shows a lesson page of five tappable RelativeLayouts, each of which plays its own vocabulary
 * sound through SoundPlayer when tapped. When theorie_pager reports the page visible, it counts
 * the page with incScore and plays one sound once. Nothing is set up here that needs cleanup when
 * the page is hidden.
 */
package theorie.lesson_1;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import melvevik.julienkessels.com.melvevik.R;

import extensions.Utils;

import model.SoundPlayer;

import theorie.theorie_pager;

public class lesson1_3_activity extends Fragment implements View.OnClickListener{

    RelativeLayout txtA,txtB,txtC,txtD,txtE;
    Utils utils;
    Context context;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.lesson1_3_activity,container,false);

        utils = new Utils();
        txtA = (RelativeLayout) v.findViewById(R.id.txtA);
        txtB = (RelativeLayout) v.findViewById(R.id.txtB);
        txtC = (RelativeLayout) v.findViewById(R.id.txtC);
        txtD = (RelativeLayout) v.findViewById(R.id.txtD);
        txtE = (RelativeLayout) v.findViewById(R.id.txtE);
        // All five layouts share this fragment as their listener, and onClick identifies each one
        // by reference.
        txtA.setOnClickListener(this);
        txtB.setOnClickListener(this);
        txtC.setOnClickListener(this);
        txtD.setOnClickListener(this);
        txtE.setOnClickListener(this);
        return v;
    }

    @Override
    public void onAttach(Context contexto) {
        super.onAttach(contexto);
        // This context is cast to theorie_pager once the page is visible.
        this.context = contexto;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded() confirms onAttach has stored context before the cast. The sound plays once per
        // show and does not repeat.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("addi");
        }else{
            if(isAdded()) {

            }
        }
    }

    @Override
    public void onClick(View v) {

        // Each branch maps one layout to one fixed vocabulary key, and a view matching none of
        // them plays nothing.
        if (v == txtA){
            SoundPlayer.player().playVocab("awar");
        }else if (v == txtB){
            SoundPlayer.player().playVocab("bis dann");
        }else if (v == txtC){
            SoundPlayer.player().playVocab("addi");
        }else if (v == txtD){
            SoundPlayer.player().playVocab("Bis geschwënn");
        }else if (v ==txtE){
            SoundPlayer.player().playVocab("Ciao");
        }
    }
}
