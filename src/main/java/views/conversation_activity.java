/*
 * Fragment for a conversation-ordering exercise: it loads the lines of one conversation from a
 * JSON asset, shows them shuffled in a drag-and-drop list, and lets the user reorder them, play
 * the conversation audio through SoundPlayer and check the order. A Timer polls the audio progress
 * every 100 ms into the seek bar and resets playback once it stalls near the end;
 * setUserVisibleHint and onDestroyView stop that timer. onCreateView must run loadConversation
 * before shuffling, because shuffeledConversation is copied from rightConversation. Validation and
 * the help button compare the two lists and report to the hosting weltevio_pager.
 */
package views;

import adapters.conversation_adapter;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import melvevik.julienkessels.com.melvevik.MyApplication;
import melvevik.julienkessels.com.melvevik.R;

import com.woxthebox.draglistview.DragListView;

import extensions.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import model.DataManager;
import model.SoundPlayer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.romancha.playpause.PlayPauseView;

import weltevio.weltevio_pager;

public class conversation_activity extends Fragment implements View.OnClickListener {



    /**
     * Lines in their correct order, each an array holding the message text and then the sender,
     * filled by loadConversation.
     */
    public ArrayList<String[]> rightConversation;


    private DragListView mDragListView;

    public Button btnValidate;

    /**
     * Holds the same array objects as rightConversation, in the order shown on screen. The equals
     * and indexOf calls on these lists therefore compare array references, which match only when
     * the same lines sit in the same slots.
     */
    public ArrayList<String[]> shuffeledConversation;

    public ArrayList<Integer> correctOrder;

    PlayPauseView play_pause_button;

    Timer timer;

    /** The polling task of the current view; a timer started again runs it. */
    TimerTask doAsynchronousTask;

    SeekBar seekBar;

    /**
     * Last progress value seen by the polling task; samePosCount counts the consecutive ticks it
     * has stayed unchanged, and together they detect playback that has stopped near the end.
     */
    int oldProg = 0;

    int samePosCount = 0;

    /**
     * The first press of the play button starts the conversation with startConv; later presses
     * only toggle it.
     */
    boolean isFirstPlay=true;

    /**
     * False while the user drags the seek bar, so the polling task does not move the thumb and
     * onProgressChanged forwards the dragged position to the player instead.
     */
    boolean shouldUpdate = true;

    /**
     * Cleared for one second after each validation, so repeated taps within that second are
     * ignored.
     */
    boolean enabled = true;


    ImageView btnHelp;



    Utils util;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        loadConversation();


        util = new Utils();


        // A fresh nanoTime seed gives a different order on each view creation; the shuffle can
        // also leave the lines in their correct order.
        long seed = System.nanoTime();
        shuffeledConversation = new ArrayList<>();
        shuffeledConversation.addAll(rightConversation);
        Collections.shuffle(shuffeledConversation, new Random(seed));

        // correctOrder.get(i) is the shuffled index of the i-th correct line; for right [A,B,C]
        // and shuffled [C,A,B] it is [1,2,0].
        correctOrder = new ArrayList<Integer>();
        for(int i = 0; i<rightConversation.size(); i++) {
            for (int j = 0; j<shuffeledConversation.size(); j++) {
                // Lines are matched by message text, element 0, and the inner loop stops at the
                // first match.
                if(shuffeledConversation.get(j)[0].equals(rightConversation.get(i)[0])) {
                    correctOrder.add(j);
                    break;
                }
            }
        }

        final ViewGroup linearLayout = (ViewGroup) inflater.inflate(R.layout.activity_conversation, container, false);
        btnValidate = (Button) linearLayout.findViewById(R.id.btn_validate);

        seekBar = (SeekBar) linearLayout.findViewById(R.id.seek_Bar);
        play_pause_button = (PlayPauseView) linearLayout.findViewById(R.id.play_pause_view);

        btnHelp = (ImageView) linearLayout.findViewById(R.id.help);
        btnHelp.setOnClickListener(this);


