/*
 * Fourth page of lesson 19. onCreateView only inflates the layout and applies the Futura asset
 * font to its fourteen text views; it sets no text and reads nothing from DataManager, so each
 * view keeps what the layout defines. onAttach stores the host context. setUserVisibleHint casts
 * that context to theorie_pager to raise the score for this fragment and play the part 4 clip when
 * the page is shown while added.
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

import theorie.theorie_pager;

public class lesson19_4_activity extends Fragment implements View.OnClickListener {

    Utils utils;

    Context context;
    TextView txtA,txtB,txtC,txtD,txtE,txtF,txtG,txtH,txtI,txtJ,txtK,txtL,txtN,txtO;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.lesson19_4_activity,container,false);

        // One font instance is created per view creation and shared by all fourteen views.
        Typeface fBold = Typeface.createFromAsset(getActivity().getAssets(),"futura.ttf");
        utils=new Utils();

        txtA=(TextView)view.findViewById(R.id.txtA);
        txtB=(TextView)view.findViewById(R.id.txtB);
        txtC=(TextView)view.findViewById(R.id.txtC);
        txtD=(TextView)view.findViewById(R.id.txtD);
        txtE=(TextView)view.findViewById(R.id.txtE);
        txtF=(TextView)view.findViewById(R.id.txtF);
        txtG=(TextView)view.findViewById(R.id.txtG);
        txtH=(TextView)view.findViewById(R.id.txtH);
        txtI=(TextView)view.findViewById(R.id.txtI);
        txtJ=(TextView)view.findViewById(R.id.txtJ);
        txtK=(TextView)view.findViewById(R.id.txtK);
        txtL=(TextView)view.findViewById(R.id.txtL);
        txtN=(TextView)view.findViewById(R.id.txtN);
        txtO=(TextView)view.findViewById(R.id.txtO);
        txtA.setTypeface(fBold);
        txtB.setTypeface(fBold);
        txtC.setTypeface(fBold);
        txtD.setTypeface(fBold);
        txtE.setTypeface(fBold);
        txtF.setTypeface(fBold);
        txtG.setTypeface(fBold);
        txtH.setTypeface(fBold);
        txtI.setTypeface(fBold);
        txtJ.setTypeface(fBold);
        txtK.setTypeface(fBold);
        txtL.setTypeface(fBold);
        txtN.setTypeface(fBold);
        txtO.setTypeface(fBold);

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

        // isAdded() keeps the cast from running before the fragment is attached; calling incScore
        // through a still-null context would throw a NullPointerException.
        if(isVisibleToUser&&this.isAdded()){
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l19_explanation_part_4");
        }else if(isAdded()){
        }
    }

    @Override
    public void onClick(View view) {

    }
}
