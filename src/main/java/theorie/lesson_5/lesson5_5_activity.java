/*
 * Builds one page of a lesson shown in the theory pager. onCreateView inflates the layout, gives a
 * heading and five more text views a font loaded from the app's assets, and sets the heading to a
 * localized string looked up by key. onAttach keeps the host context. setUserVisibleHint uses that
 * context once the page is visible and attached: it passes this page to the host's incScore and
 * calls playSound. The host must therefore be a theorie_pager.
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

public class lesson5_5_activity extends Fragment implements View.OnClickListener
{
    /**
     * Host set in onAttach. It stays null until the fragment is attached, which is why the
     * visibility handler checks isAdded before casting it.
     */
    Context       context;
    TextView      txtA,id1,id2,id3,id4,id5;

    Utils utils;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.lesson5_5_activity,container, false);
        Typeface tf;
        // The font asset is read again on every view creation, and createFromAsset throws if the
        // asset is absent.
        tf = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils   = new Utils();

        txtA  =(TextView) view.findViewById(R.id.txtA);

        id1 = (TextView) view.findViewById(R.id.id1);
        id2 = (TextView) view.findViewById(R.id.id2);
        id3 = (TextView) view.findViewById(R.id.id3);
        id4 = (TextView) view.findViewById(R.id.id4);
        id5 = (TextView) view.findViewById(R.id.id5);


        txtA.setTypeface(tf);
        id1.setTypeface(tf);
        id2.setTypeface(tf);
        id3.setTypeface(tf);
        id4.setTypeface(tf);
        id5.setTypeface(tf);




        //set international text
        txtA.setText(DataManager.dm().getInternationalText("id_lecon5_5a"));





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
