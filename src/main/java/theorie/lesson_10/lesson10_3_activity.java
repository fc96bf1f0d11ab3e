/*
 * Shows the third lesson 10 page in the theorie_pager host. Three labels get the futura.ttf asset
 * font: txtA and txtB get the translated texts for keys id_lecon10_3a and id_lecon10_3b, and txt1
 * keeps whatever text its layout defines. Becoming visible reports the page to the host's score
 * and plays the l10_explanation_part_2 sound. Unlike the first page, nothing plays when the view
 * is built.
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

public class lesson10_3_activity extends Fragment implements View.OnClickListener {

    Context context;
    TextView txtA,txtB,txt1;

    Utils utils;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.lesson10_3_activity,container,false);
        // Loads the font from assets on every view creation, and createFromAsset throws a
        // RuntimeException if futura.ttf is absent.
        Typeface font = Typeface.createFromAsset( getActivity().getAssets(), "futura.ttf");
        utils = new Utils();
        txtA = (TextView) view.findViewById(R.id.txtA);
        txtB = (TextView) view.findViewById(R.id.txtB);
        txt1 = (TextView) view.findViewById(R.id.txt1);

        txtA.setTypeface(font);
        txt1.setTypeface(font);
        txtB.setTypeface(font);


        txtA.setText(DataManager.dm().getInternationalText("id_lecon10_3a"));
        txtB.setText(DataManager.dm().getInternationalText("id_lecon10_3b"));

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

        // The isAdded() check ensures onAttach has already stored the context that the casts below
        // rely on.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager) context).incScore(this);
            ((theorie_pager) context).playSound("l10_explanation_part_2");

        } else if (isAdded()) {


        }
    }
}
