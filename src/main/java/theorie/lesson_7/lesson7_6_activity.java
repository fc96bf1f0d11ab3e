/*
 * Supplies a page for the theory pager. The layout is inflated and its single text view is styled
 * with a font loaded from assets. When the page is shown while attached, the stored host is cast
 * to theorie_pager, given this page through incScore and asked to play the named sound.
 */
package theorie.lesson_7;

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

public class lesson7_6_activity extends Fragment implements View.OnClickListener
{
    Context       context;
    /**
     * The only text view set up in code; its text comes from the layout.
     */
    TextView txt1;
    Utils utils;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.lesson7_6_activity,container, false);
        Typeface tf;
        tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils   = new Utils();


        txt1 = (TextView) view.findViewById(R.id.txt1);

        txt1.setTypeface(tf);



        return view;

    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // A host that is not a theorie_pager makes these casts throw ClassCastException.
        if ((isVisibleToUser) && (isAdded()))
        {
            ( (theorie_pager) context).incScore(this);
            ( (theorie_pager) context).playSound("l7_explanation_part_3");


        }
        else
        {
            if (isAdded() )
            {
                //not visible
            }
        }
    }
    @Override
    public void onClick(View v)
    {


    }


}
