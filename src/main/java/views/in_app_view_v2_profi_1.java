/*
 * Shows a full-screen purchase overlay offering two options, with a four-image carousel and two
 * localized labels. Setup inflates the layout, adds the view to main_activity's mainLayout or to a
 * new detached RelativeLayout for any other host, and fades it in over 300 ms. Option A calls
 * main_activity.buyOptionV2Part1 and option B calls buyOptionV2. A background tap starts a
 * fade-out and removes the view from superView. Both constructors leave the view attached to
 * superView.
 */
package views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.main_activity;

import model.DataManager;

import you.thiago.carouselview.CarouselView;
import you.thiago.carouselview.ImageListener;

public class in_app_view_v2_profi_1 extends RelativeLayout implements View.OnClickListener {

    View btnOptionA, background, btnOptionB;


    public in_app_view_v2_profi_1(Context context) {
        super(context);
        this.context = context;
        // Taps on the root land here as well, but they match none of the three views, so onClick
        // does nothing.
        setOnClickListener(this);
        setupView(context);
    }

    public in_app_view_v2_profi_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOnClickListener(this);
        setupView(context);
    }

    private Context context;

    /**
     * Four images give the carousel positions 0 to 3, with the profi image at position 0.
     */
    int[] sampleImages = {R.drawable.in_app_img_profi, R.drawable.in_app_img_1, R.drawable.in_app_img_2, R.drawable.in_app_img_3};
    CarouselView carouselView;
    ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            imageView.setImageResource(sampleImages[position]);

        }
    };
    TextView txtOptionB, txtOptionA;
    private void setupView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.in_app_view_v2_part1, this);

        btnOptionA = findViewById(R.id.btnOptionA);
        btnOptionB = findViewById(R.id.btnOptionB);
        background = findViewById(R.id.background);
        txtOptionB = (TextView) findViewById(R.id.txtOptionB);
        // Both option labels are looked up by key in the localized text table.
        txtOptionB.setText(DataManager.dm().getInternationalText("id_v2_part1_b"));

        txtOptionA = (TextView) findViewById(R.id.txtOptionA);
        txtOptionA.setText(DataManager.dm().getInternationalText("id_v2_part1_a"));

        btnOptionA.setOnClickListener(this);
        btnOptionB.setOnClickListener(this);
        background.setOnClickListener(this);

        // Fallback parent for non-main_activity hosts; this code never attaches it to the window.
        superView = new RelativeLayout(context);

        if (context instanceof main_activity) {
            superView = (RelativeLayout) ((main_activity) context).findViewById(R.id.mainLayout);
        }
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        setLayoutParams(param);
        // The view is attached during setup itself, so constructing it is enough to put it on
        // screen in main_activity.
        superView.addView(this);

        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(300);
        alpha.setFillAfter(true);
        startAnimation(alpha);

        // init is posted for 200 ms later on the constructing thread's looper.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                init();
            }
        }, 200);

        carouselView = (CarouselView) findViewById(R.id.carouselView);

        carouselView.setImageListener(imageListener);

        carouselView.setPageCount(sampleImages.length);

    }
    public void init() {

    }

    RelativeLayout superView;

    @Override
    public void onClick(View v) {
        // Both purchase buttons cast the host to main_activity, and neither closes the overlay.
        if (v == btnOptionA) {
            ((main_activity) context).buyOptionV2Part1();
        } else if (v == btnOptionB) {
            ((main_activity) context).buyOptionV2();
        } else if (v == background) {
            AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
            alpha.setDuration(200);
            alpha.setFillAfter(true);
            startAnimation(alpha);
            // Removal happens in the same call that starts the 200 ms fade, and it targets
            // superView, the layout the view was added to during setup.
            superView.removeView(this);
        }
    }
}
