/*
 * Lists dictionary result objects, one row each. A row shows data.sg and a second value whose key
 * is itself read from data.from. A tap hands the whole result object to main_activity for its
 * explanation view.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import melvevik.julienkessels.com.melvevik.MyApplication;
import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.main_activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dictionary results: the Luxembourgish word ("sg") and the column named by "from"; a tap opens
 * the entry's explanation.
 */
public class dico_table_adapter extends BaseAdapter {

    private Context context;
    private ArrayList<JSONObject> results;
    private Typeface typeA;

    public dico_table_adapter(Context context, ArrayList<JSONObject> results) {
        this.context = context;
        // The caller's list is kept by reference, so changes to it show once the list view is told
        // to refresh.
        this.results = results;
        typeA = Typeface.createFromAsset(MyApplication.getAppContext().getAssets(), "futura.ttf");
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_dico, parent, false);
        }
        final JSONObject entry = results.get(position);
        TextView txtSg = (TextView) convertView.findViewById(R.id.txtSg);
        TextView txtFrom = (TextView) convertView.findViewById(R.id.txtFrom);
        try {
            JSONObject data = entry.getJSONObject("data");
            txtSg.setText(data.getString("sg"));
            // This is a two-step lookup: if data.from is "fr", the row shows the value stored
            // under data.fr.
            txtFrom.setText(data.getString(data.getString("from")));
        } catch (JSONException e) {
            // When data, sg or the named key is missing, the exception is only printed. The row
            // then keeps whatever text its view already held, which on a recycled row belongs to
            // an earlier entry.
            e.printStackTrace();
        }
        txtSg.setTypeface(typeA);
        txtFrom.setTypeface(typeA);

        // The listener is replaced on each bind, so a recycled row opens the entry it shows now,
        // captured in the final variable entry.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hosts other than main_activity get no reaction to the tap.
                if (context instanceof main_activity) ((main_activity) context).showDicoExplanationint(entry);
            }
        });
        return convertView;
    }
}
