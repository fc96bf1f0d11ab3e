/*
 * Shows the vocabulary of the selected lesson one entry at a time, next to a list kept at the same
 * position. The shared field currentSel indexes into the lessonVocabulary of DataManager's current
 * selection. The before and next arrows move it within the list bounds and call setTable, which
 * scrolls the list, plays the entry's audio and sets its picture, gender background and coloured
 * text. currentVocab keeps what setTable last played, so a tap on the picture replays it.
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

import java.util.List;

import model.DataManager;
import model.SoundPlayer;
import model.Vocabulary;

import views.header;
import views.sub_horizontal;

public class game_vocabulary_activity extends AppCompatActivity  implements View.OnClickListener{

    private static String TAG = "lesson_vocabulary_activity";

    RelativeLayout mainLayout;
    ListView listview;
    public TextView textCurrent;
    public ImageView imgCurrent;
    public ImageView imgCurrent_bg;
    RelativeLayout topLayout;
    header actualHeader;
    ImageView before, next;
    sub_horizontal submenu;

    /**
     * Index of the shown entry; onClick keeps it between 0 and the last index of the lesson list.
     */
    public int currentSel = 0;
    /**
     * Track name or word text last played by setTable, replayed when the picture is tapped.
     */
    public String currentVocab = "";

    Utils util;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupView();
    }

    private void setupView(){
        setContentView(R.layout.game_vocabulary_activity);

        listview = findViewById(R.id.listview);
        textCurrent = findViewById(R.id.textCurrent);
        imgCurrent = findViewById(R.id.imgCurrent);
        imgCurrent_bg = findViewById(R.id.imgCurrent_bg);
        topLayout = findViewById(R.id.topLayout);
        actualHeader = findViewById(R.id.actualHeader);


        before = findViewById(R.id.before);
        next = findViewById(R.id.next);

        imgCurrent.setOnClickListener(this);
        before.setOnClickListener(this);
        next.setOnClickListener(this);

        util = new Utils();

        // The list rows come from an adapter that is given this activity.
        listview.setAdapter(new vocabulary_table_adapter(this));

    }

    @Override
    public void onClick(View v) {
        if(v == imgCurrent){
            SoundPlayer.player().playVocab(currentVocab);
        }else if(v == before){
            // Stepping back from the first entry stays at 0, and setTable still redraws and
            // replays it.
            currentSel--;
            if(currentSel < 0){
                currentSel = 0;
            }
            setTable();
        }else if(v == next){
            //Reference to list for easier workflow
            List<Vocabulary> list = DataManager.dm().currentData.get(DataManager.dm().selection).lessonVocabulary;

            // The upper bound is the last index: with 12 entries, next from index 11 gives 12,
            // which is clamped back to 11.
            currentSel++;
            if(currentSel > list.size() - 1){
                currentSel = list.size() - 1;
            }
            setTable();
        }
    }

    public void setTable(){

        // Scrolls the list to the shown entry before its content is filled in.
        listview.setSelection(currentSel);

        //Reference to list for easier workflow
        List<Vocabulary> list = DataManager.dm().currentData.get(DataManager.dm().selection).lessonVocabulary;

        Vocabulary selected = list.get(currentSel);

        String vocab;

        //play vocabulary track file
        if(!selected.vocTrack.equals("")){
            SoundPlayer.player().playVocab(selected.vocTrack);
            // Whatever was played is stored so the picture tap plays the same thing.
            currentVocab = selected.vocTrack;
        }else{
            SoundPlayer.player().playVocab(selected.lux);
            currentVocab = selected.lux;
        }

        //set image and colors
        String imageString;

        // The picture name is vocImage when set, otherwise the word text, passed through
        // util.rmString.
        if(!selected.vocImage.equals("")){
            imageString = util.rmString(selected.vocImage);
        }else{
            imageString = util.rmString(selected.lux);
        }

        int imageResource;
        imageResource = MyApplication.getAppContext().getResources().getIdentifier(imageString, "drawable", MyApplication.getAppContext().getPackageName());

        // A name with no drawable gives 0 and the previous picture stays in place.
        if(imageResource != 0){
            imgCurrent.setImageResource(imageResource);
        }

        //set vocabulary text
        vocab = selected.lux.replace("$verb$", "");

        //set background based on gender
        if(selected.genre.equals("m")){
            // Each of the genders m, f and n picks its own background drawable; any other value,
            // the empty one included, uses background_null.
            imageResource = MyApplication.getAppContext().getResources().getIdentifier("background_m", "drawable", MyApplication.getAppContext().getPackageName());
            if(imageResource != 0){
                imgCurrent_bg.setImageResource(imageResource);
            }
        }else if(selected.genre.equals("f")){
            imageResource = MyApplication.getAppContext().getResources().getIdentifier("background_f", "drawable", MyApplication.getAppContext().getPackageName());
            if(imageResource != 0){
                imgCurrent_bg.setImageResource(imageResource);
            }
        }else if(selected.genre.equals("n")){
            imageResource = MyApplication.getAppContext().getResources().getIdentifier("background_n", "drawable", MyApplication.getAppContext().getPackageName());
            if(imageResource != 0){
                imgCurrent_bg.setImageResource(imageResource);
            }
        }else{
            imageResource = MyApplication.getAppContext().getResources().getIdentifier("background_null", "drawable", MyApplication.getAppContext().getPackageName());
            if(imageResource != 0){
                imgCurrent_bg.setImageResource(imageResource);
            }
        }

        // Only entries with a gender get a coloured first word. The text is split at its first
        // space and the rest is shown white.
        if(!selected.genre.equals("")){
            String color = "";
            String addedText = "";
            if(selected.genre.equals("m")) {
                color = "#239023";
            }else if(selected.genre.equals("f")) {
                color = "#d6080d";
            }else if(selected.genre.equals("n")) {
                color = "#FFA500";
            }else{
                // A gender other than m, f or n gets a white first word, matching the rest of the
                // text.
                color = "#fff";
            }

            //color the article by gender
            String vocArray[] = vocab.split(" ", 2);
            // For genre m and the text "de Mann", vocArray is ["de", "Mann"], so "de" is drawn in
            // #239023 and "Mann" in white; a single word leaves the white part empty.
            addedText = "<font color=" + color + ">" + vocArray[0] + " </font>"
                    + " <font color=#ffffff>"
                    + (vocArray.length > 1 ? vocArray[1] : "")
                    + "</font>";

            textCurrent.setText(Html.fromHtml(addedText));
        }else{
            // Without a gender the text is set plainly, with no HTML markup.
            textCurrent.setText(vocab);
        }
    }

    public void addSubmenu(){
        // The menu is sized to 70 percent of the header height and placed 200 px above its spot,
        // then slides down into it over 400 ms.
        submenu = new sub_horizontal(this);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                Math.round(actualHeader.getHeight() * 0.7f));

        params.addRule(RelativeLayout.ALIGN_TOP, topLayout.getId());

        topLayout.addView(submenu, params);

        submenu.setY(submenu.getY() - 200);
        submenu.animate().y(submenu.getY() + 200).setDuration(400);
    }

    public void removeSubmenu(){
        // Valid only after addSubmenu, which is the only place submenu is set.
        submenu.remove();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
