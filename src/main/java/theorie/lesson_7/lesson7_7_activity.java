/*
 * Builds a lesson page for the theory pager. onCreateView inflates the layout, applies a font
 * loaded from assets to a heading and one more text view, and sets the heading from DataManager by
 * key. onAttach saves the host. Once the page is visible and attached, setUserVisibleHint casts
 * the host to theorie_pager, passes this page to incScore and then calls playSound with the page's
 * sound name.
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

import model.DataManager;

import theorie.theorie_pager;

public class lesson7_7_activity extends Fragment implements View.OnClickListener
{
    Context       context;
    TextView      txt1,txtA;

    Utils utils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.lesson7_7_activity,container, false);
        Typeface tf;
        // getActivity is non-null here because the view is created only after attachment. The font
        // is read again from assets on every call.
        tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils   = new Utils();


        txtA = (TextView) view.findViewById(R.id.txtA);
        txt1 = (TextView) view.findViewById(R.id.txt1);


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
            ( (theorie_pager) context).playSound("l7_explanation_part_4");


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
