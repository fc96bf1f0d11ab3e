/*
 * Steps through the vocabulary list at DataManager.currentData[selection].lessonVocabulary one
 * entry at a time, showing its picture, a background and label coloured by genre, and playing its
 * sound. The before and next arrows move currentSel within the list and call setTable. setTable
 * scrolls the list, plays the entry's audio, stores the sound key in currentVocab and redraws the
 * card. Tapping the picture replays currentVocab. The list is filled by a vocabulary_table_adapter
 * given this activity.
 */
package melvevik.julienkessels.com.melvevik;

import adapters.vocabulary_table_adapter;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import extensions.Utils;

import model.DataManager;
import model.SoundPlayer;
import model.Vocabulary;

import views.header;
import views.sub_horizontal;

public class profi_vocabulary_activity extends AppCompatActivity implements View.OnClickListener{
    private static String TAG = "lesson_vocabulary_activity";

    header actualHeader;
    sub_horizontal submenu;
    RelativeLayout mainLayout;
    RelativeLayout topLayout;

    ListView listview;

    public TextView textCurrent;
    public ImageView imgCurrent, imgCurrent_bg;
    ImageView before, next;
    /**
     * Index into lessonVocabulary; onClick keeps it between 0 and size - 1.
     */
    public int currentSel = 0;
    /**
     * Set only by setTable, to the key it last played, so a tap on the picture repeats that sound.
     */
    public String currentVocab = "";

    Utils util;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    private void setupView(){
        setContentView(R.layout.profi_vocabulary_activity);

        listview = (ListView) findViewById(R.id.listview);
        textCurrent = (TextView) findViewById(R.id.textCurrent);
        imgCurrent = findViewById(R.id.imgCurrent);
        imgCurrent_bg = findViewById(R.id.imgCurrent_bg);
        topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        actualHeader =  findViewById(R.id.actualHeader);
        before = findViewById(R.id.before);
        next = findViewById(R.id.next);

        imgCurrent.setOnClickListener(this);
        before.setOnClickListener(this);
        next.setOnClickListener(this);

        util = new Utils();

        vocabulary_table_adapter table = new vocabulary_table_adapter(this );

        listview.setAdapter(table);
    }

    @Override
    public void onClick(View view) {
        if (view == imgCurrent) {
            SoundPlayer.player().playVocab(currentVocab);
        }else if (view == before) {
            currentSel--;
            // Clamped at the first entry, so before on entry 0 stays there and setTable replays
            // entry 0.
            if (currentSel < 0) currentSel = 0;
            setTable();
        }else if (view == next) {
            currentSel++;
            // With 5 entries, next on index 4 gives 5, which is clamped back to 4, and entry 4 is
            // redrawn and replayed.
            if (currentSel > (DataManager.dm().currentData.get(DataManager.dm().selection).lessonVocabulary.size()-1)) {
                currentSel = DataManager.dm().currentData.get(DataManager.dm().selection).lessonVocabulary.size()-1;
            }
            setTable();
        }
    }

    public void setTable(){
        // Brings the row at currentSel into view in the list.
        listview.setSelection(currentSel);

        Vocabulary voc = DataManager.dm().currentData.get(DataManager.dm().selection).lessonVocabulary.get(currentSel);
        // A recorded track key wins; without one, the lux text itself is passed as the sound key.
        if (!voc.vocTrack.equals("")) {
            SoundPlayer.player().playVocab(voc.vocTrack);
            currentVocab = voc.vocTrack;
        }else {
            SoundPlayer.player().playVocab(voc.lux);
            currentVocab = voc.lux;
        }

        String drawableName = "";
        // The picture name comes from vocImage, or from lux when vocImage is empty, and goes
        // through util.rmString before it is looked up as a drawable.
        if (!voc.vocImage.equals(""))
            drawableName = util.rmString(voc.vocImage);
        else
            drawableName = util.rmString(voc.lux);

        int resId = 0;
        // getIdentifier returns 0 when no drawable has that name, and then the previous picture
        // stays on screen.
        resId = MyApplication.getAppContext().getResources().getIdentifier(drawableName, "drawable", MyApplication.getAppContext().getPackageName());
        if (resId != 0) {
            imgCurrent.setImageResource(resId);
        }

        // The $verb$ marker is removed from the displayed text only; lux itself is unchanged.
        String shownText = voc.lux.replace("$verb$", "");

        String color ="";
        // Genre m, f and n each pick a background drawable and a colour. Any other value,
        // including empty, gets background_null and white.
        if (voc.genre.equals("m")) {
            drawableName = "background_m";
            color = "#239023";
        }else if (voc.genre.equals("f")) {
            drawableName = "background_f";
            color="#d6080d";
        }else if (voc.genre.equals("n")){
            drawableName = "background_n";
            color="#FFA500";
        }else{
            drawableName = "background_null";
            color="#fff";
        }

        resId = MyApplication.getAppContext().getResources().getIdentifier(drawableName, "drawable", MyApplication.getAppContext().getPackageName());
        // Same 0 check as above: without a match, the old background is kept.
        if (resId != 0) {
            imgCurrent_bg.setImageResource(resId);
        }



        // With a non-empty genre, split[0] is coloured and the rest of the text, split[1], is
        // shown white. For example, "den Hond" shows "den" in the genre colour and "Hond" in white;
        // a single word is all coloured.
        if (!voc.genre.equals("")) {
            String[] split = shownText.split(" ", 2);
            String txt = "<font color="+ color+">" + split[0] + " </font> <font color=#ffffff>" + (split.length > 1 ? split[1] : "") + "</font>";
            textCurrent.setText(Html.fromHtml(txt));
        }else textCurrent.setText(shownText);
    }

    public void addSubmenu(){
        submenu = new sub_horizontal(this);
        // The bar is 70 percent of the header height; it is added to topLayout aligned to its top.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,Math.round(actualHeader.getHeight() * 0.7f));
        params.addRule(RelativeLayout.ALIGN_TOP, topLayout.getId());
        topLayout.addView(submenu,params);

        // Slides in from 200 px above over 400 ms.
        submenu.setY(submenu.getY()-200);
        submenu.animate().y(submenu.getY()+200).setDuration(400);
    }

    public void removeSubmenu(){
        // Needs the submenu created by addSubmenu.
        submenu.remove();
    }
}
