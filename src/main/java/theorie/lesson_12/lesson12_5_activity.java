/*
 * Largest vocabulary page of the lesson: nine fixed words, each matched in the vocabulary list at
 * index 11 of DataManager's currentData, with its translation written into a dedicated view.
 * onCreateView applies the futura.ttf face to all nineteen views, then picks the translation
 * column from the stored "language" preference. Unlike the earlier vocabulary pages it maps eight
 * language codes. onAttach stores the host context, which setUserVisibleHint casts to
 * theorie_pager to credit the page and start the part-five sound.
 */
package theorie.lesson_12;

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

import java.util.ArrayList;

import model.DataManager;
import model.Vocabulary;

import theorie.theorie_pager;

public class lesson12_5_activity extends Fragment implements View.OnClickListener {

    Utils utils;
    TextView txtA;

    /**
     * The double-digit views receive translations; their order matches the order of the word
     * checks below.
     */
    TextView id1, id2, id3, id4, id5, id6, id7, id8, id9, id11, id22, id33, id44, id55, id66, id77, id88, id99;

    Context context;

    /**
     * Column of Vocabulary.other, from 0 to 7 depending on the language code.
     */
    int currentLng;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.lesson12_5_activity, container, false);

        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = (TextView) rootView.findViewById(R.id.txtA);
        id1 = (TextView) rootView.findViewById(R.id.id1);
        id2 = (TextView) rootView.findViewById(R.id.id2);
        id3 = (TextView) rootView.findViewById(R.id.id3);
        id4 = (TextView) rootView.findViewById(R.id.id4);
        id5 = (TextView) rootView.findViewById(R.id.id5);
        id6 = (TextView) rootView.findViewById(R.id.id6);
        id7 = (TextView) rootView.findViewById(R.id.id7);
        id8 = (TextView) rootView.findViewById(R.id.id8);
        id9 = (TextView) rootView.findViewById(R.id.id9);
        id11 = (TextView) rootView.findViewById(R.id.id11);
        id22 = (TextView) rootView.findViewById(R.id.id22);
        id33 = (TextView) rootView.findViewById(R.id.id33);
        id44 = (TextView) rootView.findViewById(R.id.id44);
        id55 = (TextView) rootView.findViewById(R.id.id55);
        id66 = (TextView) rootView.findViewById(R.id.id66);
        id77 = (TextView) rootView.findViewById(R.id.id77);
        id88 = (TextView) rootView.findViewById(R.id.id88);
        id99 = (TextView) rootView.findViewById(R.id.id99);

        txtA.setTypeface(font);
        id1.setTypeface(font);
        id2.setTypeface(font);
        id3.setTypeface(font);
        id4.setTypeface(font);
        id5.setTypeface(font);
        id6.setTypeface(font);
        id7.setTypeface(font);
        id8.setTypeface(font);
        id9.setTypeface(font);
        id11.setTypeface(font);
        id22.setTypeface(font);
        id33.setTypeface(font);
        id44.setTypeface(font);
        id55.setTypeface(font);
        id66.setTypeface(font);
        id77.setTypeface(font);
        id88.setTypeface(font);
        id99.setTypeface(font);



        // Mapping: fr 0, de 1, en 2, pt 3, it 4, es 5, ar 6, ru 7; a missing preference counts as
        // "fr". An unlisted code hits no case, so the field keeps its previous value, 0 for a new
        // fragment.
        switch (DataManager.dm().sharedGet.getString("language", "fr")) {
            case "fr": currentLng = 0; break;
            case "de": currentLng = 1; break;
            case "en": currentLng = 2; break;
            case "pt": currentLng = 3; break;
            case "it": currentLng = 4; break;
            case "es": currentLng = 5; break;
            case "ar": currentLng = 6; break;
            case "ru": currentLng = 7; break;
        };

        // get(11) throws when currentData has fewer than twelve entries.
        ArrayList<Vocabulary> lvoc = DataManager.dm().currentData.get(11).lessonVocabulary;

        // Every vocabulary entry is tested, so order is irrelevant; a duplicate word leaves the
        // last entry's translation, and a word missing from the data leaves its view's layout
        // text.
        for (int i = 0; i < lvoc.size(); i++) {
            Vocabulary t = lvoc.get(i);
            // equals is exact and case-sensitive; "tëschent" must carry the same accent in the
            // data. Short words like "an", "op" and "un" only match whole values, never parts.
            if (t.lux.equals("an")) {
                // For "ru" (index 7) every matched entry's other array needs at least eight items,
                // or this read throws.
                id11.setText(t.other[currentLng]);
            } else if (t.lux.equals("op")) {
                id22.setText(t.other[currentLng]);
            } else if (t.lux.equals("un")) {
                id33.setText(t.other[currentLng]);
            } else if (t.lux.equals("iwwert")) {
                id44.setText(t.other[currentLng]);
            } else if (t.lux.equals("hannert")) {
                id55.setText(t.other[currentLng]);
            } else if (t.lux.equals("tëschent")) {
                id66.setText(t.other[currentLng]);
            } else if (t.lux.equals("niewent")) {
                id77.setText(t.other[currentLng]);
            } else if (t.lux.equals("widdert")) {
                id88.setText(t.other[currentLng]);
            } else if (t.lux.equals("bei")) {
                id99.setText(t.other[currentLng]);
            }
        }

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
        // Skipped until attached so the cast never sees a null context; each later visit calls
        // incScore and playSound again.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager) this.context).incScore(this);
            ((theorie_pager) this.context).playSound("l12_explanation_part_5");
        }
    }
}
