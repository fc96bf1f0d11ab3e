/*
 * Temporary overlay that signals a right or wrong answer: success shows the check icon and plays
 * success_sound, and failure vibrates the device for 100 ms. The constructor does all the work, so
 * callers only create it. It attaches itself to the mainLayout of the hosting activity and slides
 * in from the right. After 600 ms it slides out to the left, and at 900 ms it clears its children.
 */
package views;

import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import melvevik.julienkessels.com.melvevik.MyApplication;
import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.game_1_activity;
import melvevik.julienkessels.com.melvevik.game_2_activity;
import melvevik.julienkessels.com.melvevik.game_3_activity;
import melvevik.julienkessels.com.melvevik.game_multi_activity;

import model.SoundPlayer;

import weltevio.weltevio_pager;

public class success_view  extends RelativeLayout {

    private Context context;
    private Boolean isSuccess;
    ImageView image;

    public success_view(Context context, Boolean isSuccess) {
        super(context);

        this.context = context;
        this.isSuccess = isSuccess;
        setupView(context);
    }

    public success_view(Context context, AttributeSet attrs, Boolean isSuccess) {
        super(context, attrs);

        this.context = context;
        this.isSuccess = isSuccess;
        setupView(context);
    }

    private void setupView(Context context){
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.success, this);


        image = (ImageView) findViewById(R.id.viewSuccess);
        if(isSuccess) {
            int imageResource = MyApplication.getAppContext().getResources().getIdentifier("icon_checked", "drawable", MyApplication.getAppContext().getPackageName());
            image.setImageResource(imageResource);
            SoundPlayer.player().playVocab("success_sound");
        }
        else {  // If we made a mistake, vibrate the device.
            // getSystemService may return null for the vibrator service, hence the check.
            Vibrator v = (Vibrator) MyApplication.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null) {
                v.vibrate(100);
            }
        }

        // Only the five listed activity types are searched for R.id.mainLayout. With any other
        // context, the view is added to this new, detached layout and is not shown.
        RelativeLayout mainLayout = new RelativeLayout(context);
        if(context instanceof game_1_activity) {
            mainLayout = (RelativeLayout)((game_1_activity)context).findViewById(R.id.mainLayout);
        }
        else if(context instanceof game_2_activity) {
            mainLayout = (RelativeLayout)((game_2_activity)context).findViewById(R.id.mainLayout);
        }
        else if(context instanceof game_3_activity) {
            mainLayout = (RelativeLayout)((game_3_activity)context).findViewById(R.id.mainLayout);
        }
        else if(context instanceof weltevio_pager) {
            mainLayout =(RelativeLayout)((weltevio_pager)context).findViewById(R.id.mainLayout);
        }
        else if(context instanceof game_multi_activity) {
            mainLayout =(RelativeLayout)((game_multi_activity)context).findViewById(R.id.mainLayout);
        }
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mainLayout.addView(this);
        // The view starts 1000 px to the right and slides to x 0 in 250 ms; the exit below moves
        // it to -1000 in another 250 ms.
        this.setX(1000);
        this.animate().x(0).setDuration(250);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
        success_view.this.animate().x(-1000).setDuration(250);
            }
        }, 600);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // removeAllViewsInLayout empties this view without requesting a new layout; the
                // view itself stays in mainLayout.
                removeAllViewsInLayout();
            }
        }, 900);

    }
}
