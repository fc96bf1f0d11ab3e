/*
 * Builds a single-label theory page. The label's text comes from the key id_lecon1_8a and its font
 * from futura.ttf. On each visible event from the pager, the host saved by onAttach receives
 * incScore with this fragment and plays l1_explanation_part_5. The host must be a theorie_pager.
 */
package theorie.lesson_1;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import melvevik.julienkessels.com.melvevik.R;

import extensions.Utils;

import model.DataManager;

import theorie.theorie_pager;

public class lesson1_8_activity extends Fragment implements View.OnClickListener {

    TextView txtA;

    Context context;
    Utils utils;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // retrieve main view
        ViewGroup v = (ViewGroup)inflater.inflate(R.layout.lesson1_8_activity,container, false);
        utils = new Utils();

        // The font is read from assets on every call. The attached activity supplies the asset
        // manager.
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(),  "futura.ttf");

        txtA = (TextView) v.findViewById(R.id.txtA);
        txtA.setTypeface(custom_font);
        txtA.setText(DataManager.dm().getInternationalText("id_lecon1_8a"));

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
        // isAdded() keeps the casts away from a null context when the hint comes before
        // attachment. Each time the page is shown again, the score call and the sound repeat.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(lesson1_8_activity.this);
            ((theorie_pager)context).playSound("l1_explanation_part_5");

        }
        else {
            if (isAdded()) {

            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
