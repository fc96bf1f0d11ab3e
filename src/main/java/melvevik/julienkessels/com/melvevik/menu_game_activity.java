/*
 * Shows the menu for one game unit, picked by the shared DataManager selection index. It fills
 * localized labels for the vocabulary entry and three game modes, and a rating for each mode read
 * from Realm. Each click handler logs a Firebase screen_view named after the unit (selection + 1)
 * and its destination, starts that screen in a new task and finishes this menu. onResume logs the
 * menu itself each time it comes to the front. addSubmenu and removeSubmenu slide a sub_horizontal
 * bar over topLayout, and addSubmenu needs setupView to have run first because it reads
 * actualHeader and topLayout.
 */
package melvevik.julienkessels.com.melvevik;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;
import io.realm.RealmResults;

import model.DataManager;
import model.RatingScore;

import views.header;
import views.rating;
import views.sub_horizontal;

public class menu_game_activity extends AppCompatActivity {
    private static String TAG = "menu_game_activity";

    RelativeLayout mainLayout;
    TextView textVocabulary, textGame1, textGame2, textGame3;
    /**
     * One rating view per game mode, filled from score1, score2 and score3 of the matching
     * RatingScore row.
     */
    rating imgRating1,imgRating2,imgRating3;
    header actualHeader;

    /**
     * Stays null until addSubmenu creates it, so removeSubmenu depends on addSubmenu having run.
     */
    sub_horizontal submenu;
    RelativeLayout topLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View lookup and the Realm read happen only here, so the ratings shown change only when
        // the activity is created again, not on resume.
        setupView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so each revisit logs another screen_view event.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // selection is zero based, so selection 0 logs Game_1_MenuView as both the screen name and
        // the screen class.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Game_" + (DataManager.dm().selection+1) + "_MenuView");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Game_" + (DataManager.dm().selection+1) + "_MenuView");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    private void setupView(){
        setContentView(R.layout.menu_game_activity);

        textVocabulary = (TextView) findViewById(R.id.textGamesVocabulary);

        textGame1      = (TextView) findViewById(R.id.textGamesGame1);
        textGame2      = (TextView) findViewById(R.id.textGamesGame2);
        textGame3      = (TextView) findViewById(R.id.textGamesGame3);

        imgRating1      = (rating) findViewById(R.id.ratingGamesGame1);
        imgRating2      = (rating) findViewById(R.id.ratingGamesGame2);
        imgRating3      = (rating) findViewById(R.id.ratingGamesGame3);

        actualHeader =  findViewById(R.id.actualHeader);

        // Labels are fetched by key through getInternationalText, so the text follows whatever
        // language DataManager holds.
        textVocabulary.setText(DataManager.dm().getInternationalText("id_vocabulaire"));

        textGame1.setText(DataManager.dm().getInternationalText("id_qui_suis_je"));
        textGame2.setText(DataManager.dm().getInternationalText("id_ecris_moi"));
        // This label is fixed text and does not go through getInternationalText.
        textGame3.setText("Memory");


        // Narrows the RatingScore rows to game rows (isLesson and isProfi false) whose id equals
        // selection + 1, because ids are one based.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RatingScore> result = realm.where(RatingScore.class)
                .findAll().where()
                .equalTo("isLesson",false)
                .equalTo("isProfi",false)
                .findAll().where()
                .equalTo("id",DataManager.dm().selection +1)
                .findAll();//id 1 based
        // RealmResults.first() throws when nothing matched, so a game row with id selection + 1
        // must exist for every selectable unit.
        imgRating1.setupRating(result.first().score1);
        imgRating2.setupRating(result.first().score2);
        imgRating3.setupRating(result.first().score3);
        // Closed only after the three scores are read, because Realm objects from this instance
        // cannot be read once it is closed.
        realm.close();

        // addSubmenu attaches the bar to this layout.
        topLayout         = (RelativeLayout) findViewById(R.id.topLayout);
    }

    /**
     * Logs Game_<selection + 1>_LexiqueView before opening the vocabulary game.
     */
    public void clickGameVocabulary( View v )
    {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Game_" + (DataManager.dm().selection+1) + "_LexiqueView");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Game_" + (DataManager.dm().selection+1) + "_LexiqueView");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        Intent localIntent = new Intent(this, game_vocabulary_activity.class);
        // With finish() below, this menu is not kept under the game on the back stack.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
        finish();
    }
    /**
     * Same flow as clickGameVocabulary, but it opens game_1_activity and logs Ex1. Modes 2 and 3
     * below differ only in their target activity and Ex number.
     */
    public void clickGameMode1( View v )
    {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Game_" + (DataManager.dm().selection+1) + "_Ex1_View");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Game_" + (DataManager.dm().selection+1) + "_Ex1_View");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        Intent localIntent = new Intent(this, game_1_activity.class);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
        finish();
    }
    public void clickGameMode2( View v )
    {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Game_" + (DataManager.dm().selection+1) + "_Ex2_View");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Game_" + (DataManager.dm().selection+1) + "_Ex2_View");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        Intent localIntent = new Intent(this, game_2_activity.class);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
        finish();
    }

    public void clickGameMode3( View v )
    {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Game_" + (DataManager.dm().selection+1) + "_Ex3_View");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Game_" + (DataManager.dm().selection+1) + "_Ex3_View");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        Intent localIntent = new Intent(this, game_3_activity.class);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
        finish();
    }

    public void addSubmenu(){
        submenu = new sub_horizontal(this);
        // The bar is 70 percent of the header's measured height, rounded; a 100 px header gives 70
        // px. Before layout, getHeight returns 0.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,Math.round(actualHeader.getHeight() * 0.7f));
        params.addRule(RelativeLayout.ALIGN_TOP, topLayout.getId());
        topLayout.addView(submenu,params);

        // Moves up 200 px, then animates back to the starting y over 400 ms. Because getY is read
        // again after setY, a bar starting at y 0 goes to -200 and returns to 0.
        submenu.setY(submenu.getY()-200);
        submenu.animate().y(submenu.getY()+200).setDuration(400);
    }

    public void removeSubmenu(){
        // Uses the submenu made by the last addSubmenu call.
        submenu.remove();
    }
}
