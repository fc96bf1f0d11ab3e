/*
 * Shows a theory page with two labels. Each label gets the futura.ttf font and the text for its
 * key, id_lecon1_9a or id_lecon1_9b. When the pager makes the page visible, the host saved in
 * onAttach gets incScore with this fragment and plays l1_explanation_part_6. The host must be a
 * theorie_pager for those casts.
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

public class lesson1_9_activity extends Fragment implements View.OnClickListener {

    TextView txtA;
    TextView txtB;

    Context context;
    Utils utils;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // retrieve main view
        ViewGroup v = (ViewGroup)inflater.inflate(R.layout.lesson1_9_activity,container, false);
        utils = new Utils();

        // This one font object is shared by both labels. It is loaded again from assets each time
        // the view is created.
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(),  "futura.ttf");

        txtA = (TextView) v.findViewById(R.id.txtA);
        txtB = (TextView) v.findViewById(R.id.txtB);
        txtA.setText(DataManager.dm().getInternationalText("id_lecon1_9a"));
        txtA.setTypeface(custom_font);
        txtB.setTypeface(custom_font);
        txtB.setText(DataManager.dm().getInternationalText("id_lecon1_9b"));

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
        // The hint can come before onAttach has set context, so isAdded() gates the casts. Both
        // calls run again each time the page returns to view.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(lesson1_9_activity.this);
            ((theorie_pager)context).playSound("l1_explanation_part_6");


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
