/*
 * Shows one explanation page of this lesson, with eighteen text views in the futura font. Six of
 * them, O to U, are filled with translations of verbs, looked up in DataManager's vocabulary and
 * picked by the user's stored language. The language code from shared preferences becomes a column
 * index. That index selects from each matching Vocabulary entry's other array. setUserVisibleHint
 * casts the context saved in onAttach to theorie_pager to raise the score and play this page's
 * audio when the page is shown while attached.
 */
package theorie.lesson_15;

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

public class lesson15_5_activity extends Fragment implements View.OnClickListener {

    TextView txtA;
    TextView txtB;
    TextView txtC;
    TextView txtD;
    TextView txtE;
    TextView txtF;
    TextView txtG;
    TextView txtH;
    TextView txtI;
    TextView txtJ;
    TextView txtM;
    TextView txtN;
    TextView txtO;
    TextView txtP;
    TextView txtQ;
    TextView txtR;
    TextView txtS;
    TextView txtU;
    Context c;
    Utils utils;
    /**
     * Column into each Vocabulary's other array, chosen in onCreateView from the stored language
     * code.
     */
    int currentLng;


    public lesson15_5_activity() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        c = context;
    }

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment 
        View view = inflater.inflate(R.layout.lesson15_5_activity, container, false);
        // One Typeface shared by all eighteen views; views A to N get only the font and keep their
        // layout text.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = (TextView)view.findViewById(R.id.txtA);
        txtB = (TextView)view.findViewById(R.id.txtB);
        txtC = (TextView)view.findViewById(R.id.txtC);
        txtD = (TextView)view.findViewById(R.id.txtD);
        txtE = (TextView)view.findViewById(R.id.txtE);
        txtF = (TextView)view.findViewById(R.id.txtF);
        txtG = (TextView)view.findViewById(R.id.txtG);
        txtH = (TextView)view.findViewById(R.id.txtH);
        txtI = (TextView)view.findViewById(R.id.txtI);
        txtJ = (TextView)view.findViewById(R.id.txtJ);
        txtM = (TextView)view.findViewById(R.id.txtM);
        txtN = (TextView)view.findViewById(R.id.txtN);
        txtO = (TextView)view.findViewById(R.id.txtO);
        txtP = (TextView)view.findViewById(R.id.txtP);
        txtQ = (TextView)view.findViewById(R.id.txtQ);
        txtR = (TextView)view.findViewById(R.id.txtR);
        txtS = (TextView)view.findViewById(R.id.txtS);
        txtU = (TextView)view.findViewById(R.id.txtU);
        txtA.setTypeface(font);
        txtB.setTypeface(font);
        txtC.setTypeface(font);
        txtD.setTypeface(font);
        txtE.setTypeface(font);
        txtF.setTypeface(font);
        txtG.setTypeface(font);
        txtH.setTypeface(font);
        txtI.setTypeface(font);
        txtJ.setTypeface(font);
        txtM.setTypeface(font);
        txtN.setTypeface(font);
        txtO.setTypeface(font);
        txtP.setTypeface(font);
        txtQ.setTypeface(font);
        txtR.setTypeface(font);
        txtS.setTypeface(font);
        txtU.setTypeface(font);

        // Falls back to "fr" when no language has been stored yet.
        String lng = DataManager.dm().sharedGet.getString("language", "fr");
        // Maps the code to a column, e.g. "en" gives 2, so translations come from voc.other[2]. A
        // code not listed leaves currentLng unchanged, which is 0 on a fresh instance, the same
        // column as "fr".
        switch (lng) {
        case "fr":
            currentLng = 0;
            break;
        case "de":
            currentLng = 1;
            break;
        case "en":
            currentLng = 2;
            break;
        case "pt":
            currentLng = 3;
            break;
        case "it":
            currentLng = 4;
            break;
        case "es":
            currentLng = 5;
            break;
        case "ar":
            currentLng = 6;
            break;
        case "ru":
            currentLng = 7;
            break;
        }
           Vocabulary voc;
        // Takes the vocabulary list of the entry at index 14 of currentData.
        ArrayList<Vocabulary> vocabulary = DataManager.dm().currentData.get(14).lessonVocabulary;
        // Each entry is checked against six fixed keys. A match fills its text view with the
        // translation in the chosen column, and entries matching no key are skipped. If two
        // entries share a key, the later one's text wins.
        for(int i = 0; i < vocabulary.size(); i++) {
            voc = vocabulary.get(i);
            
            // Keys must match exactly, including the $verb$ suffix.
            if (voc.lux.equals("schlofen$verb$")) txtO.setText(voc.other[currentLng]);
            else if (voc.lux.equals("iessen$verb$")) txtP.setText(voc.other[currentLng]);
            else if (voc.lux.equals("kafen$verb$")) txtQ.setText(voc.other[currentLng]);
            else if (voc.lux.equals("fueren$verb$")) txtR.setText(voc.other[currentLng]);
            else if (voc.lux.equals("schwammen$verb$")) txtS.setText(voc.other[currentLng]);
            else if (voc.lux.equals("soen$verb$")) txtU.setText(voc.other[currentLng]);            
        }
        return view;
    }


    public void onClick(View v) {}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded() ensures c was set by onAttach before it is cast to theorie_pager; showing the
        // page again repeats the score call and the sound.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)c).incScore(this);
            ((theorie_pager) c).playSound("l15_explanation_part_5");
        }
    }
}
