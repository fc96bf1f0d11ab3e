/*
 * Shows one theory page as a fragment. It inflates the page layout, sets four labels in a font
 * loaded from assets, and fills them with texts looked up by key. When the pager makes the page
 * visible, the host activity gets this fragment through incScore and plays the page's sound clip.
 * onAttach must run first because it stores the host in context, and the host must be a
 * theorie_pager or the cast fails.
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

public class lesson1_5_activity extends Fragment implements View.OnClickListener {

    TextView txtA;
    TextView txtB;
    TextView txtC;
    TextView txtD;

    Context context;
    Utils utils;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // retrieve main view
        ViewGroup v = (ViewGroup)inflater.inflate(R.layout.lesson1_5_activity,container, false);
        utils = new Utils();

        txtA = (TextView) v.findViewById(R.id.txtA);
        txtB = (TextView) v.findViewById(R.id.txtB);
        txtC = (TextView) v.findViewById(R.id.txtC);
        txtD = (TextView) v.findViewById(R.id.txtD);

        // The font is loaded from assets again on each view creation. getActivity() is non-null
        // here because the view is only created while the fragment is attached.
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(),  "futura.ttf");

        txtA.setTypeface(custom_font);
        txtB.setTypeface(custom_font);
        txtC.setTypeface(custom_font);
        txtD.setTypeface(custom_font);

        txtA.setText(DataManager.dm().getInternationalText("id_masculin"));
        txtB.setText(DataManager.dm().getInternationalText("id_feminin"));
        txtC.setText(DataManager.dm().getInternationalText("id_neutre"));
        txtD.setText(DataManager.dm().getInternationalText("id_lecon1_5a"));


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
        // setUserVisibleHint can be called before attachment, while context is still null, so
        // isAdded() guards both casts. Both calls run again each time the page becomes visible.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(lesson1_5_activity.this);
            ((theorie_pager)context).playSound("l1_explanation_part_2");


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
