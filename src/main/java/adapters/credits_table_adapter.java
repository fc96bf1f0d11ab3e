/*
 * Feeds a list view a fixed array of library names, one text row per entry in the futura font,
 * with the row position as the item id.
 */
package adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import melvevik.julienkessels.com.melvevik.MyApplication;
import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.credits_activity;

/**
 * The libraries the app uses, one row each.
 */
public class credits_table_adapter extends BaseAdapter {

    /**
     * The array order is the row order, and its length is the row count.
     */
    static final String[] credits = {
            "AndroidX (Google)",
            "Realm (MongoDB)",
            "Firebase (Google)",
            "RevenueCat",
            "Superwall",
            "ChatKit (stfalcon)",
            "DragListView (woxthebox)",
            "Confetti (jinatonic)",
            "CircularProgressBar (lopspower)",
            "SweetAlert (pedant)",
            "CarouselView",
            "PlayPauseView",
            "Android Async HTTP (loopj)",
            "Slack Webhook (gpedro)"
    };

    private credits_activity activity;
    private Typeface typeA;

    public credits_table_adapter(credits_activity activity) {
        this.activity = activity;
        // The font is read from assets once per adapter and reused for every row, instead of on
        // each getView call.
        typeA = Typeface.createFromAsset(MyApplication.getAppContext().getAssets(), "futura.ttf");
    }

    @Override
    public int getCount() {
        return credits.length;
    }

    @Override
    public Object getItem(int position) {
        return credits[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Text and typeface are set on every call, so the row
        // never shows the previous entry's name.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.row_credits, parent, false);
        }
        TextView txtCredit = (TextView) convertView.findViewById(R.id.txtCredit);
        txtCredit.setText(credits[position]);
        txtCredit.setTypeface(typeA);
        return convertView;
    }
}
