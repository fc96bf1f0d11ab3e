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

/**
 * Page two of lesson 16. It only shows localized text and starts its sound when it becomes
 * visible.
 */
public class lesson16_2_activity extends Fragment implements View.OnClickListener  {

    Utils utils;
    Context context;
    TextView txtA;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lesson16_2_activity, container, false);
        Typeface myTypeface = Typeface.createFromAsset(this.getActivity().getAssets(), "futura.ttf");
        utils = new Utils();
        txtA = (TextView) view.findViewById(R.id.txtA);
        txtA.setTypeface(myTypeface);
        // The key passed to getInternationalText selects the text for this page, so it must match this
        // page number.
        txtA.setText(DataManager.dm().getInternationalText("id_lecon16_2a"));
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
            ((theorie_pager) context).playSound("l16_explanation_part_2");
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
