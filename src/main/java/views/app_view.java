/*
 * Builds a full-screen overlay that inflates its layout, attaches itself to the main activity's
 * layout, fades in over 300 ms and shows four drawables in a carousel. The validate button opens
 * an app store listing through the market scheme and falls back to the web page when no app
 * handles that scheme. The back image fades the overlay out and detaches it from the layout it
 * joined in setupView.
 */
package views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.main_activity;

import you.thiago.carouselview.CarouselView;
import you.thiago.carouselview.ImageListener;

public class app_view extends RelativeLayout implements View.OnClickListener{

    public Button btnValidate;

    CarouselView carouselView;


    /**
     * Carousel pages map one to one onto this array, and setPageCount uses its length, so
     * positions run from 0 to 3.
     */
    int[] sampleImages = {R.drawable.aa1,R.drawable.aa2,R.drawable.aa3,R.drawable.aa4};


    ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            imageView.setImageResource(sampleImages[position]);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    };

    ImageView backView;


    RelativeLayout superView;


    public Context context;

    public app_view(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context  ;


        // Registering a click listener makes the overlay clickable, so taps on its empty areas are
        // consumed here and do not reach views beneath; onClick ignores them because they do not
        // come from backView.
        setOnClickListener(this);
        setupView(context);
    }

    public app_view(Context context) {
        super(context);
        this.context = context  ;


        setOnClickListener(this);
        setupView(context);
    }

    private void setupView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.app_view, this);


        backView = (ImageView) findViewById(R.id.backView);
        backView.setOnClickListener(this);
        btnValidate = (Button) findViewById(R.id.btn_validate);


        // When the context is not main_activity, the overlay is added to a fresh detached layout
        // and so is not on screen.
        superView = new RelativeLayout(context);
        if (context instanceof main_activity) {
            superView = ((main_activity) context).findViewById(R.id.mainLayout);
        }
        this.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        superView.addView(this);

        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(300);
        alpha.setFillAfter(true);
        this.startAnimation(alpha);





        carouselView = (CarouselView) findViewById(R.id.carouselView);
        carouselView.setImageListener(imageListener);
        carouselView.setPageCount(sampleImages.length);


        btnValidate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                click_validate(v);
            }
        });


    }


    public void click_validate(View v) {
        try {
            // An ActivityNotFoundException means no app handles the market scheme, so the same
            // listing is opened as a web page.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.wuertschatz")));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.wuertschatz")));
        }
    }


    @Override
    public void onClick(View v) {
        if(v==backView) {
            AlphaAnimation alpha = new AlphaAnimation(1, 0);
            alpha.setDuration(200);
            alpha.setFillAfter(true);
            this.startAnimation(alpha);
            // The view is detached right after the fade starts; superView is the same layout it
            // was added to in setupView.
            superView.removeView(this);
        }
    }




}
