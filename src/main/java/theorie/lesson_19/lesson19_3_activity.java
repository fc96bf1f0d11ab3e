/*
 * Third page of lesson 19, combining vocabulary data with localized text. onCreateView maps the
 * saved interface language to an index, scans the vocabulary of DataManager's currentData entry 18
 * for two verb keys and shows each verb with its translation at that index. It then fills three
 * further views with localized text. onAttach stores the host context, which setUserVisibleHint
 * casts to theorie_pager to raise the score and play the part 3 clip when the added page becomes
 * visible.
 */
package theorie.lesson_19;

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

public class lesson19_3_activity extends Fragment implements View.OnClickListener {

    Utils utils;

    Context context;
    TextView txtA,txtB,txtC,txtD,txtE,txtF,txtG;
    /**
     * As an int field this starts at 0 and keeps its last value across view creations of the same
     * fragment.
     */
    int currentLng;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.lesson19_3_activity,container,false);

        Typeface fBold = Typeface.createFromAsset(getActivity().getAssets(),"futura.ttf");
        utils=new Utils();

        txtA=(TextView)view.findViewById(R.id.txtA);
        txtB=(TextView)view.findViewById(R.id.txtB);
        txtC=(TextView)view.findViewById(R.id.txtC);
        txtD=(TextView)view.findViewById(R.id.txtD);
        txtE=(TextView)view.findViewById(R.id.txtE);
        txtF=(TextView)view.findViewById(R.id.txtF);
        txtG=(TextView)view.findViewById(R.id.txtG);
        txtA.setTypeface(fBold);
        txtB.setTypeface(fBold);
        txtC.setTypeface(fBold);
        txtE.setTypeface(fBold);
        txtD.setTypeface(fBold);
        txtF.setTypeface(fBold);
        txtG.setTypeface(fBold);

        // Index into Vocabulary.other for the chosen interface language
        String chosenLng = DataManager.dm().sharedGet.getString("language", "fr");
        // There is no default branch: an unlisted language code leaves currentLng unchanged, so on
        // first creation it stays 0, the same index as "fr", which is also the value used when no
        // language is saved.
        switch (chosenLng) {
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

        ArrayList<Vocabulary> vocabulary=DataManager.dm().currentData.get(18).lessonVocabulary;

        for(int i=0;i<vocabulary.size();i++) {
            Vocabulary voc = vocabulary.get(i);

            // Matching uses the exact stored key, including its $verb$ suffix. If a key occurs
            // more than once the last match wins, and if none matches the view keeps its layout
            // text. Example: with "de" saved, currentLng is 1 and txtA shows "ginn ☞ " followed by
            // other[1].
            if(voc.lux.equals("ginn$verb$")) {
                txtA.setText("ginn ☞ "+voc.other[currentLng]);
            }else if(voc.lux.equals("goen$verb$")) {
                txtB.setText("goen ☞ " + voc.other[currentLng]);
            }
        }

        // txtD and txtF receive only the font above, not text.
        txtC.setText(DataManager.dm().getInternationalText("id_lecon19_3a"));
        txtE.setText(DataManager.dm().getInternationalText("id_lecon19_3c"));
        txtG.setText(DataManager.dm().getInternationalText("id_lecon19_3b"));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(isVisibleToUser&&this.isAdded()){
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l19_explanation_part_3");
        }else if(isAdded()){
        }
    }

    @Override
    public void onClick(View view) {

    }
}
