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
 * Fifth lesson 17 page: only the first label is localized, and the other six keep the text from
 * the layout.
 */
public class lesson17_5_activity extends Fragment implements View.OnClickListener{

    TextView txtA, txtB, txtC, txtD, txtE, txtF, txtG;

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
        View view = inflater.inflate(R.layout.lesson17_5_activity, container, false);

        // Create and assign fonts
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");

        utils = new Utils();

        // assign UI elements
        txtA = view.findViewById(R.id.txtA);
        txtB = view.findViewById(R.id.txtB);
        txtC = view.findViewById(R.id.txtC);
        txtD = view.findViewById(R.id.txtD);
        txtE = view.findViewById(R.id.txtE);
        txtF = view.findViewById(R.id.txtF);
        txtG = view.findViewById(R.id.txtG);

        // The font is applied to all seven labels, including those whose text is never changed in
        // code.
        txtA.setTypeface(tf);
        txtB.setTypeface(tf);
        txtC.setTypeface(tf);
        txtD.setTypeface(tf);
        txtE.setTypeface(tf);
        txtF.setTypeface(tf);
        txtG.setTypeface(tf);

        // set texts
        txtA.setText(DataManager.dm().getInternationalText("id_lecon17_5a"));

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
        // Playing part 5 depends on the pager delivering the visibility hint; unlike the first
        // page, nothing plays during view creation.
        if (visible && isAdded())
        {
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l17_explanation_part_5");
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
