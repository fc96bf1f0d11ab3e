/*
 * Provides a lesson page for the theory pager. It inflates its layout and gives its only text view
 * a font loaded from assets, leaving the text to the layout. When shown while attached, it casts
 * the stored host context to theorie_pager, passes this page to incScore and calls playSound.
 */
package theorie.lesson_6;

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

public class lesson6_5_activity extends Fragment implements View.OnClickListener
{
    Context       context;

    Utils utils;
    TextView txt1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.lesson6_5_activity,container, false);
        Typeface tf;
        tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils   = new Utils();

        // The cast assumes R.id.txt1 exists in this layout; otherwise setTypeface below fails on
        // null.
        txt1 = (TextView) view.findViewById(R.id.txt1);

        txt1.setTypeface(tf);



        return view;

    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Kept for setUserVisibleHint, which runs outside the view lifecycle and needs the host to
        // reach the pager.
        this.context = context;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if ((isVisibleToUser) && (isAdded()))
        {
            ( (theorie_pager) context).incScore(this);
            ( (theorie_pager) context).playSound("");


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
