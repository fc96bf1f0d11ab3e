/*
 * Shows one page of three multiple-choice questions, each with three answer buttons, plus an
 * optional conversation player. The page is read from a JSON asset chosen by DataManager's mode,
 * selection and questionPageIndex. Button taps fill userArray with one 0/1 mark per button, and
 * the page's "rightArray" string fills correctArray in the same nine-slot order. Validation
 * compares the two arrays and tells the hosting weltevio_pager to advance or to show an error. A
 * java.util.Timer polls SoundPlayer every 100 ms to move the seek bar; it starts in onCreateView,
 * stops when the page is hidden or its view destroyed, and restarts when the page is shown again.
 */
package views;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import melvevik.julienkessels.com.melvevik.MyApplication;
import melvevik.julienkessels.com.melvevik.R;

import extensions.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import model.DataManager;
import model.SoundPlayer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.romancha.playpause.PlayPauseView;

import weltevio.weltevio_pager;

public class questions_activity  extends Fragment implements  View.OnClickListener{

    TextView  q1,q2,q3;
    Button r1,r2,r3,r4,r5,r6,r7,r8,r9,btnValidate;
    /**
     * The nine answer buttons in slot order: slots 0 to 2 answer question 1, 3 to 5 question 2,
     * and 6 to 8 question 3. Every index into userArray and correctArray refers to this list.
     */
    ArrayList<Button> responses;

    ArrayList<TextView> questions;

    Utils util;

    SeekBar seekBar; PlayPauseView play_pause_button;
    /**
     * isFirstPlay makes the first play tap start the conversation with startConv, while later taps
     * only pause or resume it. shouldUpdate is false while the user drags the seek bar; the
     * polling task then leaves the bar alone, and progress changes are sent to the player instead.
     */
    boolean isFirstPlay=true, shouldUpdate=true;
    Timer timer;
    /** The polling task of the current view; a timer started again runs it. */
    TimerTask task;
    /**
     * Both arrays are empty until loadQuestions parses a page, after which each holds nine 0/1
     * marks.
     */
    Integer[] correctArray=new Integer[]{},userArray=new Integer[]{};

    ImageView btnHelp;
    public questions_activity(){

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        util=new Utils();
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.activity_questions, container, false);


        btnHelp=  rootView.findViewById(R.id.help);
        btnHelp.setOnClickListener(this);

        q1=rootView.findViewById(R.id.question1);
        q2=rootView.findViewById(R.id.question2);
        q3=rootView.findViewById(R.id.question3);
        r1=rootView.findViewById((R.id.response1));
        r2=rootView.findViewById((R.id.response2));
        r3=rootView.findViewById((R.id.response3));
        r4=rootView.findViewById((R.id.response4));
        r5=rootView.findViewById((R.id.response5));
        r6=rootView.findViewById((R.id.response6));
        r7=rootView.findViewById((R.id.response7));
        r8=rootView.findViewById((R.id.response8));
        r9=rootView.findViewById((R.id.response9));

        q1.setTypeface(font);
        q2.setTypeface(font);
        q3.setTypeface(font);
        r1.setTypeface(font);
        r2.setTypeface(font);
        r3.setTypeface(font);
        r4.setTypeface(font);
        r5.setTypeface(font);
        r6.setTypeface(font);
        r7.setTypeface(font);
        r8.setTypeface(font);
        r9.setTypeface(font);

        questions=new ArrayList<>();

        questions.add(q1);
        questions.add(q2);
        questions.add(q3);

        responses=new ArrayList<>();

        responses.add(r1);
        responses.add(r2);
        responses.add(r3);
        responses.add(r4);
        responses.add(r5);
        responses.add(r6);
        responses.add(r7);
        responses.add(r8);
        responses.add(r9);
        btnValidate=rootView.findViewById(R.id.btn_validate);
        seekBar=rootView.findViewById(R.id.seek_Bar);

        play_pause_button=rootView.findViewById(R.id.play_pause_view);

