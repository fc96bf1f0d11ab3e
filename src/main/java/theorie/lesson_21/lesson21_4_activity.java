/*
 * Fourth lesson 21 page. onCreateView inflates its layout, applies futura.ttf to two text views
 * and fills the first with the localized text for id_lecon21_4a. setUserVisibleHint, after an
 * isAdded check, passes this fragment to the theorie_pager host's incScore and plays the part 4
 * audio.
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

public class lesson21_4_activity extends Fragment implements View.OnClickListener{

    Utils utils;
    TextView txtA,txtB,txtC,txtD,txtE;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lesson21_4_activity, container, false);
        // The font is loaded again on every onCreateView call, for example whenever the pager
        // recreates this page's view.
        Typeface titleFont = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");

        utils = new Utils();

        txtA = (TextView)rootView.findViewById(R.id.txtA);
        txtB = (TextView)rootView.findViewById(R.id.txtB);
        txtA.setTypeface(titleFont);
        txtB.setTypeface(titleFont);


        txtA.setText(DataManager.dm().getInternationalText("id_lecon21_4a"));

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isAdded ensures onAttach has stored context before it is cast; the host must be a
        // theorie_pager.
        if(isVisibleToUser && isAdded())
        {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l21_explanation_part_4");
        }else if(isAdded())
        {

        }
    }

}
