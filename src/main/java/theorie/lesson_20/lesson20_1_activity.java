/*
 * Shows one translated explanation text in the Futura asset font and plays its matching audio clip
 * through the host theorie_pager.
 */
package theorie.lesson_20;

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

public class lesson20_1_activity extends Fragment implements View.OnClickListener {

    Context context;
    TextView txtA;
    Utils utils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lesson20_1_activity, container, false);
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        txtA = (TextView) rootView.findViewById(R.id.txtA);

        txtA.setTypeface(typeFace);

        // The text is looked up in DataManager by key, so the wording depends on the data and not
        // on the layout.
        txtA.setText(DataManager.dm().getInternationalText("id_lecon20_1a"));

        // At view creation the clip plays only when DataManager's shouldPlay is set, while the
        // visibility hook below plays the same clip without that check.
        if(DataManager.dm().shouldPlay) {
            ((theorie_pager)context).playSound("l20_explanation_part_1");
        }

        return rootView;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so context already holds the host when onCreateView
        // casts it.
        this.context = context;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the slide becomes visible while attached, incScore is called with this
        // fragment and the clip plays again.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l20_explanation_part_1");
        } else if(isAdded()) {
        }
    }
    @Override
    public void onClick(View v) {

    }
}
