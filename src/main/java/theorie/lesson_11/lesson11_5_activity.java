/*
 * Shows the fifth lesson 11 page in the theorie_pager host. Its one label only gets the futura.ttf
 * asset font and keeps the text set in its layout, since no DataManager text is read here.
 * Becoming visible after attachment credits the host's score and plays l11_explanation_part_4.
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

import theorie.theorie_pager;

public class lesson11_5_activity extends Fragment implements View.OnClickListener {

    Context context;
    TextView txt1;

    Utils utils;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The font comes from getActivity()'s assets, and getActivity() is non-null while
        // onCreateView runs because the fragment is attached.
        View view = inflater.inflate(R.layout.lesson11_5_activity, container, false);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();
        txt1 = (TextView) view.findViewById(R.id.txt1);


        txt1.setTypeface(font);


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

        // Runs on every visible hint while attached, so returning to this page calls incScore and
        // playSound again.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager) context).incScore(this);
            ((theorie_pager) context).playSound("l11_explanation_part_4");


        } else if (isAdded()) {


        }
    }
}
