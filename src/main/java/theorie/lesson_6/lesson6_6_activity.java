/*
 * Renders a lesson page in the theory pager whose only text view is styled with an asset font and
 * filled with a localized string fetched by key from DataManager. When the page becomes visible
 * while attached, the host context saved in onAttach is cast to theorie_pager. The host then
 * receives this page through incScore and a sound name through playSound.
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

public class lesson6_6_activity extends Fragment implements View.OnClickListener
{
    Context       context;
    TextView txtA;

    Utils utils;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.lesson6_6_activity,container, false);
        Typeface tf;
        tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils   = new Utils();





        txtA =(TextView) view.findViewById(R.id.txtA);


        txtA.setTypeface(tf);
        // The string is fetched again on each view creation, so a recreated view shows whatever
        // the key maps to at that moment.
        txtA.setText(DataManager.dm().getInternationalText("id_lecon6_6a"));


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
            ( (theorie_pager) context).incScore(this);
            ( (theorie_pager) context).playSound("l6_explanation_part_4");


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
