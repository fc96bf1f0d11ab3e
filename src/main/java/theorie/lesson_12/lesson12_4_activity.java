/*
 * Second vocabulary page of the same kind, covering six other words. onCreateView sets the
 * futura.ttf face, maps the "language" preference to an index, and walks the vocabulary list at
 * index 11 of currentData, copying each matched word's translation into the view reserved for it.
 * The context stored by onAttach is what setUserVisibleHint casts to theorie_pager to count the
 * visit and play the part-four sound.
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

public class lesson12_4_activity extends Fragment implements View.OnClickListener {

    Utils utils;
    TextView txtA;

    TextView id1, id2, id3, id4, id5, id6, id11, id22, id33, id44, id55, id66;

    Context context;

    /**
     * Index into each Vocabulary.other array, fixed once per view creation.
     */
    int currentLng;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.lesson12_4_activity, container, false);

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

        // Only five codes are mapped: fr 0, de 1, en 2, pt 3, it 4, with "fr" as the default. Any
        // other code skips every case and keeps the field's last value, 0 when the fragment is
        // new.
        switch (DataManager.dm().sharedGet.getString("language", "fr")) {
            case "fr": currentLng = 0; break;
            case "de": currentLng = 1; break;
            case "en": currentLng = 2; break;
            case "pt": currentLng = 3; break;
            case "it": currentLng = 4; break;
        };

        // Throws IndexOutOfBoundsException when currentData has fewer than twelve items.
        ArrayList<Vocabulary> lvoc = DataManager.dm().currentData.get(11).lessonVocabulary;

        // Scans the whole list, so each view ends with the last matching entry. Views whose word
        // is absent keep the text from the layout.
        for (int i = 0; i < lvoc.size(); i++) {
            Vocabulary t = lvoc.get(i);
            // Comparison is exact, so spelling and accents such as in "zënter" and "wéinst" must
            // match the data character for character.
            if (t.lux.equals("aus")) {
                // Reading other[currentLng] throws if that array is shorter than currentLng + 1,
                // e.g. shorter than five for "it".
                id11.setText(t.other[currentLng]);
            } else if (t.lux.equals("mat")) {
                id22.setText(t.other[currentLng]);
            } else if (t.lux.equals("zënter")) {
                id33.setText(t.other[currentLng]);
            } else if (t.lux.equals("vun")) {
                id44.setText(t.other[currentLng]);
            } else if (t.lux.equals("wéinst")) {
                id55.setText(t.other[currentLng]);
            } else if (t.lux.equals("trotz")) {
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
        // The isAdded check keeps the cast from running while context is still null before
        // attachment; score and sound repeat on every visit.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager) this.context).incScore(this);
            ((theorie_pager) this.context).playSound("l12_explanation_part_4");
        }
    }
}
