/*
 * Ninth lesson 21 page. It draws one text view in futura.ttf filled with the localized text for
 * id_lecon21_9a, and it credits the score and plays the part 9 audio through the theorie_pager
 * host whenever the page becomes visible.
 */
package theorie.lesson_21;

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

public class lesson21_9_activity extends Fragment implements View.OnClickListener{

    Utils utils;
    TextView txtA;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lesson21_9_activity, container, false);
        Typeface titleFont = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");

        utils = new Utils();

        txtA = (TextView)rootView.findViewById(R.id.txtA);
        txtA.setTypeface(titleFont);

        // DataManager.dm() supplies the text for the current language by key, so the wording comes
        // from its data, not from the layout.
        txtA.setText(DataManager.dm().getInternationalText("id_lecon21_9a"));

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The stored context is cast to theorie_pager later, so this page only works under that
        // host.
        this.context = context;
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isAdded ensures context was set in onAttach before the cast runs.
        if(isVisibleToUser && isAdded())
        {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l21_explanation_part_9");
        }else if(isAdded())
        {

        }
    }

}
