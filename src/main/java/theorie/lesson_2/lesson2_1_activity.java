/*
 * Shows a lesson-2 explanation page that moves a pointer arrow between labels while narration
 * plays. When the page becomes visible, it scores the page, plays the sound and starts four
 * timers. Their tasks, posted to the UI thread, bring the arrow in at 7 s, slide it left at 8 s,
 * jump it back and change the three labels at 9.5 s, and slide it again at 10.5 s. When the page
 * is hidden, it restores the labels, parks the arrow and cancels the timers, so each visit replays
 * the sequence from the start.
 */
package theorie.lesson_2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import melvevik.julienkessels.com.melvevik.R;

import extensions.Utils;

import java.util.Timer;
import java.util.TimerTask;

import model.DataManager;

import theorie.theorie_pager;

public class lesson2_1_activity extends Fragment implements View.OnClickListener {
    Context context;
    ImageView imgArrow;
    TextView txt2;
    TextView txt4;
    TextView txt24;
    TextView txtA;
    Utils utils;
    /**
     * There is one Timer per animation step, each with its own background thread. A non-null field
     * means that step is still scheduled.
     */
    Timer timer1, timer2, timer3, timer4;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lesson2_1_activity, container, false);
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(),
                "futura.ttf");
        utils = new Utils();
        imgArrow =  (ImageView) rootView.findViewById(R.id.imgArrow);
        txt2 = (TextView)  rootView.findViewById(R.id.txt2);
        txt4 = (TextView)  rootView.findViewById(R.id.txt4);
        txt24 = (TextView)  rootView.findViewById(R.id.txt24);
        txtA = (TextView)  rootView.findViewById(R.id.txtA);
        txt2.setTypeface(face);
        txt4.setTypeface(face);
        txt24.setTypeface(face);
        txtA.setTypeface(face);
        txtA.setText(DataManager.dm().getInternationalText("id_lecon2_2a"));
        // This parks the arrow at x = 3000 px, the same position both visibility branches use,
        // until task1 moves it in.
        imgArrow.setX(3000);
        return rootView;
    }

    //Se déclenche dès que le fragment est attaché à l'activité
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context; //On récupère le context de l'activité
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded()) {
            theorie_pager.class.cast(context).incScore(this);
            // The arrow is reset before scheduling, so a repeat visit starts from the parked
            // position even if an earlier run left it elsewhere.
            imgArrow.setX(3000);

            theorie_pager.class.cast(context).playSound("l2_explanation_part_2");

            TimerTask task1 = new TimerTask() {
                public void run() {
                    try {
                        // TimerTask.run executes on the timer's thread, so view changes are posted
                        // to the UI thread. If the fragment has left its activity, getActivity()
                        // returns null, and the resulting exception is dropped by the empty catch.
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                // Example: with a 1080 px window this sets x to 486 px, and task2
                                // then animates it to 280.8 px over 300 ms.
                                imgArrow.setX(utils.getWindowWidth(getActivity()) * 0.45f);
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            };

            TimerTask task2 = new TimerTask() {
                public void run() {
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                imgArrow.animate().x(utils.getWindowWidth(getActivity()) * 0.26f).setDuration(300);
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            };

            TimerTask task3 = new TimerTask() {
                public void run() {
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                imgArrow.setX(utils.getWindowWidth(getActivity()) * 0.45f);
                                // This is the second half of the demo: it replaces the values
                                // shown in the three labels, and the hidden branch puts the
                                // originals back.
                                txt2.setText("9");
                                txt4.setText("9");
                                txt24.setText("nénganonzeg");
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            };

            TimerTask task4 = new TimerTask() {
                public void run() {
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                imgArrow.animate().x(utils.getWindowWidth(getActivity()) * 0.26f).setDuration(300);
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            };

            // Cancelling earlier timers first keeps repeated visibility changes from stacking
            // duplicate sequences.
            if (timer1 != null)
            {
                timer1.cancel();
                timer1=null;
            }
            if (timer2 != null)
            {
                timer2.cancel();
                timer2=null;
            }

            if (timer3 != null)
            {
                timer3.cancel();
                timer3=null;
            }

            if (timer4 != null)
            {
                timer4.cancel();
                timer4=null;
            }


            timer1 = new Timer();
            // Delays count from this call. The 1,000,000 ms period (about 16.7 minutes) makes a
            // task repeat only if the page stays visible that long.
            timer1.scheduleAtFixedRate(task1, 7000, 1000000);

            timer2 = new Timer();
            timer2.scheduleAtFixedRate(task2, 8000, 1000000);

            timer3 = new Timer();
            timer3.scheduleAtFixedRate(task3, 9500, 1000000);

            timer4 = new Timer();
            timer4.scheduleAtFixedRate(task4, 10500, 1000000);
        }
        else if(isAdded()){
            // This restores the values task3 replaced, so the next visit starts from the original
            // example.
            txt2.setText("2");
            txt4.setText("4");
            txt24.setText("véieranzwanzeg");
            imgArrow.setX(3000);
            if (timer1 != null)
            {
                timer1.cancel();
                timer1=null;
            }
            if (timer2 != null)
            {
                timer2.cancel();
                timer2=null;
            }

            if (timer3 != null)
            {
                timer3.cancel();
                timer3=null;
            }

            if (timer4 != null)
            {
                timer4.cancel();
                timer4=null;
            }
        }
    }

    /**
     * Cancels and clears all four timers the same way both visibility branches do, and leaves the
     * labels and arrow where they are.
     */
    public void stopTimers(){
        if (timer1 != null)
        {
            timer1.cancel();
            timer1=null;
        }
        if (timer2 != null)
        {
            timer2.cancel();
            timer2=null;
        }

        if (timer3 != null)
        {
            timer3.cancel();
            timer3=null;
        }

        if (timer4 != null)
        {
            timer4.cancel();
            timer4=null;
        }
    }


}
