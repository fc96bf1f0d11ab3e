/*
 * Builds a slide that lists five verbs with their translations in the user's chosen language,
 * framed by two translated texts, all in the Futura asset font. The language code stored in
 * DataManager's shared preferences becomes an index. That index picks a translation from each
 * matching Vocabulary entry at position 19 of the current data. Becoming visible calls incScore on
 * the host theorie_pager and plays the third clip.
 */
package theorie.lesson_20;

import android.content.Context;
import android.content.SharedPreferences;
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

public class lesson20_3_activity extends Fragment implements View.OnClickListener {

    Context context;
    TextView txtA, txtB, txtC, txtD, txtE, txtF, txtG;

    /**
     * Position in Vocabulary.other used for the translations, from 0 for "fr" up to 7 for "ru".
     */
    int currentLng;
    Utils utils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lesson20_3_activity, container, false);
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = (TextView) rootView.findViewById(R.id.txtA);
        txtB = (TextView) rootView.findViewById(R.id.txtB);
        txtC = (TextView) rootView.findViewById(R.id.txtC);
        txtD = (TextView) rootView.findViewById(R.id.txtD);
        txtE = (TextView) rootView.findViewById(R.id.txtE);
        txtF = (TextView) rootView.findViewById(R.id.txtF);
        txtG = (TextView) rootView.findViewById(R.id.txtG);

        txtA.setTypeface(typeFace);
        txtB.setTypeface(typeFace);
        txtC.setTypeface(typeFace);
        txtD.setTypeface(typeFace);
        txtE.setTypeface(typeFace);
        txtF.setTypeface(typeFace);
        txtG.setTypeface(typeFace);

        SharedPreferences prefs;
        prefs   = DataManager.dm().sharedGet;

        // A missing preference defaults to "fr", and an unrecognised code falls to the default
        // branch, leaving currentLng unchanged (0 on a new instance); for example "de" gives 1, so
        // vocab.other[1] is shown.
        switch (prefs.getString("language", "fr")) {
            case "fr": currentLng = 0; break;
            case "de": currentLng = 1; break;
            case "en": currentLng = 2; break;
            case "pt": currentLng = 3; break;
            case "it": currentLng = 4; break;
            case "es": currentLng = 5; break;
            case "ar": currentLng = 6; break;
            case "ru": currentLng = 7; break;
            default:   break;
        }

        // The entry at position 19 of currentData supplies the vocabulary, and the whole list is
        // scanned.
        ArrayList<Vocabulary> vocabulary = DataManager.dm().currentData.get(19).lessonVocabulary;

        int size = vocabulary.size();
        int i;

        Vocabulary vocab;

        for(i = 0; i < size; i++) {
            vocab = vocabulary.get(i);

            // Keys must match exactly, including the "$verb$" suffix; each match fills one row, a
            // later duplicate overwrites an earlier one, and a verb with no entry keeps the text
            // the layout gave it.
            if(vocab.lux.equals("mussen$verb$")) {
                txtB.setText("mussen ☞ " + vocab.other[currentLng]);
            } else if(vocab.lux.equals("kënnen$verb$")) {
                txtC.setText("kënnen ☞ " + vocab.other[currentLng]);
            } else if(vocab.lux.equals("sollen$verb$")) {
                txtD.setText("sollen ☞ " + vocab.other[currentLng]);
            } else if(vocab.lux.equals("däerfen$verb$")) {
                txtE.setText("däerfen ☞ " + vocab.other[currentLng]);
            } else if(vocab.lux.equals("wëllen$verb$")) {
                txtF.setText("wëllen ☞ " + vocab.other[currentLng]);
            }
        }

        txtA.setText(DataManager.dm().getInternationalText("id_lecon20_3a"));
        txtG.setText(DataManager.dm().getInternationalText("id_lecon20_3b"));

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
        // This runs on every change to visible while attached, so returning to the slide calls
        // incScore and plays the clip again.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l20_explanation_part_3");
        } else if(isAdded()) {
        }
    }
    @Override
    public void onClick(View v) {

    }
}
