/*
 * Shows the DataManager.dm().currentData list as rows for the current mode: mode 0 lists lessons,
 * 1 games and 2 profi units. Each row gets its image by resource name, its texts in the interface
 * language, its rating from the matching Realm RatingScore and its lock state from isOpen. A tap
 * on an open row writes the position into DataManager.dm().selection and starts that mode's menu
 * screen, which reads it. A tap on a locked row asks main_activity for the paywall.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.realm.Realm;
import io.realm.RealmResults;

import melvevik.julienkessels.com.melvevik.MyApplication;
import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.main_activity;
import melvevik.julienkessels.com.melvevik.menu_game_activity;
import melvevik.julienkessels.com.melvevik.menu_lesson_activity;
import melvevik.julienkessels.com.melvevik.menu_profi_activity;

import model.DBManager;
import model.DataManager;
import model.Lesson;
import model.RatingScore;

import views.rating;

/**
 * Rows of DataManager.dm().currentData for the current mode. A tap opens the row's menu, or the
 * paywall when the row is locked.
 */
public class home_table_adapter extends BaseAdapter {

    private Context context;
    private Typeface typeA;

    /**
     * The constructor accepts only a main_activity, so the cast in the click listener holds.
     */
    public home_table_adapter(main_activity context) {
        this.context = context;
        typeA = Typeface.createFromAsset(MyApplication.getAppContext().getAssets(), "futura.ttf");
    }

    @Override
    public int getCount() {
        return DataManager.dm().currentData.size();
    }

    @Override
    public Object getItem(int position) {
        return DataManager.dm().currentData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * n is the 1-based row number. A subscription or hasFullVersion opens everything; the
     * one-time purchases open their range of rows or the professional list; the first row of
     * every list is free.
     */
    public boolean isOpen(int n) {
        if (n == 1 || DBManager.dbm()._isSubActive || DataManager.dm().sharedGet.getBoolean("hasFullVersion", false)) return true;
        boolean all30 = DataManager.dm().sharedGet.getBoolean("aurelux_v2_lessons_1_30_profi", false);
        boolean last15 = DataManager.dm().sharedGet.getBoolean("aurelux_v2_lessons_15_30_profi", false);
        // In mode 2 any one of the three flags opens every row, whatever n is.
        if (DataManager.dm().mode == 2) {
            return all30 || last15 || DataManager.dm().sharedGet.getBoolean("melvevik_v2_profi", false);
        }
        // For example, n = 20 in mode 0 with only the 15-to-30 flag set passes the second test. n
        // = 31 with only the 1-to-30 flag fails every test and stays locked.
        return (all30 && n <= 30)
                || (last15 && n >= 15 && n <= 30)
                || (n <= 15 && DataManager.dm().sharedGet.getBoolean("melvevik_v2_lessons_1_15", false));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_home, parent, false);
        }
        Lesson lesson = DataManager.dm().currentData.get(position);
        int mode = DataManager.dm().mode;
        int lang = DataManager.dm().getInternationalInt();

        ImageView imgLesson = (ImageView) convertView.findViewById(R.id.imgLesson);
        TextView txtName = (TextView) convertView.findViewById(R.id.txtName);
        TextView txtSub = (TextView) convertView.findViewById(R.id.txtSub);
        rating ratingLesson = (rating) convertView.findViewById(R.id.ratingLesson);

        // getIdentifier returns 0 when no drawable has that name. The image is then left
        // untouched, so a recycled row keeps its earlier picture.
        int id = MyApplication.getAppContext().getResources().getIdentifier(lesson.lessonImage, "drawable", MyApplication.getAppContext().getPackageName());
        if (id != 0) imgLesson.setImageResource(id);

        // Like the header: lessons carry only a sub-name, games and profis a name.
        if (mode == 0) {
            txtName.setText(lesson.lessonSubName[lang]);
            // Lesson rows show their 1-based number as the sub text.
            txtSub.setText(Integer.toString(position + 1));
        } else {
            txtName.setText(lesson.lessonName[lang]);
            // The sub-name array may be shorter than the language index, so Math.min clamps to its
            // last entry. For example, a one-element array with lang 2 reads index 0.
            txtSub.setText(lesson.lessonSubName[Math.min(lang, lesson.lessonSubName.length - 1)]);
        }
        txtName.setTypeface(typeA);
        txtSub.setTypeface(typeA);

        RealmResults<RatingScore> result;
        // Scores are filtered by their kind flags and by id position + 1, so a row matches the
        // score saved under its 1-based number. Mode 1 means neither a lesson score nor a profi
        // score.
        if (mode == 0) {
            result = Realm.getDefaultInstance().where(RatingScore.class).findAll().where()
                    .equalTo("isLesson", true).findAll().where()
                    .equalTo("id", position + 1).findAll();
        } else if (mode == 1) {
            result = Realm.getDefaultInstance().where(RatingScore.class).findAll().where()
                    .equalTo("isLesson", false).and().equalTo("isProfi", false).findAll().where()
                    .equalTo("id", position + 1).findAll();
        } else {
            result = Realm.getDefaultInstance().where(RatingScore.class).findAll().where()
                    .equalTo("isProfi", true).findAll().where()
                    .equalTo("id", position + 1).findAll();
        }
        // A row with no saved score shows "00".
        ratingLesson.setupRating(result.size() > 0 ? result.first().getMoy() : "00");

        // The lock state is fixed at bind time, so a purchase shows on screen only after the rows
        // are bound again.
        final boolean open = isOpen(position + 1);
        convertView.setAlpha(open ? 1.0f : 0.5f);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A locked row leaves selection untouched.
                if (!open) {
                    ((main_activity) context).showInAppViewV2();
                    return;
                }
                // selection must be set before the activity starts, so the opened menu reads this
                // row.
                DataManager.dm().selection = position;
                Class<?> target = menu_lesson_activity.class;
                if (DataManager.dm().mode == 1) target = menu_game_activity.class;
                else if (DataManager.dm().mode == 2) target = menu_profi_activity.class;
                context.startActivity(new Intent(context, target));
            }
        });
        return convertView;
    }
}
