/*
 * Lets the learner browse the selected lesson's vocabulary one entry at a time, with its picture,
 * a background chosen by gender and text whose first word is coloured by gender, while a list
 * follows the same position. currentSel indexes into lessonVocabulary of DataManager's current
 * selection. The arrow taps move it inside the list bounds and call setTable to redraw and play
 * the audio, and a picture tap replays the stored currentVocab. Each time the screen comes to the
 * front, onResume reports a screen view to Firebase Analytics.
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

import com.google.firebase.analytics.FirebaseAnalytics;

import extensions.Utils;

import java.util.List;

import model.DataManager;
import model.SoundPlayer;
import model.Vocabulary;

import views.header;
import views.sub_horizontal;

public class lesson_vocabulary_activity extends AppCompatActivity  implements View.OnClickListener{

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
     * Position within the lesson list; public so code outside the activity can read or set it.
     */
    public int currentSel = 0;
    /**
     * Holds the track or text setTable played last; the picture tap passes it to the player again.
     */
    public String currentVocab = "";

    Utils util;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only on creation, so coming back to this screen logs another
        // view; the name carries the lesson number, e.g. selection 0 gives Lesson_1_LexiqueView.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Lesson_"+(DataManager.dm().selection + 1)+"_LexiqueView");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Lesson_"+(DataManager.dm().selection + 1)+"_LexiqueView");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    private void setupView(){
        setContentView(R.layout.lesson_vocabulary_activity);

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

        // Rows of the list are supplied by an adapter constructed with this activity.
        listview.setAdapter(new vocabulary_table_adapter(this));
    }

    @Override
    public void onClick(View v) {
        if(v == imgCurrent){
            SoundPlayer.player().playVocab(currentVocab);
        }else if(v == before){
            // Going back past the start clamps to 0, and the first entry is shown and played
            // again.
            currentSel--;
            if(currentSel < 0){
                currentSel = 0;
            }
            setTable();
        }else if(v == next){
            //Reference to list for easier workflow
            List<Vocabulary> list = DataManager.dm().currentData.get(DataManager.dm().selection).lessonVocabulary;

            // Forward steps stop at the last index: in a list of 8, index 7 plus one gives 8,
            // which is clamped back to 7.
            currentSel++;
            if(currentSel > list.size() - 1){
                currentSel = list.size() - 1;
            }
            setTable();
        }
    }

    public void setTable(){

        // The list scrolls to the current entry first, then the detail area is filled.
        listview.setSelection(currentSel);

        //Reference to list for easier workflow
        List<Vocabulary> list = DataManager.dm().currentData.get(DataManager.dm().selection).lessonVocabulary;

        Vocabulary selected = list.get(currentSel);

        String vocab;

        //play vocabulary track file
        if(!selected.vocTrack.equals("")){
            SoundPlayer.player().playVocab(selected.vocTrack);
            // The played value is remembered so a later picture tap replays exactly it.
            currentVocab = selected.vocTrack;
        }else{
            SoundPlayer.player().playVocab(selected.lux);
            currentVocab = selected.lux;
        }

        //set image and colors
        String imageString;

        // vocImage names the picture when set; otherwise the word text is used, both passed
        // through util.rmString.
        if(!selected.vocImage.equals("")){
            imageString = util.rmString(selected.vocImage);
        }else{
            imageString = util.rmString(selected.lux);
        }

        int imageResource;
        imageResource = MyApplication.getAppContext().getResources().getIdentifier(imageString, "drawable", MyApplication.getAppContext().getPackageName());

        // No drawable with that name gives 0, and the picture from the previous entry remains.
        if(imageResource != 0){
            imgCurrent.setImageResource(imageResource);
        }

        //set vocabulary text
        vocab = selected.lux.replace("$verb$", "");

        //set background based on gender
        if(selected.genre.equals("m")){
            // m, f and n each select their own background drawable; every other genre, empty
            // included, falls back to background_null.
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

        // The article is the first word and is coloured by gender; the rest of the text is white.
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
                // An unknown non-empty genre colours the first word white, the same as the rest.
                color = "#fff";
            }

            //color the article by gender
            String vocArray[] = vocab.split(" ", 2);
            // vocab.split(" ", 2) cuts only at the first space: for genre f and "d'Fra" there is
            // one part, so the white span is empty; "eng Fra" gives "eng" coloured and "Fra"
            // white.
            addedText = "<font color=" + color + ">" + vocArray[0] + " </font>"
                    + " <font color=#ffffff>"
                    + (vocArray.length > 1 ? vocArray[1] : "")
                    + "</font>";

            textCurrent.setText(Html.fromHtml(addedText));
        }else{
            // Entries without a gender get the text as is, with no colour markup.
            textCurrent.setText(vocab);
        }
    }

    public void addSubmenu(){
        // Built at 70 percent of the header height; for a 300 px header that is 210 px, starting
        // 200 px above its spot and sliding down over 400 ms.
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
        // Requires a prior addSubmenu call, since only that method assigns submenu.
        submenu.remove();
    }


}
