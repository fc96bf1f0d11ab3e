/*
 * Shows a lesson page of four text views: two hold localized text, and two hold HTML sentences in
 * which one fragment is coloured differently from the rest. When the page becomes visible inside
 * theorie_pager, it counts the page through incScore. It then starts two java.util.Timer loops
 * that replay two explanation sounds in turn. Hiding the page, or calling stopTimers, cancels both
 * loops and sets the timer fields back to null.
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

public class lesson1_10_activity extends Fragment implements View.OnClickListener{

    TextView txtA,txtB,txtC,txtD;
    Utils utils;
    /**
     * These colour strings are spliced into the font tags in onCreateView. colorA colours the
     * plain parts of both sentences, colorB the highlighted part of txtC, and colorC the
     * highlighted part of txtD.
     */
    String colorA = "#FFFFFF";
    String colorB = "#FFA500";
    String colorC = "#32CD32";
    Context context;
    /**
     * Each timer drives one repeating sound. Both are null while the page is not playing, and
     * every cancel block checks for that before touching them.
     */
    Timer timer1;
    Timer timer2;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.lesson1_10_activity,container,false);
        utils = new Utils();
        // The typeface is loaded from the app assets each time the view is created, and one
        // Typeface object is shared by all four views.
        Typeface tfFutur = Typeface.createFromAsset(getActivity().getAssets() ,  "futura.ttf");
        txtA = (TextView) v.findViewById(R.id.txtA);
        txtB = (TextView) v.findViewById(R.id.txtB);
        txtC = (TextView) v.findViewById(R.id.txtC);
        txtD = (TextView) v.findViewById(R.id.txtD);
        txtA.setTypeface(tfFutur);
        txtB.setTypeface(tfFutur);
        txtC.setTypeface(tfFutur);
        txtD.setTypeface(tfFutur);
        txtA.setText(DataManager.dm().getInternationalText("id_lecon1_10a"));
        txtC.setText(Html.fromHtml("<font color="+colorA+">Ech heesche</font> "+
                "<font color="+colorB+">M</font> "+
                "<font color="+colorA+">arc.</font>"));

        txtD.setText(Html.fromHtml("<font color="+colorA+">Ech heeschen</font> "+
                "<font color="+colorC+">A</font> "+
                "<font color="+colorA+">urélie.</font>"));
        txtB.setText(DataManager.dm().getInternationalText("id_lecon1_10b"));

        return v;
    }

    @Override
    public void onAttach(Context contexto) {
        super.onAttach(contexto);
        // The context is stored so that setUserVisibleHint and the timer tasks can cast it to
        // theorie_pager. The host must be that type, or those casts throw ClassCastException.
        this.context = contexto;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded() means onAttach has already stored context before it is cast here.
        if (isVisibleToUser && isAdded()) {
            ((theorie_pager)context).incScore(this);
            // Fresh tasks are built on every show, because a TimerTask cannot be scheduled again
            // once its timer has been cancelled.
            TimerTask task1 = new TimerTask(){

                // run() executes on the Timer's own background thread, not the UI thread, so
                // playSound is entered from there.
                @Override
                public void run() {
                        ((theorie_pager)context).playSound("l1_explanation_part_7");
                }};
            TimerTask task2 = new TimerTask(){

                @Override
                public void run() {
                    ((theorie_pager)context).playSound("l1_explanation_part_8");
                }};

            // Older timers are cancelled first, so a second visible call does not leave two loops
            // of the same sounds running.
            if(timer1 != null){
                timer1.cancel();
                timer1.purge(); // kill task
                timer1 = null;}
            if(timer2 != null){
                timer2.cancel();
                timer2.purge(); // kill task
                timer2 = null;}

            timer1 = new Timer();
            // With these delays the parts alternate in a 30 s cycle. Part 7 plays at 0 s, 30 s, 60
            // s and so on, and part 8 at 8 s, 38 s, 68 s and so on.
            timer1.scheduleAtFixedRate(task1, 0,30000);
            timer2 = new Timer();
            timer2.scheduleAtFixedRate(task2, 8000,30000);
        }else{
            if(isAdded()) {
                // Sound that is already playing is stopped as the page leaves view, and then both
                // timers are dropped.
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
     * This is the same cancellation as the hidden branch, but it does not stop the sound player.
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
