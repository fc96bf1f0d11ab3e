/*
 * Shows a lesson page with three localized text views and one HTML sentence whose final fragment
 * is coloured differently. When theorie_pager makes the page visible, it counts the page with
 * incScore. It then schedules two repeating explanation sounds on separate timers, 15 s apart
 * within a 50 s cycle. Hiding the page stops the current sound and cancels both timers. stopTimers
 * cancels the timers without touching the sound player.
 */
package theorie.lesson_1;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import melvevik.julienkessels.com.melvevik.R;

import extensions.Utils;

import java.util.Timer;
import java.util.TimerTask;

import model.DataManager;
import model.SoundPlayer;

import theorie.theorie_pager;

public class lesson1_11_activity extends Fragment implements View.OnClickListener{

    TextView txtA,txtB,txtC,txtD;
    Utils utils;
    /**
     * colorA colours the main part of the txtD sentence and colorB its last fragment.
     */
    String colorA = "#FFFFFF";
    String colorB = "#FFA500";
    Context context;
    /**
     * Both timer fields are null whenever no loop is scheduled, and every cancel block checks for
     * that.
     */
    Timer timer1;
    Timer timer2;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.lesson1_11_activity,container,false);
        utils = new Utils();
        // One Typeface object, loaded from assets on each view creation, is applied to all four
        // text views.
        Typeface tfFutur = Typeface.createFromAsset(getActivity().getAssets() ,  "futura.ttf");
        txtA = (TextView) v.findViewById(R.id.txtA);
        txtB = (TextView) v.findViewById(R.id.txtB);
        txtC = (TextView) v.findViewById(R.id.txtC);
        txtD = (TextView) v.findViewById(R.id.txtD);
        txtA.setTypeface(tfFutur);
        txtB.setTypeface(tfFutur);
        txtC.setTypeface(tfFutur);
        txtD.setTypeface(tfFutur);
        txtA.setText(DataManager.dm().getInternationalText("id_lecon1_11a"));
        txtD.setText(Html.fromHtml("<font color="+colorA+">De Jos wëll Lëtzebuergesch léiere</font> "+
                "<font color="+colorB+">n.</font>"));

        txtB.setText(DataManager.dm().getInternationalText("id_lecon1_11b"));

        txtC.setText(DataManager.dm().getInternationalText("id_lecon1_11c"));

        return v;
    }

    @Override
    public void onAttach(Context contexto) {
        super.onAttach(contexto);
        // Later code casts this context to theorie_pager, so the host activity must be of that
        // type.
        this.context = contexto;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Checking isAdded() ensures onAttach has run, so context is set before the cast.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(this);
            // New TimerTasks are created on each show, since a task cannot be rescheduled after
            // its timer is cancelled.
            TimerTask task1 = new TimerTask(){

                @Override
                public void run() {
                        ((theorie_pager)context).playSound("l1_explanation_part_9");
                }};
            TimerTask task2 = new TimerTask(){

                @Override
                public void run() {
                    ((theorie_pager)context).playSound("l1_explanation_part_10");
                }};

            // Cancelling the old timers before creating new ones keeps repeated visible calls from
            // doubling the loops.
            if(timer1 != null){
                timer1.cancel();
                timer1.purge(); // kill task
                timer1 = null;}
            if(timer2 != null){
                timer2.cancel();
                timer2.purge(); // kill task
                timer2 = null;}

            timer1 = new Timer();
            // The resulting schedule is part 9 at 0 s, 50 s, 100 s and so on, and part 10 at 15 s,
            // 65 s, 115 s and so on.
            timer1.scheduleAtFixedRate(task1, 0,50000);
            timer2 = new Timer();
            timer2.scheduleAtFixedRate(task2, 15000,50000);
        }else{
            if(isAdded()) {
                // The sound currently playing is stopped before the timers are cancelled, so
                // leaving the page silences it right away.
                SoundPlayer.player().stopSound();

                if(timer1 != null){
                    timer1.cancel();
                    timer1.purge(); // kill task
                    timer1 = null;}
                if(timer2 != null){
                    timer2.cancel();
                    timer2.purge(); // kill task
                    timer2 = null;}
            }
        }
    }

    /**
     * This cancels and nulls both timers, the same way as the hidden branch, but leaves any
     * playing sound alone.
     */
    public void stopTimers(){
        Log.i("here","stop");
        if(timer1 != null){
            timer1.cancel();
            timer1.purge(); // kill task
            timer1 = null;}
        if(timer2 != null){
            timer2.cancel();
            timer2.purge(); // kill task
            timer2 = null;}
    }

    @Override
    public void onClick(View v) {

    }
}
