/*
 * Shows the third lesson 11 page in the theorie_pager host. Three labels get the futura.ttf asset
 * font: txtA repeats a text from the previous page, txtB gets the text for key id_lecon11_3a, and
 * txt1 keeps its layout text. Becoming visible after attachment credits the host's score and plays
 * l11_explanation_part_2.
 */
package theorie.lesson_11;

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

public class lesson11_3_activity extends Fragment implements View.OnClickListener {

    Context context;
    TextView txtA,txtB,txt1;

    Utils utils;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.lesson11_3_activity,container,false);
        Typeface font = Typeface.createFromAsset( getActivity().getAssets(), "futura.ttf");
        utils = new Utils();
        txtA = (TextView) view.findViewById(R.id.txtA);
        txtB = (TextView) view.findViewById(R.id.txtB);
        txt1 = (TextView) view.findViewById(R.id.txt1);

        txtA.setTypeface(font);
        txt1.setTypeface(font);
        txtB.setTypeface(font);

        // Reuses key id_lecon11_2c, the same text lesson11_2_activity puts in txtC, prefixed with
        // a number, so if that text is X the label reads "1) X".
        txtA.setText("1) "+DataManager.dm().getInternationalText("id_lecon11_2c"));
        txtB.setText(DataManager.dm().getInternationalText("id_lecon11_3a"));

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

        // The isAdded() guard means onAttach has stored the context before it is cast.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager) context).incScore(this);


            ((theorie_pager) context).playSound("l11_explanation_part_2");


        } else if (isAdded()) {


        }
    }
}
