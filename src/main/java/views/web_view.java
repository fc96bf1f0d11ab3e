/*
 * Builds an overlay as soon as it is constructed and adds it to the host's main layout, where it
 * fades in over 300 ms. The overlay loads the page stored under newsletter_url in shared
 * preferences, with an empty address when none is saved. Click handling and removal both go
 * through superView, the layout the overlay was added to.
 */
package views;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.main_activity;

import model.DataManager;

/**
 * Full-screen overlay on the host's main layout showing the stored newsletter URL; a tap on the
 * dimmed margin around the page closes it.
 */
public class web_view extends RelativeLayout implements View.OnClickListener {

    RelativeLayout superView;
    WebView webView;

    public web_view(Context context) {
        super(context);
        setOnClickListener(this);
        setupView(context);
    }

    private void setupView(Context context) {
        setBackgroundColor(Color.parseColor("#99000000"));

        webView = new WebView(context);
        // A plain WebViewClient keeps link navigation inside this view rather than passing it to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Converts 30 dp to pixels for the screen density, e.g. 90 px at density 3.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(margin, margin, margin, margin);
        addView(webView, params);
        webView.loadUrl(DataManager.dm().sharedGet.getString("newsletter_url", ""));

        // A new detached layout is the fallback parent when the context is not main_activity, so
        // addView still has a target, though that layout is off screen.
        superView = new RelativeLayout(context);
        if (context instanceof main_activity) {
            superView = ((main_activity) context).findViewById(R.id.mainLayout);
        }
        this.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        superView.addView(this);

        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(300);
        // Keeps the final opacity of 1 once the animation ends.
        alpha.setFillAfter(true);
        this.startAnimation(alpha);
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the overlay itself close it; the WebView takes the touches that land on
        // the page.
        if (v == this) {
            superView.removeView(this);
        }
    }
}
