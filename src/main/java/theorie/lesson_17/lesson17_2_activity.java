/*
 * Builds one explanation page of a theorie_pager lesson: it inflates the layout, applies a font
 * asset to five text views and fills them with a localized intro, two fixed colored phrases, and
 * two words with translations from the lesson's vocabulary data. The host context saved in
 * onAttach is cast to theorie_pager. When the page becomes visible, that host is asked to raise
 * the score and play this page's sound.
 */
package theorie.lesson_17;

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

import java.util.ArrayList;

import model.DataManager;
import model.Vocabulary;

import theorie.theorie_pager;

public class lesson17_2_activity extends Fragment implements View.OnClickListener{

    TextView txtA, txtB, txtC, txtD, txtE;

    Utils utils;
    Context context;
    /**
     * Index into each Vocabulary's other array, chosen from the stored language code in
     * onCreateView.
     */
    int currentLng;

    /**
     * Inflates the view with the corresponding layout and sets up the view (typeface etc.).
     * @param inflater The XML decoding/inflating object.
     * @param container The Parent ViewGroup for this object.
     * @param savedInstanceState Previous saved state of the object.
     * @return The inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // access layout
        View view = inflater.inflate(R.layout.lesson17_2_activity, container, false);

        // Create and assign fonts
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");

        utils = new Utils();

        // assign UI elements
        txtA = view.findViewById(R.id.txtA);
        txtB = view.findViewById(R.id.txtB);
        txtC = view.findViewById(R.id.txtC);
        txtD = view.findViewById(R.id.txtD);
        txtE = view.findViewById(R.id.txtE);

        txtA.setTypeface(tf);
        txtB.setTypeface(tf);
        txtC.setTypeface(tf);
        txtD.setTypeface(tf);
        txtE.setTypeface(tf);

        // set texts
        txtA.setText(DataManager.dm().getInternationalText("id_lecon17_2a"));

        // The font tags color the two text parts white and the ending between them orange, so
        // Html.fromHtml yields a styled span rather than plain text.
        txtC.setText(Html.fromHtml("<font color=#FFFFFF>☞ e schéin</font><font color=#FFA500>e </font><font color=#FFFFFF>Mantel</font>"));
        txtE.setText(Html.fromHtml("<font color=#FFFFFF>☞ e blo</font><font color=#FFA500>en </font><font color=#FFFFFF>Auto</font>"));

        // Maps the saved language code to a translation index, defaulting to "fr" when nothing is
        // stored; for example "de" gives 1, so voc.other[1] is shown. An unlisted code leaves
        // currentLng at its previous value, which is 0 on a fresh instance.
        switch (DataManager.dm().sharedGet.getString("language", "fr")) {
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

        // Index 16 is the seventeenth entry of currentData.
        ArrayList<Vocabulary> vocabulary = DataManager.dm().currentData.get(16).lessonVocabulary;

        // Every entry is checked, so a later match overwrites an earlier one; if neither word
        // occurs, txtB and txtD keep their layout text.
        for (int i = 0; i < vocabulary.size(); i++)
        {
            Vocabulary voc = vocabulary.get(i);
            if (voc.lux.equals("blo"))
                txtD.setText("blo (" + voc.other[currentLng] + ")");
            else if (voc.lux.equals("schéin"))
                txtB.setText("schéin (" + voc.other[currentLng] + ")");
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so setUserVisibleHint can reach the pager.
        this.context = context;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // The isAdded check skips calls made before the fragment is attached, when context is
        // still null.
        if (visible && isAdded())
        {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l17_explanation_part_2");
        }
    }
    /**
     * The click event listener.
     * @param v The view that was clicked.
     */
    public void onClick(View v)
    {
        // nothing
    }
}
