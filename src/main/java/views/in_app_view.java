/*
 * Shows a full-screen purchase overlay with a three-image carousel and a localized premium text.
 * Construction inflates the layout and attaches the view to main_activity's mainLayout, or to a
 * new detached RelativeLayout for any other host, then fades it in over 300 ms. The buy button
 * calls main_activity.buyOptionA, while a tap on the background fades the overlay out and then
 * removes it from its parent.
 */
package views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.main_activity;

import model.DataManager;

import you.thiago.carouselview.CarouselView;
import you.thiago.carouselview.ImageListener;

public class in_app_view extends RelativeLayout implements View.OnClickListener {

    View btnBuy, background;
    public in_app_view(Context context) {
        super(context);
        this.context = context;
        // Clicks on the root itself reach onClick but match neither button, so they are ignored.
        setOnClickListener(this);
        setupView(context);
    }

    public in_app_view(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOnClickListener(this);
        setupView(context);
        // The layout's parent holds the view, so it leaves the main layout again.
        superView.removeView(this);
    }

    private Context context;

    /**
     * The carousel's page count is this array's length, 3, so the listener is called with
     * positions 0 to 2.
     */
    int[] sampleImages = {R.drawable.in_app_img_1, R.drawable.in_app_img_2, R.drawable.in_app_img_3};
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
        inflater.inflate(R.layout.in_app_view, this);

        btnBuy = findViewById(R.id.btnBuy);
        background = findViewById(R.id.background);
        txtPremium = (TextView) findViewById(R.id.txtPremium);
        txtPremium.setText(DataManager.dm().getInternationalText("id_iap"));

        btnBuy.setOnClickListener(this);
        background.setOnClickListener(this);

        // Fallback parent for hosts other than main_activity; the view is added to it, but nothing
        // shown here attaches it to the window.
        superView = new RelativeLayout(context);

        if (context instanceof main_activity) {
            superView = (RelativeLayout) ((main_activity) context).findViewById(R.id.mainLayout);
        }
        // Matching the parent in both directions lets the overlay cover the whole main layout.
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        setLayoutParams(param);
        superView.addView(this);

        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(300);
        alpha.setFillAfter(true);
        startAnimation(alpha);

        // The Handler uses the constructing thread's looper and runs init 200 ms later, before the
        // 300 ms fade-in has finished.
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
        // The buy call casts the host to main_activity and leaves the overlay in place.
        if (v == btnBuy) {
            ((main_activity) context).buyOptionA();
        } else if (v == background) {
            AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
            alpha.setDuration(200);
            // Fill-after keeps the view transparent once the fade ends, until the posted removal
            // takes it out.
            alpha.setFillAfter(true);
            startAnimation(alpha);
            // The view is removed from its parent once the 200 ms fade-out has run.
            final ViewGroup parent = (ViewGroup) getParent();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    parent.removeView(in_app_view.this);
                }
            }, 200);
        }
    }
}
