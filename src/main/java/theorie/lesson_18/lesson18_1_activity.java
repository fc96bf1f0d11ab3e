/*
 * Shows the first page of lesson 18 inside the theory pager: onCreateView inflates the page
 * layout, applies the Futura font from the app assets and fills the single text view with
 * DataManager's localized text. onAttach keeps the host context, which setUserVisibleHint later
 * casts to theorie_pager to raise the score and play this page's audio each time the page becomes
 * visible.
 */
package theorie.lesson_18;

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

import model.DataManager;

import theorie.theorie_pager;

public class lesson18_1_activity extends Fragment implements View.OnClickListener {

    Utils utils;

    Context context;
    TextView txtA;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.lesson18_1_activity,container,false);

        Typeface fBold = Typeface.createFromAsset(getActivity().getAssets(),"futura.ttf");
        utils=new Utils();

        txtA=(TextView)view.findViewById(R.id.txtA);
        txtA.setTypeface(fBold);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon18_1a"));

        // Playback at view creation depends on DataManager's shouldPlay flag, while the visibility
        // path below plays the same clip without checking it.
        if(DataManager.dm().shouldPlay) ((theorie_pager)context).playSound("l18_explanation_part_1");

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The isAdded() check keeps the cast from running before the fragment is attached, when
        // context would still be null.
        if(isVisibleToUser&&this.isAdded()){
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l18_explanation_part_1");
        }else if(isAdded()){
        }
    }

    @Override
    public void onClick(View view) {

    }
}
