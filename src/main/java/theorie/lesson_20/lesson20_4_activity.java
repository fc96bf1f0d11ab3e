/*
 * Shows three translated explanation texts around two fixed example sentences, all in the Futura
 * asset font. On becoming visible it calls incScore on the host theorie_pager and plays the fourth
 * clip. The example sentences are built as HTML font spans, so each part of a sentence gets its
 * own colour.
 */
package theorie.lesson_20;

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

public class lesson20_4_activity extends Fragment implements View.OnClickListener {

    Context context;
    TextView txtA, txtB, txtC, txtD, txtE;
    Utils utils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lesson20_4_activity, container, false);
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = (TextView) rootView.findViewById(R.id.txtA);
        txtB = (TextView) rootView.findViewById(R.id.txtB);
        txtC = (TextView) rootView.findViewById(R.id.txtC);
        txtD = (TextView) rootView.findViewById(R.id.txtD);
        txtE = (TextView) rootView.findViewById(R.id.txtE);

        txtA.setTypeface(typeFace);
        txtB.setTypeface(typeFace);
        txtC.setTypeface(typeFace);
        txtD.setTypeface(typeFace);
        txtE.setTypeface(typeFace);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon20_4a"));
        // Html.fromHtml turns the font tags into colour spans: "muss" gets #42F647, the closing
        // word with its full stop gets #FFA500, and the rest gets #FFFFFF; the space at the end of
        // each span keeps the words apart once the tags are removed.
        txtB.setText(Html.fromHtml( "<font color=#FFFFFF>" + "Ech " + "</font>" + "<font color=#42F647>" + "muss " + "</font>" + "<font color=#FFFFFF>" + "meng Zänn " + "</font>" + "<font color=#FFA500>" + "wäschen." + "</font>"));
        txtC.setText(DataManager.dm().getInternationalText("id_lecon20_4b"));
        // This sentence uses the same three-colour pattern, with "däerfen", one of the verbs
        // lesson20_3_activity lists, in the middle colour.
        txtD.setText(Html.fromHtml( "<font color=#FFFFFF>" + "Mir " + "</font>" + "<font color=#42F647>" + "däerfen " + "</font>" + "<font color=#FFFFFF>" + "Auto " + "</font>" + "<font color=#FFA500>" + "fueren." + "</font>"));
        txtE.setText(DataManager.dm().getInternationalText("id_lecon20_4c"));

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded ensures context has been set by onAttach before it is cast to the host.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l20_explanation_part_4");
        } else if(isAdded()) {
        }
    }
    @Override
    public void onClick(View v) {

    }
}
