/*
 * The first intro page lets the user pick the app language from eight flag views, stores the
 * choice in shared preferences through DataManager, and relabels the page straight away.
 * onCreateView binds the views and registers this fragment as their click listener. It then
 * enlarges the view that matches the stored code, which must be one of the eight listed codes:
 * indexOf gives -1 for any other code, and indexing btnList with -1 throws. onClick repeats the
 * enlarge and relabel steps for the tapped view, and the later intro pages read the same stored
 * code, so the choice carries forward.
 */
package intro;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

import melvevik.julienkessels.com.melvevik.MyApplication;
import melvevik.julienkessels.com.melvevik.R;

import model.DataManager;
import model.SoundPlayer;

public class intro_1_activity extends Fragment implements View.OnClickListener {

    /**
     * These are the eight flag views, kept as plain View because only clicks and scale animation
     * are used on them.
     */
    View btn_france, btn_england, btn_germany, btn_italy, btn_spain, btn_portugal, btn_russian, btn_arabic;
    /**
     * btnList holds the same eight views so that onClick can reset all of them in one loop; it
     * stays null until onCreateView runs.
     */
    View[] btnList = null;
    Button btn_next;
    TextView txt_intro_1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Créer un ViewGroup
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.intro_1, container, false);

        // load custom font
        Typeface futura = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");

        // Créer les éléments d'interface pour le premier fragment
        btn_england = rootView.findViewById(R.id.btn_england);
        btn_germany = rootView.findViewById(R.id.btn_germany);
        btn_france = rootView.findViewById(R.id.btn_france);
        btn_italy = rootView.findViewById(R.id.btn_italy);
        btn_portugal = rootView.findViewById(R.id.btn_portugal);
        btn_spain = rootView.findViewById(R.id.btn_spain);
        btn_arabic = rootView.findViewById(R.id.btn_arabic);
        btn_russian = rootView.findViewById(R.id.btn_russian);
        btn_england.setOnClickListener(this);
        btn_germany.setOnClickListener(this);
        btn_france.setOnClickListener(this);
        btn_italy.setOnClickListener(this);
        btn_portugal.setOnClickListener(this);
        btn_spain.setOnClickListener(this);
        btn_arabic.setOnClickListener(this);
        btn_russian.setOnClickListener(this);
        // Order here follows the language codes that mark the stored language below.
        btnList = new View[]{btn_england,
                btn_germany,
                btn_france,
                btn_italy,
                btn_portugal,
                btn_spain,
                btn_arabic,
                btn_russian};

        // Text is set from DataManager.getInternationalText, so it follows whatever "language" value
        // is stored when this runs.
        txt_intro_1 = (TextView) rootView.findViewById(R.id.txt_intro_1);
        btn_next = (Button) rootView.findViewById(R.id.btn_next);
        // Set font
        txt_intro_1.setTypeface(futura);
        btn_next.setTypeface(futura);

        // Stored language (French by default); btnList is in the order of these codes
        btnList[Arrays.asList("en", "de", "fr", "it", "pt", "es", "ar", "ru").indexOf(DataManager.dm().getInternational())].animate().scaleX(1.3f).scaleY(1.3f).setDuration(200);

        // International string
        txt_intro_1.setText(DataManager.dm().getInternationalText("id_intro_1"));
        // id_suivant labels the next button, and onClick repeats both text lookups so that the
        // labels change without rebuilding the view.
        btn_next.setText(DataManager.dm().getInternationalText("id_suivant"));


        return rootView;
    }

    // Pager actions: occurs when visibility changed
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager adapter reports visibility through this callback. This version reads no views,
        // so it runs the same whether or not the view exists yet.
        super.setUserVisibleHint(isVisibleToUser);

        // Make sure that we are currently visible
        if (isVisibleToUser) {
            Log.i("tag", "got visible1");
            // Sound playing
            SoundPlayer.player().playVocab("intro_sound");
        }
        else
            Log.i("tag", "got invisible");

    }

    /**
     * Every click first returns all eight views to scale 1.0, and then the if chain enlarges only
     * the tapped view to 1.3 and stores its code, so at most one flag stays enlarged. For example,
     * tapping btn_italy writes "it". A view that matches no branch still vibrates and refreshes
     * the texts.
     */
    @Override
    public void onClick(View v) {

        // Reset tout les scale à 1
        for (int i = 0; i < btnList.length; i++){
            btnList[i].animate().scaleX(1.0f).scaleY(1.0f).setDuration(200);
        }

        if (v == btn_england) {
            v.animate().scaleX(1.3f).scaleY(1.3f).setDuration(200);
            // commit() writes before returning, so the getInternationalText calls below already read
            // the new language.
            DataManager.dm().sharedPut.putString("language", "en").commit();
        }
        else if (v == btn_germany) {
            v.animate().scaleX(1.3f).scaleY(1.3f).setDuration(200);
            DataManager.dm().sharedPut.putString("language", "de").commit();
        }
        else if (v == btn_france) {
            v.animate().scaleX(1.3f).scaleY(1.3f).setDuration(200);
            DataManager.dm().sharedPut.putString("language", "fr").commit();
        }
        else if (v == btn_italy) {
            v.animate().scaleX(1.3f).scaleY(1.3f).setDuration(200);
            DataManager.dm().sharedPut.putString("language", "it").commit();
        }
        else if (v == btn_portugal) {
            v.animate().scaleX(1.3f).scaleY(1.3f).setDuration(200);
            DataManager.dm().sharedPut.putString("language", "pt").commit();
        }
        else if (v == btn_spain) {
            v.animate().scaleX(1.3f).scaleY(1.3f).setDuration(200);
            DataManager.dm().sharedPut.putString("language", "es").commit();
        }
        else if (v == btn_arabic) {
            v.animate().scaleX(1.3f).scaleY(1.3f).setDuration(200);
            DataManager.dm().sharedPut.putString("language", "ar").commit();
        }
        else if (v == btn_russian){
            v.animate().scaleX(1.3f).scaleY(1.3f).setDuration(200);
            DataManager.dm().sharedPut.putString("language", "ru").commit();
        }
        /**
         * Fait vibrer le smartphone
         */
        Vibrator vibrator = (Vibrator) MyApplication.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 50 milliseconds
        if (vibrator!=null){
            vibrator.vibrate(50);
        }

        // International string
        txt_intro_1.setText(DataManager.dm().getInternationalText("id_intro_1"));
        btn_next.setText(DataManager.dm().getInternationalText("id_suivant"));


    }

    /**
     * Writes a log entry and has no other effect.
     */
    public void action(){
        Log.i("tat","action1");
    }
}
