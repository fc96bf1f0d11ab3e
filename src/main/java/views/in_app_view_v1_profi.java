/*
 * Shows a full-screen purchase overlay for the profi offer, with a single carousel image and the
 * localized id_v1_profi text. Setup inflates the layout and adds the view to main_activity's
 * mainLayout, or to a new detached RelativeLayout when the host is anything else, then fades it in
 * over 300 ms. Tapping buy calls main_activity.buyOptionV1Profi, and tapping the background fades
 * the view out over 200 ms before it is removed from its parent.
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

public class in_app_view_v1_profi extends RelativeLayout implements View.OnClickListener {

    View btnBuy, background;


    public in_app_view_v1_profi(Context context) {
        super(context);
        this.context = context;
        // Taps on the root view come here too, but they match neither button, so nothing happens.
        setOnClickListener(this);
        setupView(context);
    }

    public in_app_view_v1_profi(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOnClickListener(this);
        setupView(context);
        // The layout's parent holds the view, so it leaves the main layout again.
        superView.removeView(this);
    }

    private Context context;

    /**
     * Only one image, so the carousel's page count is 1 and the listener only ever sees position
     * 0.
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
        inflater.inflate(R.layout.in_app_view_v1_profi, this);

        btnBuy = findViewById(R.id.btnBuy);
        background = findViewById(R.id.background);
        txtPremium = (TextView) findViewById(R.id.txtPremium);
        txtPremium.setText(DataManager.dm().getInternationalText("id_v1_profi"));

        btnBuy.setOnClickListener(this);
        background.setOnClickListener(this);

        superView = new RelativeLayout(context);

        if (context instanceof main_activity) {
            superView = (RelativeLayout) ((main_activity) context).findViewById(R.id.mainLayout);
        }
        // The overlay fills its parent in both directions.
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        setLayoutParams(param);
        superView.addView(this);

        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(300);
        // Without fill-after, the view would jump back to its pre-animation alpha when the fade-in
        // ends.
        alpha.setFillAfter(true);
        startAnimation(alpha);

        // init runs 200 ms after setup on the constructing thread's looper, while the fade-in is
        // still running.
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
        // Buying requires a main_activity host because of the cast, and the overlay stays shown
        // afterwards.
        if (v == btnBuy) {
            ((main_activity) context).buyOptionV1Profi();
        } else if (v == background) {
            AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
            alpha.setDuration(200);
            // Holds the faded-out state in case the view is still drawn after the animation ends
            // and before the posted removal runs.
            alpha.setFillAfter(true);
            startAnimation(alpha);
            // The view is removed from its parent once the 200 ms fade-out has run.
            final ViewGroup parent = (ViewGroup) getParent();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    parent.removeView(in_app_view_v1_profi.this);
                }
            }, 200);
        }
    }
}
