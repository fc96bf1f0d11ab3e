/*
 * Builds the third lesson 21 page: a localized heading plus two example sentences whose words are
 * coloured with HTML font tags, all drawn in futura.ttf. The host context saved in onAttach is
 * cast to theorie_pager when the page becomes visible, to add to the score and start the part 3
 * audio.
 */
package theorie.lesson_21;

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

public class lesson21_3_activity extends Fragment implements View.OnClickListener{

    Utils utils;
    TextView txtA,txtB,txtC,txtD;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lesson21_3_activity, container, false);
        Typeface titleFont = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");

        utils = new Utils();

        txtA = (TextView)rootView.findViewById(R.id.txtA);
        txtB = (TextView)rootView.findViewById(R.id.txtB);
        txtC = (TextView)rootView.findViewById(R.id.txtC);
        txtA.setTypeface(titleFont);
        txtB.setTypeface(titleFont);
        txtC.setTypeface(titleFont);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon21_3a"));

        // The sentence is split into three font spans, so its first, middle and last parts keep
        // separate colours. Html.fromHtml turns the tags into styled spans, and the space at the
        // start of each later span keeps the words apart.
        String textEchhugespillt = "<font color=#FFFFFF>Ech</font><font color=#00E91D> hu</font><font color=#F7FF00> gespillt.</font>";
        txtB.setText(Html.fromHtml(textEchhugespillt));

         // Uses the same three colours in the same order as the sentence above, so corresponding
         // parts of both examples share a colour.
         String textDubassgetrëppelt = "<font color=#FFFFFF>Du</font><font color=#00E91D> bass</font><font color=#F7FF00> getrëppelt.</font>";
        txtC.setText(Html.fromHtml(textDubassgetrëppelt));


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

        // Runs on every switch to visible, so incScore and playSound are called again each time
        // the user returns to this page. The isAdded check stops the cast before onAttach.
        if(isVisibleToUser && isAdded())
        {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l21_explanation_part_3");
        }else if(isAdded())
        {

        }
    }

}
