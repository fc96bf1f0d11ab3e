/*
 * Displays a lesson page in the theory pager. onCreateView inflates the layout, applies an asset
 * font to a heading and a second text view, and sets the heading to a localized string looked up
 * by key. When the page turns visible while attached, it first clears the shouldPlay flag on the
 * object DataManager.dm() returns. It then passes this page to the host's incScore and calls
 * playSound with a sound name; the host must be a theorie_pager.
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

import model.DataManager;

import theorie.theorie_pager;

public class lesson6_2_activity extends Fragment implements View.OnClickListener
{
    Context       context;
    TextView      txt1,txtA;

    Utils utils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.lesson6_2_activity,container, false);
        Typeface tf;
        tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils   = new Utils();

            txtA  =(TextView) view.findViewById(R.id.txtA);
        txt1 = (TextView) view.findViewById(R.id.txt1);


        txtA.setTypeface(tf);
        txt1.setTypeface(tf);



            //set international text
            txtA.setText(DataManager.dm().getInternationalText("id_lecon6_2a"));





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
        if ((isVisibleToUser) && (isAdded()))
        {
            // Set before the pager calls below, so any code reading shouldPlay during them already
            // sees false.
            DataManager.dm().shouldPlay = false;
            ( (theorie_pager) context).incScore(this);
            ( (theorie_pager) context).playSound("l6_explanation_part_1");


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
