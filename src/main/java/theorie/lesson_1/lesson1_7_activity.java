/*
 * Presents a theory page with a single label. Its text comes from the key id_lecon1_7a and its
 * font from the futura.ttf asset. When the page becomes visible in the pager, the host
 * theorie_pager saved in onAttach gets incScore with this fragment and plays
 * l1_explanation_part_4. A host of any other type makes that cast fail.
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

public class lesson1_7_activity extends Fragment implements View.OnClickListener {

    TextView txtA;

    Context context;
    Utils utils;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // retrieve main view
        ViewGroup v = (ViewGroup)inflater.inflate(R.layout.lesson1_7_activity,container, false);
        utils = new Utils();

        // The font is created from assets each time the view is built. getActivity() cannot be
        // null during onCreateView.
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(),  "futura.ttf");

        txtA = (TextView) v.findViewById(R.id.txtA);
        txtA.setTypeface(custom_font);
        txtA.setText(DataManager.dm().getInternationalText("id_lecon1_7a"));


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
        // The visibility hint can arrive before the fragment is attached. Without isAdded(),
        // context would still be null here. Every time the page is shown again, both calls run
        // again.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(lesson1_7_activity.this);
            ((theorie_pager)context).playSound("l1_explanation_part_4");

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
