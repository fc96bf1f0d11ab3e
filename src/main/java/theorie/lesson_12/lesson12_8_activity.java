/*
 * Shows one lesson page as a fragment inside the theorie_pager host. onCreateView inflates the
 * page layout, applies the asset font to three text views and fills txtB from DataManager.
 * onAttach stores the host context, which setUserVisibleHint later casts to theorie_pager to
 * credit the page and request this page's audio clip.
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

import model.DataManager;

import theorie.theorie_pager;

public class lesson12_8_activity  extends Fragment implements View.OnClickListener {

    Context context;
    Utils utils;
    TextView txtA, txtB, txtC;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, so keep
     * it when adding fields.
     */
    public lesson12_8_activity() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.lesson12_8_activity, container, false);
        Typeface myCustomFont = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");

        utils = new Utils();

        txtA = v.findViewById(R.id.txtA);
        txtB = v.findViewById(R.id.txtB);
        txtC = v.findViewById(R.id.txtC);

        txtA.setTypeface(myCustomFont);
        txtB.setTypeface(myCustomFont);
        txtC.setTypeface(myCustomFont);

        txtB.setText(DataManager.dm().getInternationalText("id_lecon12_8a"));
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the fragment is attached, while context is still
        // null, and isAdded() keeps the casts below from running then.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l12_explanation_part_8");
        }
    }

    @Override
    public void onClick(View view) {

    }
}
