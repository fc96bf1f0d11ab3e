/*
 * Shows a theory page on the five-field layout of page 3: txtA gets the localized text for
 * id_lecon16_6a, txtB and txtD a singular form each, and txtC and txtE the matching plural as HTML
 * with the ending "er" in orange. Every call of setUserVisibleHint with true while attached makes
 * the host theorie_pager raise the score and play l16_explanation_part_6.
 */
package theorie.lesson_16;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import melvevik.julienkessels.com.melvevik.R;

import extensions.Utils;

import model.DataManager;

import theorie.theorie_pager;

public class lesson16_6_activity extends Fragment implements View.OnClickListener  {

    Utils utils;
    Context context;
    TextView txtA;
    TextView txtB;
    TextView txtC;

    TextView txtD;
    TextView txtE;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout of page 3, so that layout must keep ids txtA to txtE or the
        // setTypeface calls below throw.
        View view = inflater.inflate(R.layout.lesson16_3_activity, container, false);
        Typeface myTypeface = Typeface.createFromAsset(this.getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = (TextView) view.findViewById(R.id.txtA);
        txtB = (TextView) view.findViewById(R.id.txtB);
        txtC = (TextView) view.findViewById(R.id.txtC);
        txtD = (TextView) view.findViewById(R.id.txtD);
        txtE = (TextView) view.findViewById(R.id.txtE);


        txtA.setTypeface(myTypeface); txtB.setTypeface(myTypeface); txtC.setTypeface(myTypeface); txtD.setTypeface(myTypeface); txtE.setTypeface(myTypeface);
        txtA.setText(DataManager.dm().getInternationalText("id_lecon16_6a"));


        txtB.setText("een D" + "ë" + "sch");
        // The ë is joined in as its own literal; the result is "☞ zwee Dësch" in white followed by
        // "er" in orange, read as Dëscher.
        txtC.setText(Html.fromHtml("<font color=#FFFFFF>" + "☞" + " " + "zwee D" + "ë" + "sch" + "</font>" + "<font color=#FFA500>" +  "er" + "</font>"));

        txtD.setText("een Teppech");
        // The literals "T", "e" and "ppech" join to Teppech in white, and the orange "er" after it
        // makes Teppecher.
        txtE.setText(Html.fromHtml("<font color=#FFFFFF>" + "☞" + " " + "zwee T" + "e" + "ppech" + "</font>" + "<font color=#FFA500>" +  "er" + "</font>"));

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
            ((theorie_pager) context).playSound("l16_explanation_part_6");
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
