/*
 * Shows lesson 19's sixth explanation page. A single text view gets the futura.ttf face and a
 * localized string from DataManager. Once the pager marks the page visible, the theorie_pager host
 * (cast from the context stored in onAttach) raises the score for this fragment and plays its
 * narration sound.
 */
package theorie.lesson_19;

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

public class lesson19_6_activity extends Fragment implements View.OnClickListener {
    Context context;

    Utils utils;

    TextView txtA;






    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lesson19_6_activity, container, false);

        Typeface face = Typeface.createFromAsset(getActivity().getAssets(),
                "futura.ttf");

        utils = new Utils();

        txtA = (TextView)rootView.findViewById(R.id.txtA);

        txtA.setTypeface(face);


        txtA.setText(DataManager.dm().getInternationalText("id_lecon19_6a"));


        return rootView;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both calls need the context stored by onAttach, which isAdded ensures. A host that is
        // not a theorie_pager makes the cast throw.
        if (isVisibleToUser && isAdded()) {
            theorie_pager.class.cast(context).incScore(this);
            theorie_pager.class.cast(context).playSound("l19_explanation_part_6");
        }
        else if(isAdded()){

        }
    }

}
