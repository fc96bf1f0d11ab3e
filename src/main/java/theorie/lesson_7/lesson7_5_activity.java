/*
 * Builds one page of a lesson inside the theory pager. Its layout is inflated, a heading and five
 * further text views get a font read from the app's assets, and the heading receives a localized
 * string looked up by key. onAttach records the host. setUserVisibleHint relies on that record
 * once the page is visible and attached: it casts the host to theorie_pager, passes this page to
 * incScore and calls playSound.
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

public class lesson7_5_activity extends Fragment implements View.OnClickListener
{
    Context       context;
    /**
     * A heading and five labels from the layout. Only the heading gets text in code; the others
     * get only the font.
     */
    TextView txtA,id1,id2,id3,id4,id5;

    Utils utils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.lesson7_5_activity,container, false);
        Typeface tf;
        tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils   = new Utils();


        txtA   = (TextView) view.findViewById(R.id.txtA);

        id1    = (TextView) view.findViewById(R.id.id1);
        id2    = (TextView) view.findViewById(R.id.id2);
        id3    = (TextView) view.findViewById(R.id.id3);
        id4    = (TextView) view.findViewById(R.id.id4);
        id5    = (TextView) view.findViewById(R.id.id5);


        txtA.setTypeface(tf);
        id1.setTypeface(tf);
        id2.setTypeface(tf);
        id3.setTypeface(tf);
        id4.setTypeface(tf);
        id5.setTypeface(tf);


        //set international text
        txtA.setText(DataManager.dm().getInternationalText("id_lecon7_4a"));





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
        // Both conditions are needed because visibility can be signalled before attachment, while
        // context is still null.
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
