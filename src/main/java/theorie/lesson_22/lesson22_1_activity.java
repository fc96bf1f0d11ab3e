/*
 * Shows the first explanation page of lesson 22 as a fragment inside a pager whose host activity
 * is a theorie_pager. onCreateView inflates the layout, applies the futura font and fills the
 * single text view with localized text from DataManager, while onAttach keeps the host context.
 * setUserVisibleHint casts that context back to theorie_pager to add to the score and play this
 * page's audio whenever the page turns visible.
 */
package theorie.lesson_22;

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

public class lesson22_1_activity extends Fragment implements View.OnClickListener {

    TextView txtA;
    Utils utils;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.lesson22_1_activity, container, false);
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = view.findViewById(R.id.txtA);  txtA.setTypeface(tf);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon22_1a"));

        // Audio starts at view creation only when DataManager's shouldPlay flag is set; the
        // visibility callback plays the same clip on its own.
        if(DataManager.dm().shouldPlay) ((theorie_pager) context).playSound("l22_explanation_part_1");

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void onClick(View view) { }

    //wrd aktivj iwwer viewpage
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && isAdded())
        {
            ((theorie_pager) context).incScore(lesson22_1_activity.this);
            ((theorie_pager) context).playSound("l22_explanation_part_1");
        }
        else if(isAdded())
        {
        }
    }
}
