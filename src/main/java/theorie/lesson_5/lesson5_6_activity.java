/*
 * Shows one page of a lesson hosted by the theory pager. The view is inflated from its layout, and
 * its single text view gets a font from the app's assets; no text is set in code. When the page
 * becomes visible, the host is cast to theorie_pager, given this page through incScore and asked
 * to play the named sound.
 */
package theorie.lesson_5;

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

public class lesson5_6_activity extends Fragment implements View.OnClickListener
{
    Context       context;
    Utils utils;
    TextView txt1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.lesson5_6_activity,container, false);
        Typeface tf;
        tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils   = new Utils();


        txt1=(TextView) view.findViewById(R.id.txt1);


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
        // ViewPager can report visibility before the fragment is attached, while context is still
        // null. isAdded guards the casts below.
        if ((isVisibleToUser) && (isAdded()))
        {
            ( (theorie_pager) context).incScore(this);
            ( (theorie_pager) context).playSound("l5_explanation_part_3");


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
