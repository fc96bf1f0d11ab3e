/*
 * Third page of lesson 18, showing six fixed example lines built from HTML-coloured spans; unlike
 * the neighbouring pages it reads nothing from DataManager. onCreateView inflates the layout,
 * binds the six text views, applies the Futura asset font to each and sets their text. onAttach
 * keeps the host context so that setUserVisibleHint, once the fragment is added and shown, can
 * cast it to theorie_pager, count the page toward the score and play the part 3 clip.
 */
package theorie.lesson_18;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import melvevik.julienkessels.com.melvevik.R;

import extensions.Utils;

import theorie.theorie_pager;

public class lesson18_3_activity extends Fragment implements View.OnClickListener {

    Utils utils;

    Context context;
    TextView txtA,txtB,txtC,txtD,txtE,txtF;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.lesson18_3_activity,container,false);

        // The font is loaded from assets anew on every view creation, and all six views share this
        // one instance.
        Typeface fBold = Typeface.createFromAsset(getActivity().getAssets(),"futura.ttf");
        utils=new Utils();

        txtA=(TextView)view.findViewById(R.id.txtA);
        txtB=(TextView)view.findViewById(R.id.txtB);
        txtC=(TextView)view.findViewById(R.id.txtC);
        txtD=(TextView)view.findViewById(R.id.txtD);
        txtE=(TextView)view.findViewById(R.id.txtE);
        txtF=(TextView)view.findViewById(R.id.txtF);
        txtA.setTypeface(fBold);
        txtB.setTypeface(fBold);
        txtC.setTypeface(fBold);
        txtE.setTypeface(fBold);
        txtD.setTypeface(fBold);
        txtF.setTypeface(fBold);

        // Every line follows the same pattern, one line per view from txtA to txtF: the first and
        // last word in the #FFA500 colour and the middle word in white.
        txtA.setText(Html.fromHtml("<font color=#FFA500>Ech </font><font color=#FFFFFF>wäsche </font><font color=#FFA500>mech.</font>"));
        txtB.setText(Html.fromHtml("<font color=#FFA500>Du </font><font color=#FFFFFF>wäschs </font><font color=#FFA500>dech.</font>"));
        txtC.setText(Html.fromHtml("<font color=#FFA500>Hien </font><font color=#FFFFFF>wäscht </font><font color=#FFA500>sech.</font>"));
        txtD.setText(Html.fromHtml("<font color=#FFA500>Mir </font><font color=#FFFFFF>wäschen </font><font color=#FFA500>eis.</font>"));
        txtE.setText(Html.fromHtml("<font color=#FFA500>Dir </font><font color=#FFFFFF>wäscht </font><font color=#FFA500>iech.</font>"));
        txtF.setText(Html.fromHtml("<font color=#FFA500>Si </font><font color=#FFFFFF>wäsche </font><font color=#FFA500>sech.</font>"));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Both conditions must hold; isAdded() also means the fragment is attached, so context has
        // been stored before the cast.
        if(isVisibleToUser&&this.isAdded()){
            ((theorie_pager)context).incScore(this);
            ((theorie_pager)context).playSound("l18_explanation_part_3");
        }else if(isAdded()){
        }
    }

    @Override
    public void onClick(View view) {

    }
}
