/*
 * Second sentence-pattern page of the lesson, built the same way as lesson12_6_activity.
 * onCreateView applies the futura.ttf face to six views, sets four plain texts from DataManager,
 * splits one text on '+' into a colour-coded four-part pattern, and writes a fixed example
 * sentence whose pieces use the same colours. The context stored in onAttach is later cast to
 * theorie_pager by setUserVisibleHint to credit the page and play the part-seven sound.
 */
package theorie.lesson_12;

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

public class lesson12_7_activity extends Fragment implements View.OnClickListener {

    Utils utils;
    TextView txtA, txtB, txtC, txtD, txtE, txtF;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflates the same layout as lesson12_6_activity, so both pages rely on its six ids and
        // any change to that layout affects both.
        View rootView = inflater.inflate(R.layout.lesson12_6_activity, container, false);

        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = (TextView) rootView.findViewById(R.id.txtA);
        txtB = (TextView) rootView.findViewById(R.id.txtB);
        txtC = (TextView) rootView.findViewById(R.id.txtC);
        txtD = (TextView) rootView.findViewById(R.id.txtD);
        txtE = (TextView) rootView.findViewById(R.id.txtE);
        txtF = (TextView) rootView.findViewById(R.id.txtF);

        txtA.setTypeface(font);
        txtB.setTypeface(font);
        txtC.setTypeface(font);
        txtD.setTypeface(font);
        txtE.setTypeface(font);
        txtF.setTypeface(font);

        // Reuses the text key shown as txtC on the first page of this lesson.
        txtA.setText(DataManager.dm().getInternationalText("id_lecon12_1c"));
        txtB.setText(DataManager.dm().getInternationalText("id_lecon12_7a"));
        txtC.setText(DataManager.dm().getInternationalText("id_lecon12_7b"));
        txtE.setText(DataManager.dm().getInternationalText("id_lecon12_7d"));

        String pattern = DataManager.dm().getInternationalText("id_lecon12_7c");
        // split takes a regex, hence the escaped '+'. Fewer than four parts makes the index reads
        // below throw, and anything after the fourth part is not shown.
        String[] splits = pattern.split("\\+");

        // Example: "A+B+C+D" becomes A ⇢ B ⇢ C ⇢ D with four colours. The text is inserted as raw
        // HTML, so markup characters in it are interpreted.
        txtD.setText(Html.fromHtml("<font color=#FFA500>" + splits[0] + " ⇢ </font>" +
                "<font color=#00E91D>" + splits[1] + " ⇢ </font>" +
                "<font color=#F7FF00>" + splits[2] + " ⇢ </font>" +
                "<font color=#FFFFFF>" + splits[3] + "</font>"));

        // The fixed example sentence uses txtD's colour order, so its pieces line up with the
        // pattern; it is the same in every language.
        txtF.setText(Html.fromHtml("<font color=#FFA500>D'Caroline ass </font>" +
                "<font color=#00E91D>an </font>" +
                "<font color=#F7FF00>der </font>" +
                "<font color=#FFFFFF>Schoul.</font>"));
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
        // Runs only after attachment, so the stored context is set; each visit repeats the score
        // call and the sound.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager) this.context).incScore(this);
            ((theorie_pager) this.context).playSound("l12_explanation_part_7");
        }
    }
}
