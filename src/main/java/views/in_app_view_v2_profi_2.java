/*
 * Shows a full-screen purchase overlay for the second part of the offer, with one carousel image
 * and the localized id_v2_part2 text. Construction inflates the layout, adds the view to
 * main_activity's mainLayout, or to a new detached RelativeLayout for any other host, and fades it
 * in over 300 ms. The buy button calls main_activity.buyOptionV2Part2, and a background tap starts
 * a fade-out and removes the view from superView. Both constructors leave the view attached.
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

public class in_app_view_v2_profi_2 extends RelativeLayout implements View.OnClickListener {

    View btnBuy, background;
    public in_app_view_v2_profi_2(Context context) {
        super(context);
        this.context = context;
        // Taps on the root itself reach onClick but match no child, so they are ignored.
        setOnClickListener(this);
        setupView(context);
    }

    public in_app_view_v2_profi_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOnClickListener(this);
        setupView(context);
    }

    private Context context;

    /**
     * A single image, so the carousel gets a page count of 1 and asks only for position 0.
     */
    int[] sampleImages = {R.drawable.in_app_img_profi};
    CarouselView carouselView;
    ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            imageView.setImageResource(sampleImages[position]);

        }
    };
    TextView txtPremium;
    private void setupView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.in_app_view_v2_part2, this);

        btnBuy = findViewById(R.id.btnBuy);
        background = findViewById(R.id.background);
        txtPremium = (TextView) findViewById(R.id.txtPremium);
        txtPremium.setText(DataManager.dm().getInternationalText("id_v2_part2"));

        btnBuy.setOnClickListener(this);
        background.setOnClickListener(this);

        // Used as the parent only when the host is not main_activity; nothing here attaches it to
        // the window.
        superView = new RelativeLayout(context);

        if (context instanceof main_activity) {
            superView = (RelativeLayout) ((main_activity) context).findViewById(R.id.mainLayout);
        }
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        setLayoutParams(param);
        // Adding the view during setup means construction alone shows it in main_activity.
        superView.addView(this);

        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(300);
        alpha.setFillAfter(true);
        startAnimation(alpha);

        // init is posted to run 200 ms later on the constructing thread's looper.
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
        // The purchase call casts the host to main_activity and leaves the overlay in place.
        if (v == btnBuy) {
            ((main_activity) context).buyOptionV2Part2();
        } else if (v == background) {
            AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
            alpha.setDuration(200);
            alpha.setFillAfter(true);
            startAnimation(alpha);
            // Removal from superView follows the fade start in the same call, without waiting for
            // the 200 ms animation.
            superView.removeView(this);
        }
    }
}
