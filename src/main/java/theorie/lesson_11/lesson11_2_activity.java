/*
 * Shows the second lesson 11 page in the theorie_pager host. Five labels get the futura.ttf asset
 * font and the translated texts for keys id_lecon11_2a through id_lecon11_2e. Becoming visible
 * also clears DataManager's shared shouldPlay flag, credits the host's score and plays
 * l11_explanation_part_1 after a 100 ms delay. Because shouldPlay is shared, clearing it here
 * stops lesson10_1_activity from playing intro10 in its onCreateView until the flag is set again.
 */
package theorie.lesson_11;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import melvevik.julienkessels.com.melvevik.R;

import extensions.Utils;

import model.DataManager;

import theorie.theorie_pager;

public class lesson11_2_activity extends Fragment implements View.OnClickListener {

    Context context;
    TextView txtA, txtB, txtC, txtD, txtE;

    Utils utils;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.lesson11_2_activity, container, false);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();
        txtA = (TextView) view.findViewById(R.id.txtA);
        txtB = (TextView) view.findViewById(R.id.txtB);
        txtC = (TextView) view.findViewById(R.id.txtC);
        txtD = (TextView) view.findViewById(R.id.txtD);
        txtE = (TextView) view.findViewById(R.id.txtE);

        txtA.setTypeface(font);
        txtB.setTypeface(font);
        txtC.setTypeface(font);
        txtD.setTypeface(font);
        txtE.setTypeface(font);

        txtA.setText(DataManager.dm().getInternationalText("id_lecon11_2a"));
        txtB.setText(DataManager.dm().getInternationalText("id_lecon11_2b"));
        txtC.setText(DataManager.dm().getInternationalText("id_lecon11_2c"));
        txtD.setText(DataManager.dm().getInternationalText("id_lecon11_2d"));
        txtE.setText(DataManager.dm().getInternationalText("id_lecon11_2e"));


        return view;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onAttach(@NonNull Context activity) {
        super.onAttach(activity);

        context = activity;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isAdded()) {


            // The flag is cleared before the sound is queued, so it is already false when any page
            // built afterwards checks it.
            DataManager.dm().shouldPlay = false;
            ((theorie_pager) context).incScore(this);

            // A no-argument Handler binds to the looper of the calling thread, so run() executes
            // there about 100 ms later and reads the context field as it stands at that time.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((theorie_pager) context).playSound("l11_explanation_part_1");
                }
            }, 100);


        } else if(isAdded()){

        }
    }

}
