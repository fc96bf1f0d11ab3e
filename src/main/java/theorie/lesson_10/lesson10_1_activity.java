/*
 * Shows the first lesson 10 page inside the theorie_pager host. Its one label gets the futura.ttf
 * asset font and the DataManager text for key id_lecon10_1a. The context stored in onAttach is
 * cast to theorie_pager for sound and scoring, so any other host makes the cast throw
 * ClassCastException.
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

public class lesson10_1_activity extends Fragment implements View.OnClickListener {

    Context context;
    TextView txtA;
    Utils utils;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.lesson10_1_activity,container,false);
        Typeface font = Typeface.createFromAsset( getActivity().getAssets(), "futura.ttf");
        utils = new Utils();
        txtA = (TextView) view.findViewById(R.id.txtA);

        txtA.setTypeface(font);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon10_1a"));

        // onAttach runs before onCreateView, so context is set here. intro10 plays at build time
        // only while the shared shouldPlay flag is true, and plays again below on each visible
        // hint.
        if(DataManager.dm().shouldPlay) {
            ((theorie_pager)context).playSound("intro10");
        }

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

        // isAdded() stays false until after onAttach, so this guard keeps the casts from hitting a
        // null context when the hint arrives before attachment.
        if (isVisibleToUser && isAdded()) {

            ((theorie_pager) context).incScore(this);
            ((theorie_pager) context).playSound("intro10");


        } else if (isAdded()) {


        }
    }
}
