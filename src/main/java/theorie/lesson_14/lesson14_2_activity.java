/*
 * Renders the second lesson-14 page: two localized paragraphs and four example rows built from
 * inline HTML, each a coloured leading word followed by a white noun and a bracketed letter. When
 * the page becomes visible in the pager, it reports to theorie_pager's incScore and plays the
 * part-2 explanation sound. The visibility handler casts the context saved in onAttach, so
 * attachment has to come first.
 */
package theorie.lesson_14;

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

public class lesson14_2_activity extends Fragment implements View.OnClickListener {

    Context context;

    //Variables
    TextView txtA;
    TextView txtB;

    /**
     * Example rows. Their font colours recur on later pages for the same bracketed letter; for
     * example, #FF1493 goes with (F) here and with the meng/deng rows of the feminine page.
     */
    TextView txtC;
    TextView txtD;
    TextView txtE;
    TextView txtF;

    Utils utils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lesson14_2_activity, container, false);

        // Loaded from the app's assets on every view creation. The layout must define all six ids,
        // because a missing one returns null and the setTypeface call below then dereferences it.
        Typeface myFont = Typeface.createFromAsset(getActivity().getAssets(),"futura.ttf");
        utils = new Utils();

        txtA = (TextView) view.findViewById(R.id.txtA);
        txtB = (TextView) view.findViewById(R.id.txtB);

        txtC = (TextView) view.findViewById(R.id.txtC);
        txtD = (TextView) view.findViewById(R.id.txtD);
        txtE = (TextView) view.findViewById(R.id.txtE);
        txtF = (TextView) view.findViewById(R.id.txtF);

        txtA.setTypeface(myFont);
        txtB.setTypeface(myFont);

        txtC.setTypeface(myFont);
        txtD.setTypeface(myFont);
        txtE.setTypeface(myFont);
        txtF.setTypeface(myFont);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon14_2a"));
        txtB.setText(DataManager.dm().getInternationalText("id_lecon14_2b"));

        // Html.fromHtml turns each font tag into a coloured span, so the two words in one TextView
        // get different colours.
        txtC.setText(Html.fromHtml("<font color=#42F647>mäin </font><font color=#FFFFFF>Auto (M)</font>"));
        txtD.setText(Html.fromHtml("<font color=#FF1493>meng </font><font color=#FFFFFF>Fra (F)</font>"));
        txtE.setText(Html.fromHtml("<font color=#FF9300>mäin </font><font color=#FFFFFF>Haus (N)</font>"));
        txtF.setText(Html.fromHtml("<font color=#F9B1B1>meng </font><font color=#FFFFFF>Kanner (PL)</font>"));

        return view;
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l14_explanation_part_2");
        }
        else if (isAdded());
    }

    @Override
    public void onClick(View v) {

    }

}
