/*
 * Shows the sixth explanation page of lesson 22 in a theorie_pager pager. Four text views from the
 * layout get the futura font, and the first gets localized text looked up by key in DataManager.
 * Whenever the page becomes visible, the host activity raises the score and plays the part 6
 * audio.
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

public class lesson22_6_activity extends Fragment implements View.OnClickListener {

    TextView txtA, txtB, txtC, txtD;
    Utils utils;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.lesson22_6_activity, container, false);
        // createFromAsset throws when futura.ttf is not in the assets, and it needs getActivity to
        // be non-null, which holds during onCreateView.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = view.findViewById(R.id.txtA); txtB = view.findViewById(R.id.txtB); txtC = view.findViewById(R.id.txtC); txtD = view.findViewById(R.id.txtD);
        txtA.setTypeface(tf); txtB.setTypeface(tf); txtC.setTypeface(tf); txtD.setTypeface(tf);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon22_6a"));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This context is the only link to the host. The cast in setUserVisibleHint requires it to
        // be a theorie_pager.
        this.context = context;
    }

    public void onClick(View view) { }

    //wrd aktivj iwwer viewpage
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Without isAdded, a visibility call that arrives before attachment would cast a null
        // context.
        if(isVisibleToUser && isAdded())
        {
            ((theorie_pager) context).incScore(lesson22_6_activity.this);
            ((theorie_pager) context).playSound("l22_explanation_part_6");
        }
        else if(isAdded())
        {
        }
    }
}
