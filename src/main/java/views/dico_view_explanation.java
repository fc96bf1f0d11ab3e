/*
 * Shows a full-screen detail overlay for one dictionary entry, shaped like the objects
 * dico_view_bis.search lists: a top-level "strc" and a "data" object that carries a "from" key. It
 * fills in the headword, the translation named by from, and the example. It then shows the noun
 * panel (gender, plural) or the verb panel (present, past, imperative) depending on strc, and
 * attaches itself to the main activity's layout with a fade-in. The play button streams the
 * entry's pronunciation through the single mediaPlayer field; tapping the background releases that
 * player, then fades and detaches the overlay.
 */
package views;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.main_activity;

import java.util.ArrayList;

import model.DataManager;
import model.Translation;

import org.json.JSONException;
import org.json.JSONObject;

public class dico_view_explanation extends RelativeLayout implements View.OnClickListener {

    public Context context;
    ListView listview;
    TextView loadingText, textLux, textOther, textInfo, textExample, textPluriel, imperatif;
    /**
     * p1 to p6 hold the present-tense rows for the six persons, and pp1 to pp6 the past-tense
     * rows.
     */
    TextView p1, p2, p3, p4, p5, p6, pp1, pp2, pp3, pp4, pp5, pp6;
    EditText editText;
    ImageView background, btnMode1, btnMode2;
    LinearLayout viewSubstantive, viewTimes;
    ImageView btnPlay;
    /**
     * Null until the first tap on play; each later tap releases it and replaces it.
     */
    MediaPlayer mediaPlayer;
    RelativeLayout superView, loading_overlay;
    Integer mode = 0;
    /**
     * The shown entry: "strc" at top level, and the field values and conjugation tables under
     * "data".
     */
    public JSONObject data;

    String language = DataManager.dm().sharedGet.getString("language", "fr");

    private ArrayList<Translation> translations = new ArrayList<Translation>();

    /**
     * setupView fills, attaches and fades in the view, so construction alone shows the entry.
     */
    public dico_view_explanation(Context context, JSONObject data) {
        super(context);
        this.context = context;
        this.data = data;
        // Makes the root clickable, so taps on it do not fall through to views underneath; onClick
        // ignores them.
        setOnClickListener(this);
        setupView(this.context);
    }

    /**
     * There is no entry on this path: data is empty, so setupView's lookups throw JSONException,
     * which its handler catches, and the fields stay as the layout has them. The layout's parent
     * holds the view, so it leaves the main layout again.
     */
    public dico_view_explanation(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.data = new JSONObject();
        setOnClickListener(this);

        setupView(this.context);
        superView.removeView(this);
    }

    public void init() {
    }

