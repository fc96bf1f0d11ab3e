/*
 * Shows the professional-track menu for the unit at DataManager's selection index. It has four
 * localized labels and two ratings from the RatingScore row flagged isProfi. Each of the four
 * handlers logs a Firebase screen_view named Profi_<selection + 1>_<view>, starts its screen in a
 * new task and finishes this menu. The conversation entry reuses weltevio_pager and the exercise
 * entry opens game_multi_activity. onResume logs the menu each time it returns, and addSubmenu and
 * removeSubmenu slide a sub_horizontal bar over topLayout.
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

import weltevio.weltevio_pager;

import views.header;
import views.rating;
import views.sub_horizontal;

public class menu_profi_activity extends AppCompatActivity {
    private static String TAG = "menu_profi_activity";

    RelativeLayout mainLayout;
    TextView textProfiVocabulary, textProfiSituation, textProfiConversation, textProfiExercise;
    /**
     * Filled from score1 and score2 of the profi row for the current unit.
     */
    rating imgRating1,imgRating2;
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
        // Logged on every resume, so a return to this menu counts as a new view.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // Selection 2 is logged as Profi_3_MenuView.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Profi_" + (DataManager.dm().selection+1) + "_MenuView");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Profi_" + (DataManager.dm().selection+1) + "_MenuView");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    private void setupView(){
        setContentView(R.layout.menu_profi_activity);

        textProfiVocabulary = (TextView) findViewById(R.id.textProfiVocabulary);
        textProfiSituation  = (TextView) findViewById(R.id.textProfiSituation);
        textProfiConversation = (TextView) findViewById(R.id.textProfiConversation);
        textProfiExercise  = (TextView) findViewById(R.id.textProfiExercise);
        imgRating1      = (rating) findViewById(R.id.ratingProfi1);
        imgRating2      = (rating) findViewById(R.id.ratingProfi2);
        actualHeader =  findViewById(R.id.actualHeader);

        // Each label is looked up by key in DataManager's text table.
        textProfiVocabulary.setText(DataManager.dm().getInternationalText("id_vocabulaire"));
        textProfiSituation.setText(DataManager.dm().getInternationalText("id_situation"));
        textProfiConversation.setText(DataManager.dm().getInternationalText("id_conversations"));
        textProfiExercise.setText(DataManager.dm().getInternationalText("id_exercices"));

        Realm realm = Realm.getDefaultInstance();
        // Filters only on isProfi, then on id equal to selection + 1; first() below throws if no
        // profi row has that id.
        RealmResults<RatingScore> result = realm.where(RatingScore.class)
                .findAll().where()
                .equalTo("isProfi",true)
                .findAll().where()
                .equalTo("id",DataManager.dm().selection +1)
                .findAll();//id 1 based
        imgRating1.setupRating(result.first().score1);
        imgRating2.setupRating(result.first().score2);
        // The scores are already copied into the views, so closing here is safe for the display.
        realm.close();

        // Set last; addSubmenu reads it, so it must not be called before onCreate.
        topLayout         = (RelativeLayout) findViewById(R.id.topLayout);
    }

    /**
     * Logs the LexiqueView and replaces this menu with the profi vocabulary list.
     */
    public void clickProfiVocabulary( View v )
    {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Profi_" + (DataManager.dm().selection+1) + "_LexiqueView");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Profi_" + (DataManager.dm().selection+1) + "_LexiqueView");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        Intent localIntent = new Intent(this, profi_vocabulary_activity.class);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
        finish();
    }
    /**
     * Logs ContextView and replaces this menu with the situation list.
     */
    public void clickProfiSituation( View v )
    {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Profi_" + (DataManager.dm().selection+1) + "_ContextView");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Profi_" + (DataManager.dm().selection+1) + "_ContextView");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        Intent localIntent = new Intent(this, profi_situation_activity.class);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
        finish();
    }
    /**
     * Logs ExConversationView and opens weltevio_pager, the same pager the lesson menu opens for
     * its exercises.
     */
    public void clickProfiConversation( View v )
    {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Profi_" + (DataManager.dm().selection+1) + "_ExConversationView");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Profi_" + (DataManager.dm().selection+1) + "_ExConversationView");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        Intent localIntent = new Intent(this, weltevio_pager.class);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
        finish();
    }
    /**
     * Logs ExMultiView and opens game_multi_activity in place of this menu.
     */
    public void clickProfiExercicse( View v )
    {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Profi_" + (DataManager.dm().selection+1) + "_ExMultiView");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Profi_" + (DataManager.dm().selection+1) + "_ExMultiView");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        Intent localIntent = new Intent(this, game_multi_activity.class);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
        finish();
    }

    public void addSubmenu(){
        submenu = new sub_horizontal(this);
        // The bar height is 70 percent of the header height, rounded; it is 0 if the header has
        // not been laid out yet.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,Math.round(actualHeader.getHeight() * 0.7f));
        params.addRule(RelativeLayout.ALIGN_TOP, topLayout.getId());
        topLayout.addView(submenu,params);

        // Starts 200 px above its slot and slides down to it over 400 ms.
        submenu.setY(submenu.getY()-200);
        submenu.animate().y(submenu.getY()+200).setDuration(400);
    }

    public void removeSubmenu(){
        // Acts on the bar from the latest addSubmenu call.
        submenu.remove();
    }
}
