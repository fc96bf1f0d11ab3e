/*
 * Shows one lesson 11 theory page. It inflates its layout and fills txtA, in the futura font, with
 * the text for key id_lecon11_4a in the current language. When the pager marks the page visible
 * while it is attached, the page asks the host theorie_pager to count it through incScore and then
 * to play its sound.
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

/**
 * Lesson 11 page with one localized text; visibility plays l11_explanation_part_3.
 */
public class lesson11_4_activity extends Fragment implements View.OnClickListener {

    Context context;
    TextView txtA;

    Utils utils;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.lesson11_4_activity,container,false);
        Typeface font = Typeface.createFromAsset( getActivity().getAssets(), "futura.ttf");
        utils = new Utils();
        txtA = (TextView) view.findViewById(R.id.txtA);

        txtA.setTypeface(font);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon11_4a"));

        return view;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onAttach(@NonNull Context activity) {
        super.onAttach(activity);

        // The host is kept so the visibility callback can reach it. The callback casts it to
        // theorie_pager, so this page works only inside that activity.
        context = activity;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // setUserVisibleHint can arrive before onAttach, while context is still null; the isAdded
        // check keeps the cast and the calls from running then.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager) context).incScore(this);
            ((theorie_pager) context).playSound("l11_explanation_part_3");

        } else if (isAdded()) {

        }
    }
}
