/*
 * Shows one lesson page inside the theorie_pager host. onCreateView inflates the layout, gives
 * four text views the futura.ttf face and fills them with language-dependent texts from
 * DataManager, while onAttach keeps the host context. When the page becomes visible,
 * setUserVisibleHint uses that stored context to credit the page and start its sound, so it
 * depends on onAttach having run first.
 */
package theorie.lesson_12;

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

public class lesson12_1_activity extends Fragment implements View.OnClickListener {

    Utils utils;
    TextView txtA, txtB, txtC, txtD;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the pager adds the returned view itself; container only
        // supplies the layout parameters.
        View rootView = inflater.inflate(R.layout.lesson12_1_activity, container, false);

        // createFromAsset throws if futura.ttf is missing from the assets folder, and the face is
        // loaded again on every view creation.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = (TextView) rootView.findViewById(R.id.txtA);
        txtB = (TextView) rootView.findViewById(R.id.txtB);
        txtC = (TextView) rootView.findViewById(R.id.txtC);
        txtD = (TextView) rootView.findViewById(R.id.txtD);
        
        txtA.setTypeface(font);
        txtB.setTypeface(font);
        txtC.setTypeface(font);
        txtD.setTypeface(font);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon12_1a"));
        txtB.setText(DataManager.dm().getInternationalText("id_lecon12_1b"));
        txtC.setText(DataManager.dm().getInternationalText("id_lecon12_1c"));
        txtD.setText(DataManager.dm().getInternationalText("id_lecon12_1d"));

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept only for the host calls in setUserVisibleHint.
        this.context = context;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can send this hint before the fragment is attached, while context is still
        // null; isAdded blocks that case. The cast requires the hosting activity to be a
        // theorie_pager, and both calls run again each time the page is shown.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager) this.context).incScore(this);
            ((theorie_pager) this.context).playSound("l12_explanation_part_1");
        }
    }
}