        btnValidate.setText(DataManager.dm().getInternationalText("id_validate"));




        mDragListView = (DragListView) linearLayout.findViewById(R.id.list_msg);
        mDragListView.getRecyclerView().setVerticalScrollBarEnabled(false);
        mDragListView.setDragListListener(new DragListView.DragListListenerAdapter() {
            @Override
            public void onItemDragStarted(int position) {
            }

            @Override
            public void onItemDragEnded(int fromPosition, int toPosition) {
                if (fromPosition != toPosition) {
                    // Moves the dragged line in the backing list to mirror the new on-screen
                    // order, so validation and help see the order the user sees.
                    String[] element = shuffeledConversation.get(fromPosition);
                    shuffeledConversation.remove(fromPosition);
                    shuffeledConversation.add(toPosition, element);

                }
            }
        });


        play_pause_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isFirstPlay) {
                    SoundPlayer.player().startConv();
                    isFirstPlay = false;
                    play_pause_button.toggle();
                }
                else {

                    SoundPlayer.player().play_pause_Conv();
                    play_pause_button.toggle();
                }


            }
        });


        btnValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                click_validate(v);

            }
        });


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                shouldUpdate=true;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                shouldUpdate=false;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Calls to setProgress from the polling task also land here, but they are skipped
                // because shouldUpdate is then true.
                if(!shouldUpdate){
                    Log.i("new progress", Integer.toString(progress));
                    SoundPlayer.player().setNewProgress(progress);
                }


            }
        });



        doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {


                int progress = SoundPlayer.player().getConvProgress();


                if(shouldUpdate) {
                    seekBar.setProgress(progress);



                    // Once progress is above 90 and has stayed the same for six ticks (about 600
                    // ms at one tick per 100 ms), playback counts as finished and retoggle resets
                    // it; otherwise the counter rises on each repeated value and restarts when the
                    // value changes.
                    if(progress>90 && samePosCount>5){
                        retoggle();

                    }else{
                        if(progress==oldProg){
                            samePosCount++;
                        }
                        else{
                            samePosCount=0;
                            oldProg=progress;
                        }
                    }

                }

            }
        };
        timer = null;
        timer = new Timer();
        // The timer starts at once; it is cancelled when the fragment becomes invisible or its view
        // is destroyed, and started again when the kept view becomes visible.
        timer.scheduleAtFixedRate(doAsynchronousTask, 0, 100);






        setupListRecyclerView();
        return linearLayout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Going invisible stops the timer and the conversation audio, so an off-screen page
        // neither polls nor plays; coming back with the view kept starts the timer again.
        if(isVisibleToUser) {
            Log.i("tag","got visible here");
            // getView() is null before onCreateView and after onDestroyView, so no timer starts
            // while there are no views to update.
            if (timer == null && getView() != null) {
                timer = new Timer();
                // A TimerTask that has already been scheduled cannot be scheduled on another
                // Timer, so a new wrapper task calls the kept task's run method instead.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        doAsynchronousTask.run();
                    }
                }, 0, 100);
            }
        }
        else {
            Log.i("tag","got invisible here");
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            SoundPlayer.player().stopConv();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onClick(View v) {
        if(v==btnHelp) {
            getHelp();
        }
    }

    void getHelp()
    {
        // There is nothing to fix when the order is already correct; equals compares the lines by
        // reference, as noted on shuffeledConversation.
        if(shuffeledConversation.equals(rightConversation))
        {
            return;
        }
        else
        {
            int firstWrongIndex = 0;
            // If every slot matched, firstWrongIndex would be the last index; the equals check
            // above returns before that can happen.
            for (int i = 0; i < rightConversation.size(); i++)
            {
                firstWrongIndex = i;
                if (!rightConversation.get(i).equals(shuffeledConversation.get(i)))
                {
                    break;
                }
            }
            // Swaps the line that belongs in the first wrong slot into place and rebuilds the
            // adapter. For right [A,B,C] and shown [A,C,B], slot 1 is wrong and B sits at index 2,
            // so the swap gives [A,B,C]; each press puts at least one more slot right.
            int rightLineIndex = shuffeledConversation.indexOf(rightConversation.get(firstWrongIndex));
            Collections.swap(shuffeledConversation, firstWrongIndex, rightLineIndex);
            conversation_adapter adapter = new conversation_adapter(shuffeledConversation);
            mDragListView.setAdapter(adapter,true);
        }
    }


    private void retoggle(){
        // The polling task runs on the Timer thread, so resetting the button, the seek bar and the
        // player is posted to the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                play_pause_button.change(true);
                seekBar.setProgress(0);

                SoundPlayer.player().resetConv();
            }
        };
        mainHandler.post(myRunnable);

    }



    public void click_validate(View v) {

        if(!enabled) return;
        enabled = false;
        // new Handler() binds to the looper of the calling thread, here the main thread that
        // delivered the click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                enabled = true;
            }
        }, 1000);


        // If playback has moved past 5 and is paused, validating resumes it and flips the button
        // icon.
        if(seekBar.getProgress()>5)
        {
        	if(!play_pause_button.onPlaying()) {
                SoundPlayer.player().play_pause_Conv();
                play_pause_button.toggle();
			}
        }





        // A correct order advances the pager; otherwise the failure count rises and an error is
        // shown. Both branches cast the host activity to weltevio_pager.
        if(shuffeledConversation.equals(rightConversation))
        {
            ((weltevio_pager) getActivity()).next();


        }
        else
        {
            ((weltevio_pager) getActivity()).failuresCount += 1;
            ((weltevio_pager) getActivity()).showError();
        }
    }


    // Setup DragListView
    private void setupListRecyclerView() {
        mDragListView.setLayoutManager(new LinearLayoutManager(MyApplication.getAppContext()));

        conversation_adapter pieceAdapter = new conversation_adapter(shuffeledConversation);
        mDragListView.setAdapter(pieceAdapter,true);
        mDragListView.setCanDragHorizontally(false);
    }




    private void loadConversation() {
        rightConversation = new ArrayList<>();
        try {
            // Mode 0 reads the conversation at the selected index; any other mode reads the
            // professional file, where each selection has pages and profiConversationPageIndex
            // picks one of them.
            if(DataManager.dm().mode==0) {
                JSONObject obj = new JSONObject(loadJSONFromAsset("conversations.json"));
                JSONArray m_jArry = obj.getJSONArray("conversations");
                JSONArray conversationArry = m_jArry.getJSONObject(DataManager.dm().selection).getJSONArray("conversation");

                for(int i=0; i< conversationArry.length(); i++){
                    String[] line = {conversationArry.getJSONObject(i).getString("msg"), conversationArry.getJSONObject(i).getString("sender")};
                    rightConversation.add(line);
                }

            }
            else {
                JSONObject obj = new JSONObject(loadJSONFromAsset("conversations_profis.json"));
                JSONArray m_jArry = obj.getJSONArray("conversations");
                JSONArray innerArry = m_jArry.getJSONObject(DataManager.dm().selection).getJSONArray("pages");
                JSONArray conversationArry = innerArry.getJSONObject(DataManager.dm().profiConversationPageIndex).getJSONArray("conversation");


                for(int i=0; i< conversationArry.length(); i++){
                    String[] line = {conversationArry.getJSONObject(i).getString("msg"), conversationArry.getJSONObject(i).getString("sender")};
                    rightConversation.add(line);
                }
            }
        } catch (JSONException e) {
            // A JSON error leaves rightConversation holding whatever lines were read before it,
            // possibly none.
            e.printStackTrace();
        }
    }

    public String loadJSONFromAsset(String filename) {
        String json = null;
        try {
            InputStream is = MyApplication.getAppContext().getAssets().open(filename);
            // available() is taken as the whole asset size, a single read fills the buffer, and
            // the bytes are decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // An unreadable asset yields null instead of an exception.
            return null;
        }
        return json;
    }





}
