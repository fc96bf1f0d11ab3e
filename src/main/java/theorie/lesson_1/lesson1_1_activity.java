/*
 * Shows a lesson page where greetings from luxArray slide in one by one on a 2 s timer, each
 * played as vocabulary. The loop starts when the page becomes visible, and also at view creation
 * while the shared DataManager.dm().shouldPlay flag is true. Only this page sets that flag to
 * true; lesson1_2 clears it when shown. A timer thread calls nextWord, which hands the view work
 * to the main looper. Hiding the page, or calling stopTimers, cancels and nulls both the timer and
 * the task.
 */
package theorie.lesson_1;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

public class lesson1_1_activity extends Fragment implements View.OnClickListener{

    TextView txt1,txt2,txtLux;
    Utils utils;
    /**
     * nextWord cycles through these greetings in order, and each string is both shown and passed
     * to playVocab.
     */
    String[] luxArray =  {"Moien","Gudde Moien","Gudde Mëtteg","Salut","Bonjour"};
    Timer timer;
    TimerTask timerTask;
    /**
     * index is the position of the next greeting. It runs 0 to 4 and wraps to 0 after the last
     * one.
     */
    int index = 0;
    Context context;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){

        Typeface tfFutur = Typeface.createFromAsset(getActivity().getAssets() ,  "futura.ttf");

        View v = inflater.inflate(R.layout.lesson1_1_activity,container,false);
        txt1 = (TextView) v.findViewById(R.id.txt1);
        txt2 = (TextView) v.findViewById(R.id.txt2);
        txtLux = (TextView) v.findViewById(R.id.txtLux);
        txt1.setTypeface(tfFutur);
        txt2.setTypeface(tfFutur);
        txtLux.setTypeface(tfFutur);
        txt1.setText(DataManager.dm().getInternationalText("id_lecon1_1a"));
        txt2.setText(DataManager.dm().getInternationalText("id_lecon1_1b"));
        utils = new Utils();

        // This starts the loop when the view is rebuilt while the flag is still true. The null
        // checks stop a second timer from starting if setUserVisibleHint has already created one.
        if(DataManager.dm().shouldPlay){
            if (timerTask == null){
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        nextWord();
                    }
                };
            }
            if(timer==null){
                timer = new Timer();
                timer.scheduleAtFixedRate(timerTask,0, 2000);
            }
            Log.i("test","should play");
        }


        return v;
    }

    @Override
    public void onAttach(Context contexto) {
        super.onAttach(contexto);
        this.context = contexto;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isAdded()) {
            // Setting the flag lets a later onCreateView restart the loop, until lesson1_2 becomes
            // visible and clears it.
            DataManager.dm().shouldPlay = true;
            ((theorie_pager)context).incScore(this);

            // The task is reused only while it is non-null. Both hide paths null it after
            // cancelling, because a cancelled TimerTask cannot be scheduled again.
            if (timerTask == null){
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        nextWord();
                    }
                };
            }
            if(timer==null){
                timer = new Timer();
                // The first word appears immediately, and then a new one appears every 2000 ms.
                timer.scheduleAtFixedRate(timerTask,0, 2000);
            }
            Log.i("test","yooo2");
        }else{
            // The timer is cancelled even if the fragment is not added, which stops further
            // nextWord calls.
            if(timer!=null){
                timer.cancel();
                timer.purge(); // kill task
                timer = null;
                Log.i("test","yooo3a");
            }
            if(timerTask != null){
                timerTask.cancel();
                timerTask = null;
                Log.i("test","yooo3b");
            }


        }
    }

    // Slides the next greeting in from the right, plays it, then slides it out to the left
    void nextWord(){
        // nextWord is called on the timer thread, so the view changes are posted to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Log.i("test","nextword");

                try{
                    // The text view starts at the window width, just off the right edge, and
                    // slides to x = 0 over 200 ms.
                    txtLux.setX(new Utils().getWindowWidth((theorie_pager)getActivity()));
                txtLux.setText(luxArray[index]);
                txtLux.animate().x(0f).setDuration(200);

                SoundPlayer.player().playVocab(txtLux.getText().toString());

                    // This Handler is created on the main thread and uses its looper. After 1200
                    // ms it slides the word left by its own width, which leaves 800 ms of the 2000
                    // ms period before the next word.
                    new Handler().postDelayed(new Runnable() { @Override public void run() {
                        txtLux.animate().x(-txtLux.getWidth()).setDuration(200);
                    }}, 1200);


                // Example: with index 4 ("Bonjour"), it becomes 5, which equals the array length,
                // so it is reset to 0.
                index++;

                if (index == luxArray.length){
                    // Any exception in this block is swallowed. If it is thrown before index++,
                    // the same greeting is tried again on the next tick.
                    index = 0;
                }}catch (Exception e){

                }
            }
        });
    }

    /**
     * Cancels and nulls the timer and the task, as hiding the page does, so the next visible call
     * or view creation builds fresh ones.
     */
    public void stopTimers(){
        Log.i("here","stop");
        if(timer != null){
            timer.cancel();
            timer.purge(); // kill task
            timer = null;}
        if(timerTask != null){
            timerTask.cancel();
            timerTask = null;}
    }


    @Override
    public void onClick(View v) {

    }
}
