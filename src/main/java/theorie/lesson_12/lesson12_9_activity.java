/*
 * Builds a lesson page fragment whose texts come only from its layout: onCreateView inflates it
 * and sets the asset font on three text views. onAttach keeps the host context, and
 * setUserVisibleHint casts it to theorie_pager to credit the page and play this page's clip
 * whenever the page becomes visible.
 */
package theorie.lesson_12;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import melvevik.julienkessels.com.melvevik.R;

import extensions.Utils;

import theorie.theorie_pager;

public class lesson12_9_activity  extends Fragment implements View.OnClickListener {

    Context context;
    Utils utils;
    TextView txtA, txtB, txtC;

    public lesson12_9_activity() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.lesson12_9_activity, container, false);
        // The font is loaded from the app assets each time the view is created, and the call
        // throws if futura.ttf cannot be loaded.
        Typeface myCustomFont = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");

        utils = new Utils();

        txtA = v.findViewById(R.id.txtA);
        txtB = v.findViewById(R.id.txtB);
        txtC = v.findViewById(R.id.txtC);

        txtA.setTypeface(myCustomFont);
        txtB.setTypeface(myCustomFont);
        txtC.setTypeface(myCustomFont);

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
        // Runs on every switch to visible, so paging back here calls incScore and playSound again.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l12_explanation_part_9");
        }
    }

    @Override
    public void onClick(View view) {

    }
}
