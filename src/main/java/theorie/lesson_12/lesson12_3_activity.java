/*
 * Lesson page that pairs six fixed words with their translations in the app's chosen language.
 * onCreateView gives every view the futura.ttf face, turns the stored "language" preference into
 * an array index, then scans the vocabulary list at index 11 of DataManager's currentData and
 * writes each matched word's translation into its own view. onAttach saves the host context, which
 * setUserVisibleHint later casts to theorie_pager to report the visit and play this page's sound.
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

public class lesson12_3_activity extends Fragment implements View.OnClickListener {

    Utils utils;
    TextView txtA;

    TextView id1, id2, id3, id4, id5, id6, id11, id22, id33, id44, id55, id66;

    Context context;

    /**
     * Column of Vocabulary.other to read: fr 0, de 1, en 2, pt 3, it 4.
     */
    int currentLng;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.lesson12_3_activity, container, false);

        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = (TextView) rootView.findViewById(R.id.txtA);
        id1 = (TextView) rootView.findViewById(R.id.id1);
        id2 = (TextView) rootView.findViewById(R.id.id2);
        id3 = (TextView) rootView.findViewById(R.id.id3);
        id4 = (TextView) rootView.findViewById(R.id.id4);
        id5 = (TextView) rootView.findViewById(R.id.id5);
        id6 = (TextView) rootView.findViewById(R.id.id6);
        id11 = (TextView) rootView.findViewById(R.id.id11);
        id22 = (TextView) rootView.findViewById(R.id.id22);
        id33 = (TextView) rootView.findViewById(R.id.id33);
        id44 = (TextView) rootView.findViewById(R.id.id44);
        id55 = (TextView) rootView.findViewById(R.id.id55);
        id66 = (TextView) rootView.findViewById(R.id.id66);

        txtA.setTypeface(font);
        id1.setTypeface(font);
        id2.setTypeface(font);
        id3.setTypeface(font);
        id4.setTypeface(font);
        id5.setTypeface(font);
        id6.setTypeface(font);
        id11.setTypeface(font);
        id22.setTypeface(font);
        id33.setTypeface(font);
        id44.setTypeface(font);
        id55.setTypeface(font);
        id66.setTypeface(font);



        // A missing preference falls back to "fr", giving 0. A code with no case here leaves
        // currentLng unchanged, which is 0 on a fresh instance.
        switch (DataManager.dm().sharedGet.getString("language", "fr")) {
            case "fr": currentLng = 0; break;
            case "de": currentLng = 1; break;
            case "en": currentLng = 2; break;
            case "pt": currentLng = 3; break;
            case "it": currentLng = 4; break;
        };

        // get(11) throws if currentData holds fewer than twelve entries.
        ArrayList<Vocabulary> lvoc = DataManager.dm().currentData.get(11).lessonVocabulary;

        // Every entry is checked, so list order does not matter. A word listed twice ends with the
        // later entry's translation, and a word that is not found leaves its view with the
        // layout's own text.
        for (int i = 0; i < lvoc.size(); i++) {
            Vocabulary t = lvoc.get(i);
            // equals is exact and case-sensitive, accents included, so "ëm" will not match "em". A
            // null lux would throw here.
            if (t.lux.equals("fir")) {
                // other needs at least currentLng + 1 items, for example three when the language
                // is "en" (index 2).
                id11.setText(t.other[currentLng]);
            } else if (t.lux.equals("duerch")) {
                id22.setText(t.other[currentLng]);
            } else if (t.lux.equals("ouni")) {
                id33.setText(t.other[currentLng]);
            } else if (t.lux.equals("ëm")) {
                id44.setText(t.other[currentLng]);
            } else if (t.lux.equals("bis")) {
                id55.setText(t.other[currentLng]);
            } else if (t.lux.equals("laanscht")) {
                id66.setText(t.other[currentLng]);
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
        // Runs on each visit once attached; the cast fails if the host is not a theorie_pager.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager) this.context).incScore(this);
            ((theorie_pager) this.context).playSound("l12_explanation_part_3");
        }
    }
}
