/*
 * Builds one lesson page inside the theory pager. The layout is inflated, a heading and one other
 * text view receive a font loaded from assets, and the heading is filled with a localized string
 * fetched by key from DataManager. Once the page is both visible and attached, the host activity
 * is cast to theorie_pager. It receives this page through incScore and a sound name through
 * playSound.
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

import model.DataManager;

import theorie.theorie_pager;

public class lesson5_7_activity extends Fragment implements View.OnClickListener
{
    Context       context;
    Utils utils;
    TextView txtA,txt1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.lesson5_7_activity,container, false);
        Typeface tf;
        // The activity is non-null here because onCreateView runs only after attachment. A missing
        // font asset makes createFromAsset throw.
        tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils   = new Utils();


        txtA = (TextView) view.findViewById(R.id.txtA);

        txt1=(TextView) view.findViewById(R.id.txt1);


        txtA.setTypeface(tf);
        txt1.setTypeface(tf);


        //set international text
        txtA.setText(DataManager.dm().getInternationalText("id_lecon3_7a"));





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
            ( (theorie_pager) context).playSound("l5_explanation_part_4");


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
