/*
 * Shows a lesson page with two localized captions, two further text views and four tappable
 * RelativeLayouts, each of which plays a different vocabulary sound. When theorie_pager makes the
 * page visible, it clears the shared DataManager.dm().shouldPlay flag. It then counts the page
 * with incScore and plays an intro sound. Clearing the flag stops lesson1_1 from restarting its
 * greeting loop the next time that page's view is created.
 */
package theorie.lesson_1;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import melvevik.julienkessels.com.melvevik.R;

import extensions.Utils;

import model.DataManager;
import model.SoundPlayer;

import theorie.theorie_pager;

public class lesson1_2_activity extends Fragment implements View.OnClickListener{

    RelativeLayout txtA,txtB,txtC,txtD;
    /**
     * txt1 and txt2 are bound to the ids txtLux and txtLux2 in the layout, and they only receive
     * the typeface here.
     */
    public TextView txt1,txt2,txtA1,txtB1;
    Utils utils;
    Context context;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.lesson1_2_activity,container,false);
        txtA1 = (TextView) v.findViewById(R.id.txtA1);
        txtB1 = (TextView) v.findViewById(R.id.txtB1);

        txt1 = (TextView) v.findViewById(R.id.txtLux);
        txt2 = (TextView) v.findViewById(R.id.txtLux2);

        txtA1.setText(DataManager.dm().getInternationalText("id_lecon1_2a"));
        txtB1.setText(DataManager.dm().getInternationalText("id_lecon1_2b"));

        Typeface tfFutur = Typeface.createFromAsset(getActivity().getAssets() ,  "futura.ttf");
        txtA1.setTypeface(tfFutur);
        txtB1.setTypeface(tfFutur);
        txt1.setTypeface(tfFutur);
        txt2.setTypeface(tfFutur);
        txtA = (RelativeLayout) v.findViewById(R.id.txtA);
        txtB = (RelativeLayout) v.findViewById(R.id.txtB);
        txtC = (RelativeLayout) v.findViewById(R.id.txtC);
        txtD = (RelativeLayout) v.findViewById(R.id.txtD);
        // This fragment is the click listener for all four layouts, and onClick tells them apart
        // by object identity.
        txtA.setOnClickListener(this);
        txtB.setOnClickListener(this);
        txtC.setOnClickListener(this);
        txtD.setOnClickListener(this);

        utils = new Utils();
        return v;
    }

    @Override
    public void onAttach(Context contexto) {
        super.onAttach(contexto);
        this.context = contexto;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isAdded()) {
            // This turns off lesson1_1's auto-start in onCreateView.
            DataManager.dm().shouldPlay = false;
        ((theorie_pager)context).incScore(this);
        ((theorie_pager)context).playSound("wei geet et dir");
        }else{
            if(isAdded()) {

            }
        }
    }

    @Override
    public void onClick(View v) {

        // The fields are compared with ==, so only the four registered layouts trigger a sound,
        // and any other view is ignored.
        if (v == txtA){
            SoundPlayer.player().playVocab("mir_geet_et_net gutt");
        }else if (v == txtB){
            SoundPlayer.player().playVocab("mir geet et alt esou");
        }else if (v == txtC){
            SoundPlayer.player().playVocab("mir geet et gutt");
        }else if (v == txtD){
            SoundPlayer.player().playVocab("mir geet et ganz gutt");
        }
    }
}
