/*
 * Settings screen that cycles the app language, links out to a website, sharing, store rating,
 * mail, credits, chat and a privacy page, and shows whether a new chat message is waiting. The
 * language is kept as a two-letter code under the "language" preference and mapped to an index
 * into languages. setupLanguage relabels the screen from that index, both at start and after each
 * change. A Firebase value listener on the user's node is registered in setupView and removed in
 * onDestroy, and it rewrites the chat label whenever the node changes.
 */
package melvevik.julienkessels.com.melvevik;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import model.DBManager;
import model.DataManager;

import views.header;

public class settings_activity extends AppCompatActivity implements View.OnClickListener {

    private static String TAG = settings_activity.class.getSimpleName();
    Button btnLanguage;
    /**
     * The order here must match both switch statements: index 0 is fr, 1 en, 2 de, 3 pt, 4 it, 5
     * es, 6 ar and 7 ru.
     */
    String[] languages = {"Français","English","Deutsch","Portugues","Italiano","Español","عربى","русский"};
    int currentLng;
    header head;
    TextView txtShare,txtRate,txtContact,txtWebsite, credits, privacy, chat;
    RelativeLayout website, share, rate, mail;
    /**
     * Kept so onDestroy can detach the same listener instance that setupView registered.
     */
    ValueEventListener messageListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }


    private void setupView() {
        setContentView(R.layout.settings_activity);

        btnLanguage = (Button) findViewById(R.id.btn_language);

        credits = (TextView) findViewById(R.id.txtCredits);
        credits.setOnClickListener(this);

        chat = (TextView) findViewById(R.id.txtChat);
        privacy = (TextView) findViewById(R.id.txtPrivacy);
        chat.setOnClickListener(this);
        privacy.setOnClickListener(this);

        //header
        head = (header)findViewById(R.id.actualHeader);
        // The header's submenu button is hidden on this screen but still takes up its space.
        head.btnSubmenu.setVisibility(View.INVISIBLE);
        txtShare = (TextView) findViewById(R.id.txtA);
        txtRate= (TextView) findViewById(R.id.txtB);
        txtContact= (TextView) findViewById(R.id.txtC);
        txtWebsite = (TextView) findViewById(R.id.txtD);
        //button set
        website = (RelativeLayout) findViewById(R.id.website);
        share = (RelativeLayout) findViewById(R.id.share);
        rate = (RelativeLayout) findViewById(R.id.rate);
        mail = (RelativeLayout) findViewById(R.id.mail);

        website.setOnClickListener(this);
        share.setOnClickListener(this);
        rate.setOnClickListener(this);
        mail.setOnClickListener(this);

        // Falls back to "fr" when no language is stored. A code outside the eight cases leaves
        // currentLng at its field default of 0, so it shows Français.
        switch (DataManager.dm().sharedGet.getString("language","fr")){
            case "fr": currentLng=0; break;
            case "en": currentLng=1;break;
            case "de": currentLng=2; break;
            case "pt": currentLng=3;break;
            case "it": currentLng=4; break;
            case "es": currentLng=5;break;
            case "ar": currentLng=6;break;
            case "ru": currentLng=7;break;
        }

        // Must run after currentLng is set, because it indexes languages with it.
        setupLanguage();

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference();
        // The listener stays registered until onDestroy and fires again on every change under this
        // user node, so the chat label follows the hasNewMessage flag live.
        messageListener = myRef.child("users").child(DBManager.dbm().userID).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    String message = "";
                    try {
                      // If hasNewMessage is absent, getValue() returns null and toString throws.
                      // The catch then leaves the chat label as it was.
                      message = dataSnapshot.child("hasNewMessage").getValue().toString();
                      Log.i("messsage",message);
                      // The value is compared as text, so both the string "true" and a stored
                      // boolean true turn on the highlighted label.
                      if(message.equals("true")){
                              chat.setText("▶ New Chat ◀");
                              chat.setTextColor(Color.WHITE);

                      }else{
                          chat.setText("Chat");
                      }
                    }catch(Exception e){

                    }


                }

                @Override
                public void onCancelled(DatabaseError error) {
                    // A cancelled read is only logged, and the chat label keeps its last state.
                    Log.i("messsage",error.getMessage());
                    // Failed to read value
                    System.out.println("The read failed: " + error.getCode());
                }
            });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Builds the same users/<userID> reference as setupView so the listener registered there
        // is detached when the screen is destroyed.
        FirebaseDatabase.getInstance().getReference().child("users").child(DBManager.dbm().userID).removeEventListener(messageListener);
    }

    /**
     * Advances to the next language, wrapping from the last to the first, stores its code with a
     * synchronous commit, then relabels. Example: from ru (7) the increment gives 8, which resets
     * to 0 and stores "fr".
     */
    public void clickLanguage(View v){
        currentLng ++;
        if(currentLng==8){
            currentLng=0;
        }
        switch (currentLng){
            case 0: DataManager.dm().sharedPut.putString("language","fr").commit();break;
            case 1: DataManager.dm().sharedPut.putString("language","en").commit();break;
            case 2: DataManager.dm().sharedPut.putString("language","de").commit();break;
            case 3: DataManager.dm().sharedPut.putString("language","pt").commit();break;
            case 4: DataManager.dm().sharedPut.putString("language","it").commit();break;
            case 5: DataManager.dm().sharedPut.putString("language","es").commit();break;
            case 6: DataManager.dm().sharedPut.putString("language","ar").commit();break;
            case 7: DataManager.dm().sharedPut.putString("language","ru").commit();break;
        }
        setupLanguage();
    }

    /**
     * Looks up each label by key through DataManager for the current language. It then asks
     * DBManager to load its info again, which happens at startup and on every language change.
     */
    void setupLanguage(){
        //set the texts for the current language
        btnLanguage.setText(languages[currentLng]);
        head.titleChapter.setText(DataManager.dm().getInternationalText("id_reglages"));

        txtShare.setText(DataManager.dm().getInternationalText("id_partager"));
        txtRate.setText(DataManager.dm().getInternationalText("id_noter"));
        txtContact.setText(DataManager.dm().getInternationalText("id_contact"));
        txtWebsite.setText(DataManager.dm().getInternationalText("id_site_web"));
        DBManager.dbm().loadInfo();
    }

    @Override
    public void onClick(View v) {
        // Branches by comparing object identity against the views stored in setupView, so each
        // clickable view must be assigned there first.
        if(v==website){
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.lingora.example"));
            startActivity(browserIntent);

        }
        else if(v==share){
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.lingora");
            sendIntent.setType("text/plain");
            // Sharing is limited to one named app package. If that app is missing, startActivity
            // throws ActivityNotFoundException and the catch opens an SMS composer with the same
            // link in sms_body.
            sendIntent.setPackage("com.facebook.orca");
            try {
                startActivity(sendIntent);
            } catch (ActivityNotFoundException ex) {
                Intent sendIntentAlt = new Intent(Intent.ACTION_VIEW);
                sendIntentAlt.setData(Uri.parse("sms:"));
                sendIntentAlt.putExtra("sms_body", "https://play.google.com/store/apps/details?id=com.example.lingora");
                startActivity(sendIntentAlt);
            }
        }
        else if(v==rate){
            // The market: scheme opens the store app. NO_HISTORY keeps it out of the back stack,
            // and NEW_DOCUMENT with MULTIPLE_TASK open it as a separate task. Without a store app,
            // the web store page for the same package name opens instead.
            Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + MyApplication.getAppContext().getPackageName())));
            }
        }
        else if(v==mail){
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type narrows the chooser to apps that handle mail. When none is
            // installed, a toast appears instead of a crash.
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "contact@lingora.example" });
            intent.putExtra(Intent.EXTRA_SUBJECT, "Lingora app");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            try {
                startActivity(Intent.createChooser(intent, "Send mail..."));
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(settings_activity.this,
                        "There are no email clients installed.",
                        Toast.LENGTH_SHORT).show();
            }
        }
        else if(v==credits){
            Intent toCredits = new Intent(settings_activity.this, credits_activity.class);
            startActivity(toCredits);
            // Credits and chat finish this screen, so pressing back from them does not return
            // here. The website and privacy links leave it open.
            finish();
        }
        else if(v==chat){
            Intent chatIntent = new Intent(settings_activity.this, chat_activity.class);
            startActivity(chatIntent);
            finish();
        }
        else if(v==privacy){
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://lingora.example/privacy-policy.html"));
            startActivity(browserIntent);
        }
    }
}
