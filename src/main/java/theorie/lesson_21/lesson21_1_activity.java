/*
 * Shows the first page of lesson 21 inside a theorie_pager host. onAttach stores the host context,
 * and onCreateView inflates the layout, draws its one text view in futura.ttf and fills it with
 * the localized text for id_lecon21_1a. setUserVisibleHint then credits the score and plays the
 * part 1 audio whenever the page becomes visible.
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

public class lesson21_1_activity extends Fragment implements View.OnClickListener{

    Utils utils;
    TextView txtA;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lesson21_1_activity, container, false);
        Typeface titleFont = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");

        utils = new Utils();

        txtA = (TextView)rootView.findViewById(R.id.txtA);
        txtA.setTypeface(titleFont);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon21_1a"));

        // When the DataManager flag shouldPlay is set, the part 1 audio also starts at view
        // creation, not only from the visibility callback. onAttach has already stored context by
        // this point in the lifecycle.
        if (DataManager.dm().shouldPlay) {
            ((theorie_pager)context).playSound("l21_explanation_part_1");
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts in this class assume the host activity is a theorie_pager and would throw
        // ClassCastException otherwise.
        this.context = context;
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isAdded protects the cast, since the hint can arrive before onAttach has stored context.
        if(isVisibleToUser && isAdded())
        {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l21_explanation_part_1");
        }else if(isAdded())
        {

        }
    }

}
