/*
 * Single-text lesson page: onCreateView fills one view in the futura.ttf face from DataManager,
 * onAttach stores the host context, and setUserVisibleHint later uses that context to report the
 * page to theorie_pager and play its sound.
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

public class lesson12_2_activity extends Fragment implements View.OnClickListener {

    Utils utils;
    TextView txtA;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is not attached here; the pager attaches it, and container only provides layout
        // parameters.
        View rootView = inflater.inflate(R.layout.lesson12_2_activity, container, false);

        // Needs futura.ttf in the assets folder, or createFromAsset throws before any text is set.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = (TextView) rootView.findViewById(R.id.txtA);
        
        txtA.setTypeface(font);

        // The key must resolve in DataManager for the chosen language, or the view shows whatever
        // getInternationalText returns for a missing id.
        txtA.setText(DataManager.dm().getInternationalText("id_lecon12_2a"));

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
        // isAdded keeps the cast from running before onAttach has stored the context. Each return
        // to this page repeats incScore and the sound.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager) this.context).incScore(this);
            ((theorie_pager) this.context).playSound("l12_explanation_part_2");
        }
    }
}
