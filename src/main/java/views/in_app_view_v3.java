/*
 * Shows a subscription paywall overlay with three plans (weekly, monthly, annual), an image
 * carousel with captions, and restore and legal links. The first constructor replaces the fallback
 * price strings with store-formatted prices from DBManager's package list before setupView runs,
 * because setupView copies those prices into the plan labels. setupView inflates the layout,
 * routes clicks to this view, preselects the weekly plan, attaches itself full-screen to the
 * activity's main layout and fades in. The option field carries the chosen plan from the select
 * methods to the buy click, which calls the matching purchase method on main_activity.
 */
package views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.main_activity;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import model.DBManager;
import model.DataManager;

import you.thiago.carouselview.CarouselView;
import you.thiago.carouselview.ImageListener;

public class in_app_view_v3  extends RelativeLayout implements View.OnClickListener
{
    private Context context;
    RelativeLayout superView;

    View imgClose;
    View imgClosee;

    ImageView imgFree;
    View viewWeekly;
    View viewMonthly;
    View viewAnnually;

    TextView textWeeklyTop;
    TextView textWeeklyBottom;
    TextView textMonthlyTop;
    TextView textMonthlyBottom;
    TextView textAnnuallyTop;
    TextView textAnnuallyBottom;

    TextView textBuy;
    View viewBuy;

    TextView btnRestore;
    TextView btnTOU;
    TextView btnPP;
    TextView btnCancel;

    TextView txtInfo;
    TextView textAccroche;

    /**
     * Plan chosen by the select methods: 0 weekly, 1 monthly, 2 annual. It is read by the buy
     * click; it starts at 0 and setupView also calls selectWeekly, so weekly is the default.
     */
    int option = 0;

    /**
     * Carousel images. The page count comes from this array's length, and imageListener indexes it
     * by page position.
     */
    int[] sampleImages = { R.drawable.in_app_img_1_new, R.drawable.in_app_img_2_new, R.drawable.in_app_img_3_new, R.drawable.in_app_img_4_new, R.drawable.in_app_img_5_2_new };

    /**
     * Fallback labels that stay in place when no store package matches or reading the packages
     * throws.
     */
    String priceA = "1.99€";
    String priceB = "3.99€";
    String priceC = "14.99€";

    /**
     * Captions for the carousel pages, one per entry of sampleImages and in the same order. Field
     * initializers run before the constructor body, so these texts are read from DataManager each
     * time the view is created.
     */
    List<String> infos = Arrays.asList(
            DataManager.dm().getInternationalText("id_sub_1"),
            DataManager.dm().getInternationalText("id_sub_2"),
            DataManager.dm().getInternationalText("id_sub_3"),
            DataManager.dm().getInternationalText("id_sub_4"),
            DataManager.dm().getInternationalText("id_sub_5_2")
    );

    /**
     * Used when the paywall is created in code. It must fill in the prices before setupView, which
     * substitutes them into the labels, and it logs the opening event afterwards.
     */
    public in_app_view_v3(Context context)
    {
        super(context);
        this.context = context;
        setOnClickListener(this);

        try
        {
            // A package whose product id equals one of the three plan ids overwrites the matching
            // price with the store's formatted string; for example, priceB becomes the monthly
            // product's localized price. Unmatched ids are ignored, and a later duplicate id
            // overwrites an earlier one.
            for(com.revenuecat.purchases.Package prod : DBManager.dbm().packages)
            {
                Log.i("inappview",prod.toString());
                Log.i("inappview",prod.getProduct().getId());
                Log.i("inappview",prod.getProduct().getPrice().getFormatted());

                if(prod.getProduct().getId().equals("sub_melvevik_android_weekly:p1w"))
                    priceA = prod.getProduct().getPrice().getFormatted();

                if(prod.getProduct().getId().equals("sub_melvevik_android_monthly:p1m"))
                    priceB = prod.getProduct().getPrice().getFormatted();

                if(prod.getProduct().getId().equals("sub_melvevik_android_yearly:p1y"))
                    priceC = prod.getProduct().getPrice().getFormatted();
            }

            Log.i("inappview PriceA",priceA);
            Log.i("inappview PriceB",priceB);
            Log.i("inappview PriceC",priceC);
        }
        catch (Exception e)
        {
            // On any failure while reading the packages, the error is logged and the fallback
            // prices stay, so the view still opens.
            Log.i("inappview",e.toString());
            DBManager.dbm().logError("CrashError : InAppView Price formatting",e.toString());
        }

        setupView(context);
        DBManager.dbm().logEvent("InAppView");
    }

    /**
     * Layout-inflation constructor: it skips the price lookup and the opening event, so the labels
     * show the fallback prices.
     */
    public in_app_view_v3(Context context,AttributeSet attributeSet)
    {
        super(context, attributeSet);
        this.context = context;
        setOnClickListener(this);
        setupView(context);
    }

