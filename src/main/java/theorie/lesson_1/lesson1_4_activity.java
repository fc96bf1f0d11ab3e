/*
 * Shows a lesson page of four text views using the futura typeface. Three of them are filled with
 * the id_masculin, id_feminin and id_neutre texts, and the fourth with a lesson text. When
 * theorie_pager reports the page visible, it counts the page with incScore and plays the first
 * explanation sound once. When the page is hidden while still added, txtD is set back to its
 * lesson text.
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

public class lesson1_4_activity extends Fragment implements View.OnClickListener{

    TextView txtA,txtB,txtC,txtD;
    Utils utils;
    Context context;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.lesson1_4_activity,container,false);

        utils = new Utils();
        txtA = (TextView) v.findViewById(R.id.txtA);
        txtB = (TextView) v.findViewById(R.id.txtB);
        txtC = (TextView) v.findViewById(R.id.txtC);
        txtD = (TextView) v.findViewById(R.id.txtD);
        // One Typeface object is loaded from assets per view creation and shared by the four
        // views.
        Typeface tfFutur = Typeface.createFromAsset(getActivity().getAssets() ,  "futura.ttf");
        txtA.setTypeface(tfFutur);
        txtB.setTypeface(tfFutur);
        txtC.setTypeface(tfFutur);
        txtD.setTypeface(tfFutur);
        txtA.setText(DataManager.dm().getInternationalText("id_masculin"));
        txtB.setText(DataManager.dm().getInternationalText("id_feminin"));
        txtC.setText(DataManager.dm().getInternationalText("id_neutre"));
        txtD.setText(DataManager.dm().getInternationalText("id_lecon1_4a"));
        return v;
    }

    @Override
    public void onAttach(Context contexto) {
        super.onAttach(contexto);
        // The stored context is cast to theorie_pager when the page is shown, so the host must be
        // of that type.
        this.context = contexto;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isAdded() check ensures onAttach has run, so context is set before the cast.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l1_explanation_part_1");
        }else{
            if(isAdded()) {
                // txtD is reset to the same key used in onCreateView, so whatever it showed while
                // visible is replaced when the page is left.
                txtD.setText(DataManager.dm().getInternationalText("id_lecon1_4a"));
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
