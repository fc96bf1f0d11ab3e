package theorie.lesson_17;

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
 * One page of the lesson 17 theory pager; it only shows text and reports to the hosting
 * theorie_pager when it becomes visible.
 */
public class lesson17_1_activity extends Fragment implements View.OnClickListener{

    TextView txtA;

    Utils utils;
    Context context;

    /**
     * Inflates the view with the corresponding layout and sets up the view (typeface etc.).
     * @param inflater The XML decoding/inflating object.
     * @param container The Parent ViewGroup for this object.
     * @param savedInstanceState Previous saved state of the object.
     * @return The inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // access layout
        View view = inflater.inflate(R.layout.lesson17_1_activity, container, false);

        // Create and assign fonts
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");

        utils = new Utils();

        // assign UI elements
        txtA = view.findViewById(R.id.txtA);

        txtA.setTypeface(tf);

        // set texts
        txtA.setText(DataManager.dm().getInternationalText("id_lecon17_1a"));

        // This sound plays during view creation as well as in setUserVisibleHint, so the first
        // page can start its audio even when no visibility change arrives for it.
        if (DataManager.dm().shouldPlay) {
            ((theorie_pager) context).playSound("l17_explanation_part_1");
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so the visibility callback can reach the host; the casts to theorie_pager assume
        // the fragment is only attached to that activity.
        this.context = context;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // isAdded guards against the hint arriving before onAttach has stored the context, which
        // would make the cast below fail on null.
        if (visible && isAdded())
        {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l17_explanation_part_1");
        }
    }
    /**
     * The click event listener.
     * @param v The view that was clicked.
     */
    public void onClick(View v)
    {
        // nothing
    }
}
