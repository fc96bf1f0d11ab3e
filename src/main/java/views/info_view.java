/*
 * Shows a full-screen help overlay whose text depends on mode. Mode 0 gives the lessons help, mode
 * 1 gives the dialogue help with the swipe image hidden, and other values keep the layout's own
 * text. setupView attaches the view to the mainLayout of a main_activity, theorie_pager or
 * weltevio_pager context, sets the text in a bundled font and fades in; pressing OK removes the
 * view from its parent.
 */
package views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melvevik.julienkessels.com.melvevik.MyApplication;
import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.main_activity;

import model.DataManager;

import theorie.theorie_pager;

import weltevio.weltevio_pager;

public class info_view extends RelativeLayout implements View.OnClickListener
{
    private Context context;
    RelativeLayout superView;
    TextView txtInfo;
    Button btnOk;
    ImageView imgSwipe;
    int mode;

    /**
     * Used from code. mode must be set before setupView, which reads it to pick the text.
     */
    public info_view(Context context,int mode)
    {
        super(context);
        this.context = context;
        this.mode = mode;
        setOnClickListener(this);
        setupView(context);
    }

    /**
     * mode defaults to 0 here, so this constructor always shows the lessons help. The layout's
     * parent holds the view, so it leaves the main layout again.
     */
    public info_view(Context context,AttributeSet attributeSet)
    {
        super(context, attributeSet);
        this.context = context;
        setOnClickListener(this);
        setupView(context);
        superView.removeView(this);
    }

    private void setupView(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.info_view, this);

        txtInfo = (TextView) findViewById(R.id.txtInfo);
        btnOk = (Button) findViewById(R.id.btn_ok);
        imgSwipe = (ImageView) findViewById(R.id.imgSwipe);

        btnOk.setOnClickListener(this);

        // Detached fallback parent for any other context type, so addView below always has a
        // parent to call.
        superView = new RelativeLayout(context);

        if(context instanceof main_activity)
        {
            main_activity activity = (main_activity)context;
            superView = (RelativeLayout) activity.findViewById(R.id.mainLayout);
        }

        else if(context instanceof theorie_pager)
        {
            theorie_pager activity = (theorie_pager)context;
            superView = (RelativeLayout) activity.findViewById(R.id.mainLayout);
        }

        else if(context instanceof weltevio_pager)
        {
            weltevio_pager activity = (weltevio_pager)context;
            superView = (RelativeLayout) activity.findViewById(R.id.mainLayout);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        setLayoutParams(params);
        superView.addView(this);

        if(mode==0)
            txtInfo.setText(DataManager.dm().getInternationalText("id_help_lecons"));

        else if(mode==1)
        {
            txtInfo.setText(DataManager.dm().getInternationalText("id_help_dialogue"));
            imgSwipe.setVisibility(View.INVISIBLE);
        }

        // The font is loaded from the app's assets through the application context on every setup.
        Typeface typeA = Typeface.createFromAsset(MyApplication.getAppContext().getAssets(), "futura.ttf");
        txtInfo.setTypeface(typeA);

        AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
        alpha.setDuration(300);
        alpha.setFillAfter(true);
        // Starts a 300 ms fade-in; fillAfter keeps the view fully opaque once it ends.
        startAnimation(alpha);
    }

    public void init()
    {
    }

    @Override
    public void onClick(View v)
    {
        // Removes the view from whatever parent it has at that moment, which is not necessarily
        // superView.
        if(v == btnOk)
        {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void click_ok(View v)
    {
    }

}
