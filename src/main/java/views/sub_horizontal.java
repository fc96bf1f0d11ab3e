/*
 * Horizontal toolbar with settings, sound and chat icons. Setup inflates the layout, wires all
 * three icons and the bar itself to one onClick, and builds a two-layer cross-fading sound icon
 * whose layer order depends on SoundPlayer's isSoundOn at that moment. onClick either flips the
 * shared isSoundOn flag and animates the icon, or opens the settings or chat activity from the
 * stored context. remove slides the bar up and then empties it.
 */
package views;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import melvevik.julienkessels.com.melvevik.MyApplication;
import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.chat_activity;
import melvevik.julienkessels.com.melvevik.settings_activity;

import model.SoundPlayer;

public class sub_horizontal extends RelativeLayout implements View.OnClickListener {

    ImageView btnSettings, btnSound, btnChat;

    public sub_horizontal(Context context) {
        super(context);

        this.context = context;
        // The bar itself is also a click target; such a click matches no icon, and onClick returns
        // without acting.
        this.setOnClickListener(this);
        setupView(context);
    }

    public sub_horizontal(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        this.setOnClickListener(this);
        setupView(context);
    }

    private Context context;

    TransitionDrawable transition;
    /** The sound state at setup time, which layer 0 shows. */
    boolean soundOnAtSetup;
    private void setupView(Context context){
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sub_horizontal, this);

        btnSettings = (ImageView)findViewById(R.id.btn_setting);
        btnSound =(ImageView)findViewById(R.id.btn_sound);
        btnChat = (ImageView)findViewById(R.id.btn_chat);

        btnSettings.setOnClickListener(this);
        btnSound.setOnClickListener(this);
        btnChat.setOnClickListener(this);

        // Layer 0 always shows the sound state at setup time. A forward transition therefore means
        // switching sound off when the sound was on, and the opposite when it was off. The onClick
        // branches rely on this order.
        soundOnAtSetup = SoundPlayer.player().isSoundOn;
        if(!SoundPlayer.player().isSoundOn){
            Drawable backgroundDrawables[] = new Drawable[2];
            backgroundDrawables[0] = MyApplication.getAppContext().getResources().getDrawable(R.drawable.icon_sound_off);
            backgroundDrawables[1] = MyApplication.getAppContext().getResources().getDrawable(R.drawable.icon_sound_on);

            transition = new TransitionDrawable(backgroundDrawables);
        } else {
            Drawable backgroundDrawables[] = new Drawable[2];
            backgroundDrawables[0] = MyApplication.getAppContext().getResources().getDrawable(R.drawable.icon_sound_on);
            backgroundDrawables[1] = MyApplication.getAppContext().getResources().getDrawable(R.drawable.icon_sound_off);

            transition = new TransitionDrawable(backgroundDrawables);
        }
        btnSound.setImageDrawable(transition);
        // With cross-fade enabled, layer 0 fades out while layer 1 fades in, instead of layer 1
        // simply being drawn over layer 0.
        transition.setCrossFadeEnabled(true);
    }

    @Override
    public void onClick(View view) {
        if (view == btnSound) {
            // Which direction to run depends on the state at setup time, not only on the current
            // flag. While the flag still matches it, the tap runs startTransition; otherwise it runs
            // reverseTransition, keeping the icon matched to the flag.
            if (SoundPlayer.player().isSoundOn != soundOnAtSetup){
                transition.reverseTransition(300);
            }
                else {
                transition.startTransition(300);
            }
            SoundPlayer.player().isSoundOn = !SoundPlayer.player().isSoundOn;
            // Taps are blocked for 500 ms, longer than the 300 ms fade, so one transition finishes
            // before the next starts.
            btnSound.setClickable(false);
            new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        btnSound.setClickable(true);
                    }
                },
                500);
        }

        Intent intent = null;
        if(view == btnSettings) {
            intent = new Intent(context, settings_activity.class);
        }
        else if(view == btnChat){
            intent = new Intent(context, chat_activity.class);
        }
        // Taps on the sound icon and on the bar itself leave intent null and end here.
        if(intent == null) return;
        // The stored context need not be an Activity, and starting an activity from a non-Activity
        // context requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Slides the bar 200 px up over 400 ms, then removes its children after 500 ms; the bar itself
     * stays in its parent.
     */
    public void remove(){
        this.animate().y(this.getY() - 200).setDuration(400);
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        removeAllViews();
                    }
                },
                500);
    }
}
