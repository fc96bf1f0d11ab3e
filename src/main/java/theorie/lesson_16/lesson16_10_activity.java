/*
 * Shows one theory page: a single text view in the futura font with the localized text for key
 * id_lecon16_10a. Every call of setUserVisibleHint with true while the fragment is attached asks
 * the host theorie_pager to raise the score and play the intro16b sound, through the context
 * stored by onAttach.
 */
package theorie.lesson_16;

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

public class lesson16_10_activity extends Fragment implements View.OnClickListener  {

    Utils utils;
    /**
     * Host activity, stored by onAttach and null before it; it is cast to theorie_pager, so any
     * other host makes the cast throw ClassCastException.
     */
    Context context;
    TextView txtA;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the layout of page 1 of this lesson, so that layout must keep a view with id
        // txtA.
        View view = inflater.inflate(R.layout.lesson16_1_activity, container, false);
        Typeface myTypeface = Typeface.createFromAsset(this.getActivity().getAssets(), "futura.ttf");
        utils = new Utils();
        txtA = (TextView) view.findViewById(R.id.txtA);
        txtA.setTypeface(myTypeface);
        txtA.setText(DataManager.dm().getInternationalText("id_lecon16_10a"));
        return view;
    }


    //Get the context of the activity, the call comes from the extends
    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //Only execute on the fragment is loaded
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager) context).incScore(this);
            ((theorie_pager) context).playSound("intro16b");
        }
        else {
            if (isAdded()) {


            }
            else {

            }
        }
    }

    @Override
    public void onClick(View v) {



    }
}