    private void setupView(Context context)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the layout's children directly into this RelativeLayout, so the findViewById
        // calls below search it.
        inflater.inflate(R.layout.in_app_view_v3,this);

        Log.i("inappview", Locale.getDefault().toString());

        imgClose = findViewById(R.id.imgClose);
        imgClosee = findViewById(R.id.imgClosee);
        imgFree = (ImageView) findViewById(R.id.free);

        viewWeekly = (View) findViewById(R.id.viewWeekly);
        viewMonthly = (View) findViewById(R.id.viewMonthly);
        viewAnnually = (View) findViewById(R.id.viewAnnually);

        textWeeklyTop = (TextView) findViewById(R.id.textWeeklyTop);
        textWeeklyBottom = (TextView) findViewById(R.id.textWeeklyBottom);
        textMonthlyTop = (TextView) findViewById(R.id.textMonthlyTop);
        textMonthlyBottom = (TextView) findViewById(R.id.textMonthlyBottom);
        textAnnuallyTop = (TextView) findViewById(R.id.textAnnuallyTop);
        textAnnuallyBottom = (TextView) findViewById(R.id.textAnnuallyBottom);

        textBuy = (TextView) findViewById(R.id.textBuy);
        txtInfo = (TextView) findViewById(R.id.txtInfo);
        textAccroche = (TextView) findViewById(R.id.textAccroche);
        viewBuy = (View) findViewById(R.id.viewBuy);

        btnRestore = (TextView) findViewById(R.id.btnRestore);
        btnTOU = (TextView) findViewById(R.id.btnTOU);
        btnPP = (TextView) findViewById(R.id.btnPP);
        btnCancel = (TextView) findViewById(R.id.btnCancel);

        // Each wired child routes to this view's onClick, which tells the children apart by
        // reference.
        imgClose.setOnClickListener(this);
        imgClosee.setOnClickListener(this);

        viewWeekly.setOnClickListener(this);
        viewMonthly.setOnClickListener(this);
        viewAnnually.setOnClickListener(this);

        viewBuy.setOnClickListener(this);
        btnRestore.setOnClickListener(this);
        btnTOU.setOnClickListener(this);
        btnPP.setOnClickListener(this);

        textAccroche.setText(DataManager.dm().getInternationalText("id_sub_0"));

        textWeeklyTop.setText(DataManager.dm().getInternationalText("id_free_trial"));
        // The localized label holds the token priceA, which is replaced by the price string; for
        // example, a label "priceA / week" with a price of 1.99€ becomes "1.99€ / week". If the
        // token is missing, the label is shown unchanged. The monthly and annual labels work the
        // same way with priceB and priceC.
        textWeeklyBottom.setText(DataManager.dm().getInternationalText("id_weekly").replace("priceA",priceA));

        textMonthlyTop.setText(DataManager.dm().getInternationalText("id_monthly"));
        textMonthlyBottom.setText(DataManager.dm().getInternationalText("id_monthly_price").replace("priceB",priceB));

        textAnnuallyTop.setText(DataManager.dm().getInternationalText("id_annually"));
        textAnnuallyBottom.setText(DataManager.dm().getInternationalText("id_annually_price").replace("priceC",priceC));

        textBuy.setText(DataManager.dm().getInternationalText("id_try"));
        btnRestore.setText(DataManager.dm().getInternationalText("id_restoree"));
        btnCancel.setText(DataManager.dm().getInternationalText("id_sub_cancel_any_time"));

        txtInfo.setText(infos.get(0));

        // Preselects weekly so that option and the tile styling agree before any tap; the free
        // badge is then hidden.
        selectWeekly();
        imgFree.setVisibility(View.INVISIBLE);
        DBManager.dbm().updateRCFirebaseOpenSub();

        // A detached layout serves as parent unless the context is main_activity, in which case
        // the activity's mainLayout is used.
        superView = new RelativeLayout(context);

