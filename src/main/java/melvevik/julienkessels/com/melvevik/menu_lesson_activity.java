/*
 * Shows the lesson menu for the unit at DataManager's selection index, with localized labels for
 * vocabulary, theory and exercises and two ratings from that lesson's RatingScore row. Unlike the
 * game and profi menus, its handlers start the next screen without flags and without finishing, so
 * this menu stays underneath and back returns to it. The vocabulary entry logs nothing; theory and
 * exercises each log a Firebase screen_view first. onResume logs the menu on each return, and
 * addSubmenu and removeSubmenu slide a sub_horizontal bar over topLayout.
 */
package melvevik.julienkessels.com.melvevik;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;
import io.realm.RealmResults;

import model.DataManager;
import model.RatingScore;

import theorie.theorie_pager;

import weltevio.weltevio_pager;

import views.header;
import views.rating;
import views.sub_horizontal;

public class menu_lesson_activity extends AppCompatActivity {
    private static String TAG = "menu_lesson_activity";

    TextView textVocabulary, textTheory, textExo;
    rating   imgRating1,imgRating2;
    header actualHeader;

    sub_horizontal submenu;
    RelativeLayout topLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("logevent", "onResume: ");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // Zero-based selection plus one; selection 0 logs Lesson_1_MenuView.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Lesson_" + (DataManager.dm().selection + 1) + "_MenuView");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Lesson_" + (DataManager.dm().selection + 1) + "_MenuView");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    private void setupView(){
        setContentView(R.layout.menu_lesson_activity);

        textVocabulary = (TextView) findViewById(R.id.textLessonVocabulary);
        textTheory     = (TextView) findViewById(R.id.textLessonTheory);
        textExo        = (TextView) findViewById(R.id.textLessonExo);

        textVocabulary.setText(DataManager.dm().getInternationalText("id_vocabulaire"));
        textTheory.setText( DataManager.dm().getInternationalText("id_cours_theorique"));
        textExo.setText( DataManager.dm().getInternationalText("id_exercices_theoriques"));

        // Looked up before the Realm read; addSubmenu attaches the bar to it.
        topLayout         = (RelativeLayout) findViewById(R.id.topLayout);

        imgRating1      = (rating) findViewById(R.id.ratingLessonTheory);
        imgRating2      = (rating) findViewById(R.id.ratingLessonExo);
        actualHeader =  findViewById(R.id.actualHeader);

        Realm realm = Realm.getDefaultInstance();
        // Only isLesson is filtered, so the isProfi flag of a row does not matter here. The id
        // must then equal selection + 1, and first() below throws if no row matches.
        RealmResults<RatingScore> result = realm.where(RatingScore.class)
                .findAll().where()
                .equalTo("isLesson",true)
                .findAll().where()
                .equalTo("id",DataManager.dm().selection +1)
                .findAll();//id 1 based
        // score1 drives the theory rating and score2 the exercise rating.
        imgRating1.setupRating(result.first().score1);
        imgRating2.setupRating(result.first().score2);
        // Closed after both scores are read, since managed objects cannot be read from a closed
        // Realm.
        realm.close();
    }

    public void clickLessonVocabulary( View v )
    {
        // Opens the vocabulary screen without an analytics event.
        Intent localIntent = new Intent(this, lesson_vocabulary_activity.class);
        startActivity(localIntent);
    }

    public void clickLessonMode1( View v )
    {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Lesson_" + (DataManager.dm().selection+1) + "_TheorieView");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Lesson_" + (DataManager.dm().selection+1) + "_TheorieView");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        Intent localIntent = new Intent(this, theorie_pager.class);
        startActivity(localIntent);
    }

    public void clickLessonMode2( View v )
    {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Mode 2 is logged as a Profi conversation view and any other mode as a Lesson game view,
        // but both open the same weltevio_pager. For example, mode 2 with selection 3 logs
        // Profi_4_ConversationView.
        if (DataManager.dm().mode == 2) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Profi_" + (DataManager.dm().selection + 1) + "_ConversationView");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Profi_" + (DataManager.dm().selection + 1) + "_ConversationView");
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        }else{
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Lesson_" + (DataManager.dm().selection+1) + "_GameView");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Lesson_" + (DataManager.dm().selection+1) + "_GameView");
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        }
        // The application context only names the target class; the activity is started from this
        // menu, which is not finished.
        Intent localIntent = new Intent(MyApplication.getAppContext(), weltevio_pager.class);
        startActivity(localIntent);
    }

    public void addSubmenu(){
        submenu = new sub_horizontal(this);
        // Same slide-in as the other menus: 70 percent of the header height, starting 200 px
        // higher and moving down over 400 ms.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,Math.round(actualHeader.getHeight() * 0.7f));
        params.addRule(RelativeLayout.ALIGN_TOP, topLayout.getId());
        topLayout.addView(submenu,params);

        submenu.setY(submenu.getY()-200);
        submenu.animate().y(submenu.getY()+200).setDuration(400);
    }

    public void removeSubmenu(){
        // Relies on submenu having been set by addSubmenu.
        submenu.remove();
    }
}
