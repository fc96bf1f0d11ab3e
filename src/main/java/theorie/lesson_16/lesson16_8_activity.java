/*
 * Shows a theory page with seven text views, all set in the futura font, of which only txtA gets
 * text from code, the localized text for key id_lecon10_4a; txtB through txtG keep the text their
 * layout holds. Every call of setUserVisibleHint with true while attached makes the host
 * theorie_pager raise the score and play l16_explanation_part_8, through the context stored by
 * onAttach.
 */
package theorie.lesson_16;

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

public class lesson16_8_activity extends Fragment implements View.OnClickListener  {

    Utils utils;
    Context context;
    TextView txtA;
    TextView txtB;
    TextView txtC;

    TextView txtD;
    TextView txtE;

    TextView txtF;
    TextView txtG;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses its own layout, which must define txtA through txtG; a missing id makes
        // findViewById return null and the setTypeface calls below throw.
        View view = inflater.inflate(R.layout.lesson16_8_activity, container, false);
        Typeface myTypeface = Typeface.createFromAsset(this.getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = (TextView) view.findViewById(R.id.txtA);
        txtB = (TextView) view.findViewById(R.id.txtB);
        txtC = (TextView) view.findViewById(R.id.txtC);
        txtD = (TextView) view.findViewById(R.id.txtD);
        txtE = (TextView) view.findViewById(R.id.txtE);

        txtF = (TextView) view.findViewById(R.id.txtF);
        txtG = (TextView) view.findViewById(R.id.txtG);


        txtA.setTypeface(myTypeface); txtB.setTypeface(myTypeface); txtC.setTypeface(myTypeface); txtD.setTypeface(myTypeface); txtE.setTypeface(myTypeface);
        txtF.setTypeface(myTypeface); txtG.setTypeface(myTypeface);


        // txtA is the only view filled from code; the other six are only restyled.
        txtA.setText(DataManager.dm().getInternationalText("id_lecon10_4a"));

        return view;
    }


    //Get the context of the activity, the call comes from the extends
    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        this.context = context;

    }

    /**
     * Guarding with isAdded keeps the theorie_pager cast off a null context, since visibility can
     * be reported before onAttach has stored it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //Only execute on the fragment is loaded
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager) context).incScore(this);
            ((theorie_pager) context).playSound("l16_explanation_part_8");
        }
        else {
            if (isAdded()) {


            }
            else {

            }
        }
    }

    @Override
    public void onClick(View v) {



    }
}
