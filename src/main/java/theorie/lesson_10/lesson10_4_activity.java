/*
 * Shows the fourth lesson 10 page in the theorie_pager host. Four labels receive the futura.ttf
 * asset font, but only txtA is filled, with the translated text for key id_lecon10_4a, while txt1
 * to txt3 show the text from their layout. Each time the page becomes visible while attached, it
 * reports itself to the host's score and plays l10_explanation_part_3.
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

public class lesson10_4_activity extends Fragment implements View.OnClickListener {

    Context context;
    TextView txtA,txt1,txt2,txt3;

    Utils utils;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Passing false leaves adding the returned view to container to the fragment manager,
        // which does so after onCreateView returns.
        View view = inflater.inflate(R.layout.lesson10_4_activity,container,false);
        Typeface font = Typeface.createFromAsset( getActivity().getAssets(), "futura.ttf");
        utils = new Utils();
        txtA = (TextView) view.findViewById(R.id.txtA);
        txt1 = (TextView) view.findViewById(R.id.txt1);
        txt2 = (TextView) view.findViewById(R.id.txt2);
        txt3 = (TextView) view.findViewById(R.id.txt3);

        txtA.setTypeface(font);
        txt1.setTypeface(font);
        txt2.setTypeface(font);
        txt3.setTypeface(font);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon10_4a"));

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

        // Both calls go through the context saved in onAttach, which isAdded() guarantees is
        // present, and a host that is not a theorie_pager makes the cast throw.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager) context).incScore(this);
            ((theorie_pager) context).playSound("l10_explanation_part_3");

        } else if (isAdded()) {


        }
    }
}