        if(context instanceof main_activity)
        {
            main_activity activity = (main_activity)context;
            superView = (RelativeLayout) activity.findViewById(R.id.mainLayout);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        setLayoutParams(params);
        // Because the view adds itself to the parent here, constructing it is enough to show it;
        // the close click undoes this with removeView.
        superView.addView(this);

        AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
        alpha.setDuration(300);
        // fillAfter keeps the fully opaque end state after the 300 ms fade.
        alpha.setFillAfter(true);
        startAnimation(alpha);

        // init runs 200 ms later on the looper of the thread that built this view, because the
        // Handler is created without an explicit looper.
        new Handler().postDelayed(new Runnable()
                             {
                                 public void run()
                                 {
                                     init();
                                 }
                             }, 200
        );

        // imageListener is a field initializer, so it already exists here even though it is
        // declared below this method.
        carouselView = (CarouselView) findViewById(R.id.carouselView);

        carouselView.setImageListener(imageListener);
        // Five pages, one per image; positions 0 to 4 are passed to imageListener and to
        // onPageSelected.
        carouselView.setPageCount(sampleImages.length);
        carouselView.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position)
            {
                // The position indexes infos directly, so the page count and the caption list
                // must stay the same length.
                txtInfo.setText(infos.get(position));
                Log.i("carousel","setImageForPosition: "+String.valueOf(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // These pixel text sizes are only logged.
        float a = btnRestore.getTextSize();
        float b = btnTOU.getTextSize();
        float c = btnPP.getTextSize();

        Log.i("textsize","a : " + String.valueOf(a));
        Log.i("textsize","b : " + String.valueOf(b));
        Log.i("textsize","c : " + String.valueOf(c));
    }

    CarouselView carouselView;
    /**
     * Supplies the carousel image for a page: the position indexes sampleImages, and the image is
     * fitted inside the view without cropping.
     */
    ImageListener imageListener = new ImageListener()
    {
        @Override
        public void setImageForPosition(int position, ImageView imageView)
        {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageResource(sampleImages[position]);

        }
    };

    public void init()
    {
    }

    @Override
    public void onClick(View v)
    {
        // Close starts a 200 ms fade-out and removes the view from superView in the same call.
        if( v == imgClosee || v == imgClose )
        {
            AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
            alpha.setDuration(200);
            alpha.setFillAfter(true);
            startAnimation(alpha);
            superView.removeView(this);
        }

        else if( v == viewWeekly )
            selectWeekly();

        else if( v == viewMonthly )
            selectMonthly();

        else if( v == viewAnnually )
            selectAnnually();

        else if( v == viewBuy )
        {
            // Buys the plan held in option. Every branch here and in the restore click casts
            // context to main_activity, so the view must have been created from that activity or
            // the cast throws ClassCastException.
            if(option==0)
                ((main_activity) context).rcPurchaseSubA();
            else if(option==1)
                ((main_activity) context).rcPurchaseSubB();
            else if(option==2)
                ((main_activity) context).rcPurchaseSubC();
        }

        else if( v == btnRestore )
        {
            ((main_activity) context).rcRestore();
        }

        else if( v == btnTOU )
        {
            // Opens the terms page in whatever app handles web links; the privacy branch below
            // does the same with its own page.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://legal-pages.example/terms_of_use.html"));
            context.startActivity(intent);
        }

        else if( v == btnPP )
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://legal-pages.example/privacy_policy.html"));
            context.startActivity(intent);
        }
    }

    /**
     * Each select method sets option and restyles all three tiles. The chosen tile gets its
     * single-letter border drawable and black and dark gray text, while the others get the
     * doubled-letter drawables and gray and light gray text.
     */
    public void selectWeekly()
    {
        option = 0;
        viewWeekly.setBackgroundResource(R.drawable.background_border_a);
        viewMonthly.setBackgroundResource(R.drawable.background_border_bb);
        viewAnnually.setBackgroundResource(R.drawable.background_border_cc);

        textWeeklyTop.setTextColor(Color.BLACK);
        textWeeklyBottom.setTextColor(Color.DKGRAY);
        textMonthlyTop.setTextColor(Color.GRAY);
        textMonthlyBottom.setTextColor(Color.LTGRAY);
        textAnnuallyTop.setTextColor(Color.GRAY);
        textAnnuallyBottom.setTextColor(Color.LTGRAY);

        // Only the weekly plan shows the free badge image; monthly and annual switch it to
        // notfree.
        imgFree.setImageResource(R.drawable.free);
    }

    public void selectMonthly()
    {
        option = 1;
        viewWeekly.setBackgroundResource(R.drawable.background_border_aa);
        viewMonthly.setBackgroundResource(R.drawable.background_border_b);
        viewAnnually.setBackgroundResource(R.drawable.background_border_cc);

        textWeeklyTop.setTextColor(Color.GRAY);
        textWeeklyBottom.setTextColor(Color.LTGRAY);
        textMonthlyTop.setTextColor(Color.BLACK);
        textMonthlyBottom.setTextColor(Color.DKGRAY);
        textAnnuallyTop.setTextColor(Color.GRAY);
        textAnnuallyBottom.setTextColor(Color.LTGRAY);

        imgFree.setImageResource(R.drawable.notfree);
    }

    public void selectAnnually()
    {
        option = 2;
        viewWeekly.setBackgroundResource(R.drawable.background_border_aa);
        viewMonthly.setBackgroundResource(R.drawable.background_border_bb);
        viewAnnually.setBackgroundResource(R.drawable.background_border_c);

        textWeeklyTop.setTextColor(Color.GRAY);
        textWeeklyBottom.setTextColor(Color.LTGRAY);
        textMonthlyTop.setTextColor(Color.GRAY);
        textMonthlyBottom.setTextColor(Color.LTGRAY);
        textAnnuallyTop.setTextColor(Color.BLACK);
        textAnnuallyBottom.setTextColor(Color.DKGRAY);

        imgFree.setImageResource(R.drawable.notfree);
    }

}