    private void setupView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dico_view_explanation, this);
        background = (ImageView) findViewById(R.id.background);
        viewTimes = (LinearLayout) findViewById(R.id.viewTimes);
        viewSubstantive = (LinearLayout) findViewById(R.id.viewSubstantive);
        textLux = (TextView) findViewById(R.id.textLux);
        textOther = (TextView) findViewById(R.id.textOther);
        textExample = (TextView) findViewById(R.id.textExample);
        textInfo = (TextView) findViewById(R.id.textInfo);
        textPluriel = (TextView) findViewById(R.id.textPluriel);
        btnPlay = (ImageView) findViewById(R.id.btnPlay);
        p1 =(TextView) findViewById(R.id.p1);
        p2 =(TextView) findViewById(R.id.p2);
        p3 =(TextView) findViewById(R.id.p3);
        p4 =(TextView) findViewById(R.id.p4);
        p5 =(TextView) findViewById(R.id.p5);
        p6 =(TextView) findViewById(R.id.p6);
        pp1 =(TextView) findViewById(R.id.pp1);
        pp2 =(TextView) findViewById(R.id.pp2);
        pp3 =(TextView) findViewById(R.id.pp3);
        pp4 =(TextView) findViewById(R.id.pp4);
        pp5 =(TextView) findViewById(R.id.pp5);
        pp6 =(TextView) findViewById(R.id.pp6);
        imperatif =(TextView) findViewById(R.id.imperatif);

        btnPlay.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View view) {
                try{
                    // The previous tap's player is released, so one player is held at a time.
                    if(mediaPlayer != null) mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // The URL is built from the entry's "aud" value. The player prepares in the
                    // background and starts once prepared; a failure is logged.
                    mediaPlayer.setDataSource("https://dictionary-audio.example/audio/"+data.getJSONObject("data").get("aud").toString()+".mp3");
                    // Playback starts only when asynchronous preparation finishes, so a tap does
                    // not block the UI thread on the network.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    mediaPlayer.prepareAsync();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
        // Both panels start hidden, so only the one matching strc appears; any other strc value
        // shows neither.
        viewSubstantive.setVisibility(GONE);
        viewTimes.setVisibility(GONE);
        try {
            // The lookups run in order. The first missing key throws, and the rest of the block is
            // skipped, so the fields filled before it keep their values. For example, a noun
            // without "pl" shows its gender, but the plural keeps the layout's text.
            textLux.setText(data.getJSONObject("data").get("sg").toString());
            String from = data.getJSONObject("data").get("from").toString();
            // from is a language key such as "de", so the translation shown is data.de.
            textOther.setText(data.getJSONObject("data").get(from).toString());
            textExample.setText(data.getJSONObject("data").get("ex").toString());
            // strc is read from the top-level object, not from data.
            if(data.get("strc").toString().equals("substantive")){

                viewSubstantive.setVisibility(VISIBLE);
                textInfo.setText(data.getJSONObject("data").get("gen").toString());
                textPluriel.setText(data.getJSONObject("data").get("pl").toString());

            }else if(data.get("strc").toString().equals("verb")){
                viewTimes.setVisibility(VISIBLE);
                // Each row is a fixed person label followed by that person's form from
                // data.present; the pp rows below use data.passe with the same keys.
                p1.setText("Ech "+ data.getJSONObject("data").getJSONObject("present").get("ech").toString());
                p2.setText("Du "+ data.getJSONObject("data").getJSONObject("present").get("du").toString());
                p3.setText("Hien "+ data.getJSONObject("data").getJSONObject("present").get("hien").toString());
                p4.setText("Mir "+ data.getJSONObject("data").getJSONObject("present").get("mir").toString());
                p5.setText("Dir "+ data.getJSONObject("data").getJSONObject("present").get("dir").toString());
                p6.setText("Si "+ data.getJSONObject("data").getJSONObject("present").get("si").toString());
                pp1.setText("Ech "+ data.getJSONObject("data").getJSONObject("passe").get("ech").toString());
                pp2.setText("Du "+ data.getJSONObject("data").getJSONObject("passe").get("du").toString());
                pp3.setText("Hien "+ data.getJSONObject("data").getJSONObject("passe").get("hien").toString());
                pp4.setText("Mir "+ data.getJSONObject("data").getJSONObject("passe").get("mir").toString());
                pp5.setText("Dir "+ data.getJSONObject("data").getJSONObject("passe").get("dir").toString());
                pp6.setText("Si "+ data.getJSONObject("data").getJSONObject("passe").get("si").toString());
                // Both imperative forms are joined with " | ".
                imperatif.setText(data.getJSONObject("data").getJSONObject("imperatif").get("a").toString()+" | "+data.getJSONObject("data").getJSONObject("imperatif").get("b").toString());

            }
        }catch(JSONException e){e.printStackTrace();}

        background.setOnClickListener(this);

        // Outside main_activity the view goes into a new, unattached layout and does not appear.
        superView=new RelativeLayout(context);

        if(context instanceof main_activity)superView = (RelativeLayout) ((main_activity) context).findViewById(R.id.mainLayout);

        this.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        superView.addView(this);

        // Fades in over 300 ms and keeps the final alpha.
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f , 1.0f );
        fadeIn.setDuration(300);
        fadeIn.setFillAfter(true);
        this.startAnimation(fadeIn);

    }

    /**
     * Only the background reacts; root taps fall through every branch.
     */
    @Override
    public void onClick(View view) {
        if(view == background){
            ((main_activity)context).closeKeyboard();
            AlphaAnimation fadeOut = new AlphaAnimation(1.0f , 0.0f );
            fadeOut.setDuration(200);
            fadeOut.setFillAfter(true);
            this.startAnimation(fadeOut);
            // Releasing the player here stops any playback as the overlay closes.
            if(mediaPlayer != null) mediaPlayer.release();

            // Detached from its parent once the fade-out above has run.
            final ViewGroup parent = (ViewGroup) getParent();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    parent.removeView(dico_view_explanation.this);
                }
            }, 200);
        }
    }
}
