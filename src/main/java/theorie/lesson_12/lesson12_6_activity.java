/*
 * Lesson page that shows a four-part sentence pattern next to a colour-matched example.
 * onCreateView sets the futura.ttf face on six views, fills four of them with plain texts from
 * DataManager, splits one more text on '+' into four parts shown in four colours with arrows
 * between them, and writes a fixed example sentence in the same four colours. onAttach keeps the
 * host context so setUserVisibleHint can credit the page and play its sound.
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

public class lesson12_6_activity extends Fragment implements View.OnClickListener {

    Utils utils;
    TextView txtA, txtB, txtC, txtD, txtE, txtF;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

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

        // Reuses the same text key as txtB on the first page of this lesson.
        txtA.setText(DataManager.dm().getInternationalText("id_lecon12_1b"));
        txtB.setText(DataManager.dm().getInternationalText("id_lecon12_6a"));
        txtC.setText(DataManager.dm().getInternationalText("id_lecon12_6b"));
        txtE.setText(DataManager.dm().getInternationalText("id_lecon12_6d"));

        String pattern = DataManager.dm().getInternationalText("id_lecon12_6c");
        // The '+' is escaped because split takes a regular expression. The text must yield at
        // least four parts or the index reads below throw; extra parts are ignored, and trailing
        // empty parts are dropped by split.
        String[] splits = pattern.split("\\+");

        // Example: "A+B+C+D" shows as A ⇢ B ⇢ C ⇢ D, each part in its own colour. The parts go
        // into the markup unescaped, so a '<' or '&' in the text is read as HTML.
        txtD.setText(Html.fromHtml("<font color=#FFA500>" + splits[0] + " ⇢ </font>" +
                "<font color=#00E91D>" + splits[1] + " ⇢ </font>" +
                "<font color=#F7FF00>" + splits[2] + " ⇢ </font>" +
                "<font color=#FFFFFF>" + splits[3] + "</font>"));

        // Same colours in the same order as txtD, so each piece of the sentence lines up with its
        // part of the pattern; this sentence is fixed and does not change with the language.
        txtF.setText(Html.fromHtml("<font color=#FFA500>D'Caroline geet </font>" +
                "<font color=#00E91D>an </font>" +
                "<font color=#F7FF00>de </font>" +
                "<font color=#FFFFFF>Buttek.</font>"));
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
        // isAdded ensures onAttach has stored the context before it is cast to theorie_pager; both
        // calls repeat on every visit.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager) this.context).incScore(this);
            ((theorie_pager) this.context).playSound("l12_explanation_part_6");
        }
    }
}
