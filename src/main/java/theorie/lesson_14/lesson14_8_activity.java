/*
 * Shows one explanation page of a lesson inside a theorie_pager. onCreateView inflates the layout,
 * gives seven text views the futura font and fills three of them with localised strings from
 * DataManager. onAttach keeps the host context. setUserVisibleHint casts that context to
 * theorie_pager to raise the score and play this page's audio whenever the page is reported
 * visible while attached.
 */
package theorie.lesson_14;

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

public class lesson14_8_activity extends Fragment implements View.OnClickListener {

    TextView txtA;
    TextView txtB;
    TextView txtC;
    TextView txtD;
    TextView txtE;
    TextView txtF;
    TextView txtG;
    /**
     * Host saved in onAttach; the casts in setUserVisibleHint need it to be a theorie_pager.
     */
    Context context;
    Utils utils;


    public lesson14_8_activity() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.lesson14_8_activity, container, false);
        // One Typeface per view creation, shared by all seven views; createFromAsset throws if
        // futura.ttf is not among the app's assets.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = (TextView)view.findViewById(R.id.txtA);
        txtB = (TextView)view.findViewById(R.id.txtB);
        txtC = (TextView)view.findViewById(R.id.txtC);
        txtD = (TextView)view.findViewById(R.id.txtD);
        txtE = (TextView)view.findViewById(R.id.txtE);
        txtF = (TextView)view.findViewById(R.id.txtF);
        txtG = (TextView)view.findViewById(R.id.txtG);
        txtA.setTypeface(font);
        txtB.setTypeface(font);
        txtC.setTypeface(font);
        txtD.setTypeface(font);
        txtE.setTypeface(font);
        txtF.setTypeface(font);
        txtG.setTypeface(font);
        // Only A, D and G get text here; B, C, E and F keep whatever the layout sets and only
        // receive the font.
        txtA.setText(DataManager.dm().getInternationalText("id_lecon14_8a"));
        txtD.setText(DataManager.dm().getInternationalText("id_lecon14_8b"));
        txtG.setText(DataManager.dm().getInternationalText("id_lecon14_8c"));

        return view;
    }


    public void onClick(View v) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded() guards the cast, since the hint can arrive before onAttach while context is
        // still null. A page that becomes visible again calls incScore and playSound again.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager) context).incScore(this);
            ((theorie_pager) context).playSound("l14_explanation_part_8");
        } else {
            if (isAdded()) {}
        }
    }
}
