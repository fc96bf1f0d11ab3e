/*
 * Lists the situations of the selected profi unit, each with its Luxembourgish text and its
 * translation in the interface language. A tap records the row in the host's currentSel and plays
 * the situation's audio through the shared SoundPlayer.
 */
package adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import melvevik.julienkessels.com.melvevik.MyApplication;
import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.profi_situation_activity;

import model.DataManager;
import model.SoundPlayer;
import model.Vocabulary;

/**
 * Situations of the selected profi unit with their translation; a tap plays the situation.
 */
public class situation_table_adapter extends BaseAdapter {

    private profi_situation_activity activity;
    private ArrayList<Vocabulary> situations;
    private Typeface typeA;

    public situation_table_adapter(profi_situation_activity activity) {
        this.activity = activity;
        // The list reference is taken once here; getView never asks DataManager for it again.
        this.situations = DataManager.dm().getProfiSit();
        typeA = Typeface.createFromAsset(MyApplication.getAppContext().getAssets(), "futura.ttf");
    }

    @Override
    public int getCount() {
        return situations.size();
    }

    @Override
    public Object getItem(int position) {
        return situations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.row_situation, parent, false);
        }
        final Vocabulary situation = situations.get(position);
        TextView txtLux = (TextView) convertView.findViewById(R.id.txtLux);
        TextView txtOther = (TextView) convertView.findViewById(R.id.txtOther);
        txtLux.setText(situation.lux);
        // other holds one translation per language, indexed by getInternationalInt.
        txtOther.setText(situation.other[DataManager.dm().getInternationalInt()]);
        txtLux.setTypeface(typeA);
        txtOther.setTypeface(typeA);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentSel is set before playback, so the host already knows which row is being
                // heard.
                activity.currentSel = position;
                // An empty vocTrack falls back to the lux text as the track name.
                SoundPlayer.player().playVocab(situation.vocTrack.equals("") ? situation.lux : situation.vocTrack);
            }
        });
        return convertView;
    }
}
