/*
 * Shows the fifth lesson 10 page in the theorie_pager host. A single label gets the futura.ttf
 * asset font and the translated text for key id_lecon10_5a. Whenever the page becomes visible
 * after attachment, it is credited to the host's score and the l10_explanation_part_4 sound plays.
 */
package theorie.lesson_10;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import melvevik.julienkessels.com.melvevik.R;

import extensions.Utils;

import model.DataManager;

import theorie.theorie_pager;

public class lesson10_5_activity extends Fragment implements View.OnClickListener {

    Context context;
    TextView txtA;

    Utils utils;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.lesson10_5_activity,container,false);
        Typeface font = Typeface.createFromAsset( getActivity().getAssets(), "futura.ttf");
        utils = new Utils();
        // The cast assumes R.id.txtA in this layout is a TextView, and a missing id yields null,
        // so the setTypeface call below would throw.
        txtA = (TextView) view.findViewById(R.id.txtA);

        txtA.setTypeface(font);

        // getInternationalText returns the text for the key; the key must exist for a meaningful
        // label.
        txtA.setText(DataManager.dm().getInternationalText("id_lecon10_5a"));

        return view;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onAttach(@NonNull Context activity) {
        super.onAttach(activity);

        context = activity;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // incScore runs before playSound, and neither runs while the fragment is detached, when
        // context may still be null.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager) context).incScore(this);
            ((theorie_pager) context).playSound("l10_explanation_part_4");


        } else if (isAdded()) {


        }
    }
}
