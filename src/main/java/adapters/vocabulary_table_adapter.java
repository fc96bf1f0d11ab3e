/*
 * Lists the words of the unit at DataManager.dm().selection in currentData for the lesson, game
 * and profi vocabulary screens alike. A tap stores the row in the host's currentSel and asks the
 * host to redraw through setTable.
 */
package adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import melvevik.julienkessels.com.melvevik.MyApplication;
import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.game_vocabulary_activity;
import melvevik.julienkessels.com.melvevik.lesson_vocabulary_activity;
import melvevik.julienkessels.com.melvevik.profi_vocabulary_activity;

import model.DataManager;
import model.Vocabulary;

/**
 * Words of the selected unit for the three vocabulary screens; a tap shows the word on the host's
 * card.
 */
public class vocabulary_table_adapter extends BaseAdapter {

    private Activity activity;
    private Typeface typeA;

    public vocabulary_table_adapter(Activity activity) {
        this.activity = activity;
        typeA = Typeface.createFromAsset(MyApplication.getAppContext().getAssets(), "futura.ttf");
    }

    /**
     * The list is read fresh on every call rather than cached, so the count, the items and the
     * rows always follow the current selection and currentData.
     */
    private ArrayList<Vocabulary> list() {
        return DataManager.dm().currentData.get(DataManager.dm().selection).lessonVocabulary;
    }

    @Override
    public int getCount() {
        return list().size();
    }

    @Override
    public Object getItem(int position) {
        return list().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.row_vocabulary, parent, false);
        }
        TextView txtVocabulary = (TextView) convertView.findViewById(R.id.txtVocabulary);
        // The $verb$ marker is removed for display only; the stored lux text keeps it.
        txtVocabulary.setText(list().get(position).lux.replace("$verb$", ""));
        txtVocabulary.setTypeface(typeA);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the three listed screen types react, and any other host ignores the tap.
                // currentSel is written before setTable, so the redraw uses the new row.
                if (activity instanceof lesson_vocabulary_activity) {
                    ((lesson_vocabulary_activity) activity).currentSel = position;
                    ((lesson_vocabulary_activity) activity).setTable();
                } else if (activity instanceof game_vocabulary_activity) {
                    ((game_vocabulary_activity) activity).currentSel = position;
                    ((game_vocabulary_activity) activity).setTable();
                } else if (activity instanceof profi_vocabulary_activity) {
                    ((profi_vocabulary_activity) activity).currentSel = position;
                    ((profi_vocabulary_activity) activity).setTable();
                }
            }
        });
        return convertView;
    }
}
