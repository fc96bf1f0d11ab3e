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

import theorie.theorie_pager;

/**
 * Fourth lesson 17 page; its text comes entirely from the layout, so only the font is set here.
 */
public class lesson17_4_activity extends Fragment implements View.OnClickListener {

    TextView txtB, txtC, txtD, txtE, txtF, txtG, txtH, txtI;

    Utils utils;
    Context context;

    /**
     * Inflates the view with the corresponding layout and sets up the view (typeface).
     * @param inflater The XML decoding/inflating object.
     * @param container The Parent ViewGroup for this object.
     * @param savedInstanceState Previous saved state of the object.
     * @return The inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // access layout
        View view = inflater.inflate(R.layout.lesson17_4_activity, container, false);

        // Create and assign fonts
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");

        // The Utils instance is created but not used in this class.
        utils = new Utils();

        // assign UI elements

        txtH = view.findViewById(R.id.txtH);
        txtB = view.findViewById(R.id.txtB);
        txtC = view.findViewById(R.id.txtC);
        txtD = view.findViewById(R.id.txtD);
        txtE = view.findViewById(R.id.txtE);
        txtF = view.findViewById(R.id.txtF);
        txtG = view.findViewById(R.id.txtG);
        txtI = view.findViewById(R.id.txtI);

        // Every label gets the asset font in code; a label added to the layout also needs a lookup
        // and setTypeface call here, or it keeps the default font.
        txtH.setTypeface(tf);
        txtB.setTypeface(tf);
        txtC.setTypeface(tf);
        txtD.setTypeface(tf);
        txtE.setTypeface(tf);
        txtF.setTypeface(tf);
        txtG.setTypeface(tf);
        txtI.setTypeface(tf);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // The visibility hint can arrive while the fragment is not attached, so the check comes
        // before the cast on context.
        if (visible && isAdded())
        {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l17_explanation_part_4");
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
