/*
 * Shows the end-of-game screen. The result string sets the rating view and picks a caption, which
 * is handed to SoundPlayer.playVocab. The view attaches to the host activity's mainLayout with a
 * fade-in and starts endless confetti 200 ms later. Clicks are dispatched by the host activity's
 * type: home opens the matching menu activity, and restart calls the activity's setupView. Under
 * weltevio_pager any click opens the profi or lesson menu, depending on DataManager's mode.
 */
package views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.game_1_activity;
import melvevik.julienkessels.com.melvevik.game_2_activity;
import melvevik.julienkessels.com.melvevik.game_3_activity;
import melvevik.julienkessels.com.melvevik.game_multi_activity;
import melvevik.julienkessels.com.melvevik.menu_game_activity;
import melvevik.julienkessels.com.melvevik.menu_lesson_activity;
import melvevik.julienkessels.com.melvevik.menu_profi_activity;

import com.github.jinatonic.confetti.CommonConfetti;

import model.DataManager;
import model.SoundPlayer;

import weltevio.weltevio_pager;

public class endscreen_view extends RelativeLayout implements View.OnClickListener {

    private Context context;
    RelativeLayout superView;
    View btnHome, btnRestart;
    TextView txtResult;
    rating imgRating;
    /**
     * The result code, e.g. "30"; it stays empty when the view is built from XML.
     */
    String res = "";


    /**
     * From XML, res is still "", so setupRating receives "" and none of the caption branches
     * match.
     */
    public endscreen_view(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOnClickListener(this);
        setupView(this.context);
    }

    public endscreen_view(Context context, String result) {
        super(context);
        this.context = context;
        setOnClickListener(this);
        res = result;
        setupView(this.context);
    }

    private void setupView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.endscreen, this);

        txtResult = (TextView) findViewById(R.id.txtResult);
        btnRestart = findViewById(R.id.btnRestart);
        btnHome = findViewById(R.id.btnHome);
        imgRating = (rating)findViewById(R.id.rating_view);
        imgRating.setupRating(res);
        // "30", "25", and "20" or "15" each select a caption; any other value leaves the text from
        // the layout, and that text is what is passed to playVocab.
        if(res.equals("30")){
            txtResult.setText("Excellent!");
        }else if(res.equals("25")){
            txtResult.setText("Gutt gemaach!");
        }else if(res.equals("20")||res.equals("15")){
            txtResult.setText("Dat geet besser!");
        }

        SoundPlayer.player().playVocab(txtResult.getText().toString());

        btnRestart.setOnClickListener(this);
        btnHome.setOnClickListener(this);

        // When the context is none of the five hosts, the view is added to a new, unattached
        // layout and does not appear.
        superView=new RelativeLayout(context);

        if(context instanceof game_1_activity)superView = (RelativeLayout) ((game_1_activity) context).findViewById(R.id.mainLayout);
        else if(context instanceof game_2_activity)superView = (RelativeLayout) ((game_2_activity) context).findViewById(R.id.mainLayout);
        else if(context instanceof game_3_activity)superView = (RelativeLayout) ((game_3_activity) context).findViewById(R.id.mainLayout);
        else if(context instanceof weltevio_pager)superView = (RelativeLayout) ((weltevio_pager) context).findViewById(R.id.mainLayout);
        else if(context instanceof game_multi_activity)superView = (RelativeLayout) ((game_multi_activity) context).findViewById(R.id.mainLayout);


        // MATCH_PARENT both ways, so the screen covers the whole host layout.
        this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        superView.addView(this);

        // Fades in over 300 ms and keeps the final alpha.
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f , 1.0f );
        fadeIn.setDuration(300);
        fadeIn.setFillAfter(true);
        this.startAnimation(fadeIn);


        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 200 ms after setup, on the looper of the thread that built the view.
                init();
            }
        }, 200);

    }

    /**
     * Starts confetti in six colors inside the R.id.bg container; infinite() keeps it running with
     * no end of its own.
     */
    public void init(){
        RelativeLayout root = (RelativeLayout)findViewById(R.id.bg);
        CommonConfetti.rainingConfetti(root, new int[] {Color.BLACK, Color.BLUE, Color.YELLOW, Color.RED, Color.GREEN, Color.WHITE} ).infinite();
    }

    @Override
    public void onClick(View view) {
        // Each host type gets its own branch, because home and restart call that activity's own
        // methods.
        if(context instanceof game_1_activity) {
            if (view == btnHome) {
                ((game_1_activity)context).startActivity(new Intent(context, menu_game_activity.class));
            } else if (view == btnRestart) {
                ((game_1_activity) context).setupView();
            }
        }else if(context instanceof game_2_activity) {
            if (view == btnHome) {
                ((game_2_activity)context).startActivity(new Intent(context, menu_game_activity.class));
            } else if (view == btnRestart) {
                ((game_2_activity) context).setupView();
            }
        }else if(context instanceof game_3_activity) {
            if (view == btnHome) {
                ((game_3_activity)context).startActivity(new Intent(context, menu_game_activity.class));
            } else if (view == btnRestart) {
                ((game_3_activity) context).setupView();
            }
        }else if(context instanceof weltevio_pager) {
            // In mode 2 the profi conversation page index is reset to 0 before the profi menu
            // opens; otherwise the lesson menu opens. The clicked view is not checked here.
            if(DataManager.dm().mode == 2) {
                DataManager.dm().profiConversationPageIndex = 0;
                ((weltevio_pager) context).startActivity(new Intent(context, menu_profi_activity.class));
            }else {
                ((weltevio_pager) context).startActivity(new Intent(context, menu_lesson_activity.class));
            }
        } else if(context instanceof game_multi_activity) {
            if (view == btnHome) {
                ((game_multi_activity)context).startActivity(new Intent(context, menu_profi_activity.class));
            } else if (view == btnRestart) {
                ((game_multi_activity) context).setupView();
            }
        }
    }
}
