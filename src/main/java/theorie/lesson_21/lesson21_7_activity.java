/*
 * Shows page seven of lesson 21. onCreateView inflates its layout and gives its eight text views,
 * txtA to txtH, the futura.ttf typeface, but sets no text from code. onAttach stores the host
 * context, and setUserVisibleHint casts it to theorie_pager to credit the score and play the part
 * 7 audio whenever the page becomes visible while added.
 */
package theorie.lesson_21;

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

public class lesson21_7_activity extends Fragment implements View.OnClickListener{

    Utils utils;
    Context context;
    TextView txtA,txtB,txtC,txtD,txtE,txtF, txtG,txtH;
    int currentLng;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lesson21_7_activity, container, false);
        // createFromAsset throws a RuntimeException if futura.ttf is absent from the assets.
        Typeface titleFont = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");

        utils = new Utils();

        // findViewById returns null if the layout lacks one of these ids, and setTypeface below
        // would then throw NullPointerException, so the layout must define all eight.
        txtA = (TextView)rootView.findViewById(R.id.txtA);
        txtB = (TextView)rootView.findViewById(R.id.txtB);
        txtC = (TextView)rootView.findViewById(R.id.txtC);
        txtD = (TextView)rootView.findViewById(R.id.txtD);
        txtE = (TextView)rootView.findViewById(R.id.txtE);
        txtF = (TextView)rootView.findViewById(R.id.txtF);
        txtG = (TextView)rootView.findViewById(R.id.txtG);
        txtH = (TextView)rootView.findViewById(R.id.txtH);
        txtA.setTypeface(titleFont);
        txtB.setTypeface(titleFont);
        txtC.setTypeface(titleFont);
        txtD.setTypeface(titleFont);
        txtE.setTypeface(titleFont);
        txtF.setTypeface(titleFont);
        txtG.setTypeface(titleFont);
        txtH.setTypeface(titleFont);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The pager may deliver this hint before attachment, when context is null; isAdded keeps
        // the cast and both host calls from running then.
        if(isVisibleToUser && isAdded())
        {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l21_explanation_part_7");
        }else if(isAdded())
        {

        }
    }


}