        play_pause_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The play/pause view is toggled in both branches, so its icon follows every tap.
                if(isFirstPlay){
                    SoundPlayer.player().startConv();
                    isFirstPlay=false;
                    play_pause_button.toggle();
                } else {
                    SoundPlayer.player().play_pause_Conv();
                    play_pause_button.toggle();

                }
            }
        });
        // The validate label comes from DataManager's localized texts under the key id_validate.
        btnValidate.setText(DataManager.dm().getInternationalText("id_validate"));

        btnValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click_validate(view);
            }
        });


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only changes made during a drag seek the player. Changes made by the polling
                // task arrive while shouldUpdate is true and are ignored here.
                if (!shouldUpdate) {
                    Log.i("new progress", Integer.toString(progress));
                    SoundPlayer.player().setNewProgress(progress);
                }            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                shouldUpdate = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                shouldUpdate = true;
            }
        });

        task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread every 100 ms. It reads the player's
                // position and, unless a drag is in progress, mirrors it on the seek bar.
                int progress = SoundPlayer.player().getConvProgress();
                if (shouldUpdate) {
                    seekBar.setProgress(progress);
                    // A value above 94 counts as the end of the conversation, and retoggle resets
                    // the player and the bar.
                    if (progress > 94) {
                        retoggle();
                    }
                }
            }
        };

        // Each new view starts its own timer. It is cancelled when the page becomes invisible or
        // its view is destroyed, and started again when the kept view becomes visible.
        timer = null;
        timer = new Timer();
        // Starts at once and repeats every 100 ms.
        timer.scheduleAtFixedRate(task, 0, 100);

        loadQuestions();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            // After the fragment is paged into view
            Log.i("tag", "got visible questions");
            // getView() is null before onCreateView and after onDestroyView, so a page without a
            // view gets no timer. A non-null timer means polling is already running.
            if (timer == null && getView() != null) {
                timer = new Timer();
                // A java.util.TimerTask can be scheduled only once, so the stored task is wrapped
                // in a fresh TimerTask that delegates to it.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        task.run();
                    }
                }, 0, 100);
            }
        } else {
            // Before the fragment starts paging off
            Log.i("tag", "got invisible questions");
            // stop or clear things up
            if(timer !=null){
                // A cancelled Timer cannot be reused; clearing the field lets the visible branch
                // create a new one.
                timer.cancel();
                timer = null;
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops polling so the task no longer drives the seek bar of a discarded view.
        if(timer !=null){
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the help icon is routed here; the answer, validate and play/pause buttons have
        // their own listeners.
        if(v==btnHelp){
            getHelp();
        }
    }
    /**
     * Finds the first question whose three marks differ from correctArray, copies the correct
     * marks for that group, redraws all nine buttons and stops, so each tap reveals at most one
     * question. For example, with correctArray [0,1,0, 0,0,1, 1,0,0] and userArray [0,1,0, 1,0,0,
     * 0,0,0], group 0 matches, group 1 becomes 0,0,1, and group 2 waits for a later tap.
     */
    void getHelp(){
        Log.d("dasdfasdf", "getHelp: ");
        for(int i=0;i<3;i++){
            Boolean isFirst=userArray[i*3].equals(correctArray[i*3]);
            Boolean isSecond=userArray[i*3+1].equals(correctArray[i*3+1]);
            Boolean isThird=userArray[i*3+2].equals(correctArray[i*3+2]);
            if (isFirst && isSecond && isThird) continue;
            else{
                Log.d("dasdfasdf", String.valueOf(i));
                userArray[i * 3] = correctArray[i * 3];
                userArray[i * 3 + 1] = correctArray[i * 3 + 1];
                userArray[i * 3 + 2] = correctArray[i * 3 + 2];
                for (int j = 0; j < userArray.length; j++) {
                    // Marked slots get the placeholder background and unmarked ones
                    // placeholder_black, the same rule btnClick uses.
                    if (userArray[j] == 0) {
                        responses.get(j).setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.placeholder_black));
                    } else {
                        responses.get(j).setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.placeholder));
                    }

                    // Padding is set again after setBackground because a new background drawable
                    // can replace the view's padding.
                    responses.get(j).setPadding(20, 15, 20, 15);

                }
                break;
            }
        }

    }
    private void retoggle() {
        // retoggle is called from the Timer thread, so the view and player changes are posted to
        // the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                play_pause_button.change(true);
                seekBar.setProgress(0);
                SoundPlayer.player().resetConv();
            }
        });
    }

    /**
     * Debounce flag for click_validate; it stays false for one second after each accepted tap.
     */
    boolean enabled=true;

    private void loadQuestions() {
        // Mode 0 reads questions.json and every other mode reads questions_profis.json. Both
        // branches parse the same structure, lessons[selection].pages[questionPageIndex].
        if(DataManager.dm().mode == 0){
            try {
                JSONObject obj = new JSONObject(loadJSONFromAsset("questions.json"));
                JSONArray lessonList = obj.getJSONArray("lessons");
                JSONArray pageList = lessonList.getJSONObject(DataManager.dm().selection).getJSONArray("pages");
                JSONObject page = pageList.getJSONObject(DataManager.dm().questionPageIndex);
                // Both arrays are reset to nine zeros, so a page starts with no answer selected.
                correctArray=new Integer[]{0,0,0,0,0,0,0,0,0};
                userArray=new Integer[]{0,0,0,0,0,0,0,0,0};
                JSONArray questions = page.getJSONArray("questions");
                // rightArray holds one digit per button, and each of its first nine characters
                // must be a digit. For example, "010001100" gives correctArray
                // [0,1,0,0,0,1,1,0,0]: answer B for question 1, C for question 2 and A for
                // question 3.
                String rightArray = page.getString("rightArray");
                Boolean needsPlayer = page.getBoolean("needsPlayer");
                if(!needsPlayer){
                    seekBar.setVisibility(View.INVISIBLE);
                    play_pause_button.setVisibility(View.INVISIBLE);
                }
                for(int i=0;i<9;i++){
                    correctArray[i]=Integer.parseInt(rightArray.substring(i,i+1));
                }
                // colIndex steps by three, so question q fills buttons 3q to 3q+2 with responseA,
                // responseB and responseC.
                int colIndex = 0;
                for (int q = 0; q < 3; q++) {
                    JSONObject questionObject = questions.getJSONObject(q);

                    this.questions.get(q).setText(questionObject.getString("question"));
                    responses.get(colIndex).setText(questionObject.getString("responseA"));
                    responses.get(colIndex + 1).setText(questionObject.getString("responseB"));
                    responses.get(colIndex + 2).setText(questionObject.getString("responseC"));
                    colIndex += 3;
                }
                // All nine buttons start unselected with placeholder_black and send their taps to
                // btnClick.
                for (int d = 0; d < 9; d++) {
                    responses.get(d).setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.placeholder_black));
                    responses.get(d).setPadding(20, 15, 20, 15);
                    responses.get(d).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            btnClick(view);
                        }
                    });
                }
            } catch (JSONException e) {
                // A JSON error is only logged; the view keeps whatever was set before the
                // exception.
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject obj = new JSONObject(loadJSONFromAsset("questions_profis.json"));
                JSONArray lessonList = obj.getJSONArray("lessons");
                JSONArray pageList = lessonList.getJSONObject(DataManager.dm().selection).getJSONArray("pages");
                JSONObject page = pageList.getJSONObject(DataManager.dm().questionPageIndex);
                correctArray=new Integer[]{0,0,0,0,0,0,0,0,0};
                userArray=new Integer[]{0,0,0,0,0,0,0,0,0};
                JSONArray questions = page.getJSONArray("questions");
                String rightArray = page.getString("rightArray");
                Boolean needsPlayer = page.getBoolean("needsPlayer");
                if(!needsPlayer){
                    seekBar.setVisibility(View.INVISIBLE);
                    play_pause_button.setVisibility(View.INVISIBLE);
                }
                for(int i=0;i<9;i++){
                    correctArray[i]=Integer.parseInt(rightArray.substring(i,i+1));
                }
                int colIndex = 0;
                for (int q = 0; q < 3; q++) {
                    JSONObject questionObject = questions.getJSONObject(q);

                    this.questions.get(q).setText(questionObject.getString("question"));
                    responses.get(colIndex).setText(questionObject.getString("responseA"));
                    responses.get(colIndex + 1).setText(questionObject.getString("responseB"));
                    responses.get(colIndex + 2).setText(questionObject.getString("responseC"));
                    colIndex += 3;
                }
                for (int d = 0; d < 9; d++) {
                    responses.get(d).setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.placeholder_black));
                    responses.get(d).setPadding(20, 15, 20, 15);
                    responses.get(d).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            btnClick(view);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Makes the tapped button the only marked one in its question. The tag must be the slot index
     * of the group's middle button (1, 4 or 7). For example, tag 4 clears slots 3, 4 and 5, and
     * then the button's own position in responses, say 5, is set to 1. All nine backgrounds are
     * then redrawn from userArray.
     */
    public void btnClick(View view){
        Integer btnTag=Integer.parseInt(view.getTag().toString());
        Button clickedBTN= (Button)view;
        Integer index=responses.indexOf(clickedBTN);
        userArray[btnTag-1]=0;
        userArray[btnTag]=0;
        userArray[btnTag+1]=0;
        userArray[index]=1;
        for(int j=0;j<userArray.length;j++){
            if(userArray[j]==0){
                responses.get(j).setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(),R.drawable.placeholder_black));
            }else{
                responses.get(j).setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(),R.drawable.placeholder));
            }
            responses.get(j).setPadding(20,15,20,15);

        }
    }
    /**
     * Accepts at most one tap per second, so rapid taps cannot call next() or count failures more
     * than once in that time.
     */
    public void click_validate(View view){
        if(!enabled)
            return;
        else enabled=false;
        new Handler().postDelayed(
            new Runnable() {
                public void run() {
                    enabled=true;
                }
            },
            1000);
        // If the bar is past 5 and the play/pause view reports onPlaying() as false, the player's
        // pause state is flipped and the view is toggled to match.
        if(seekBar.getProgress()>5 && !play_pause_button.onPlaying()) {
            SoundPlayer.player().play_pause_Conv();
            play_pause_button.toggle();
        }
        // Arrays.equals compares the Integer marks one by one with equals, so the page passes only
        // when all nine slots match. Otherwise the pager's failuresCount grows and its error is
        // shown.
        if(Arrays.equals(userArray,correctArray)){
            // In mode 2, a correct page also advances profiConversationPageIndex before the pager
            // moves on.
            if(DataManager.dm().mode==2){
                DataManager.dm().profiConversationPageIndex++;
            }
            ((weltevio_pager)getActivity()).next();

        }
        else{
            ((weltevio_pager)getActivity()).failuresCount++;
            ((weltevio_pager)getActivity()).showError();
        }
    }

    /**
     * Reads a whole asset as UTF-8 text, sizing the buffer from available() and filling it with
     * one read. It returns null if opening or reading throws an IOException.
     */
    public String loadJSONFromAsset(String filename) {
        String json = null;
        try {

            InputStream is = MyApplication.getAppContext().getAssets().open(filename);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
