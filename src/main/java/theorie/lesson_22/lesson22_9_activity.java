/*
 * Shows the ninth explanation page of lesson 22 in a theorie_pager pager. It fills the layout's
 * single text view with localized text from DataManager in the futura font. Every time the page
 * turns visible, it raises the host's score and plays the part 9 audio.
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

public class lesson22_9_activity extends Fragment implements View.OnClickListener {

    TextView txtA;
    Utils utils;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout must provide txtA, since it is the only view this page binds and styles.
        View view = inflater.inflate(R.layout.lesson22_9_activity, container, false);
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = view.findViewById(R.id.txtA);  txtA.setTypeface(tf);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon22_9a"));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host stored here must be a theorie_pager, because setUserVisibleHint casts it to
        // call incScore and playSound.
        this.context = context;
    }

    public void onClick(View view) { }

    //wrd aktivj iwwer viewpage
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded ensures onAttach has run, so the cast below never sees a null context.
        if(isVisibleToUser && isAdded())
        {
            ((theorie_pager) context).incScore(lesson22_9_activity.this);
            ((theorie_pager) context).playSound("l22_explanation_part_9");
        }
        else if(isAdded())
        {
        }
    }
}
