package melvevik.julienkessels.com.melvevik;

import adapters.home_table_adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.PurchasesErrorCode;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.StoreTransaction;
import com.superwall.sdk.Superwall;
import com.superwall.sdk.paywall.presentation.PublicPresentationKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlin.Unit;

import model.DBManager;
import model.DataManager;
import model.NotificationCenter;
import model.RevenueCatPurchaseController;

import org.json.JSONObject;

import views.app_view;
import views.dico_view_bis;
import views.dico_view_explanation;
import views.in_app_view;
import views.in_app_view_v1_profi;
import views.in_app_view_v2_profi_1;
import views.in_app_view_v2_profi_2;
import views.in_app_view_v3;
import views.web_view;

/**
 * Handles its own clicks for the submenu, app button, icon and banner text through onClick, while
 * the tab and professional buttons call onModeChanged and profiClicked directly.
 */
public class main_activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the most recently created activity and is assigned in onCreate, so getInstance returns
     * null until the first onCreate has run.
     */
    private static main_activity instance;
    private static String TAG = "main_activity";

    /**
     * The tab buttons are passed to onModeChanged, which reads each view's tag: tag "2" opens the
     * dictionary and any other tag is parsed as the numeric mode.
     */
    Button btnTheory;
    Button btnGames;
    Button btnDico;
    ImageView imgCurrentMode;
    Button btnProfi;
    RelativeLayout mainLayout;
    ListView listview;
    ImageView imgIcon;
    ImageView btnSubmenu;
    TextView txtInfo;
    ImageView btnApp;

    SweetAlertDialog pDialog;
    dico_view_bis dicoView;
    app_view appView;
    dico_view_explanation dico_view_explanation;
    in_app_view inAppView;
    in_app_view_v1_profi in_app_view_v1_profi;
    in_app_view_v2_profi_1 in_app_view_v2_part1;
    in_app_view_v2_profi_2 in_app_view_v2_part2;
    in_app_view_v3 in_app_view_v3;

    RevenueCatPurchaseController rcpc = new RevenueCatPurchaseController(this);

    /**
     * Starts false and changes only in the config listener, where a christmas value of "1" sets it
     * true; setupView and onClick read it to choose the banner text and the tap destination.
     */
    Boolean isChristmas = false;
    /**
     * Set by setupInfoView to true only when the chosen news entry has a non-empty extra field;
     * onClick returns early on icon or banner taps while it is false.
     */
    Boolean txtInfoShouldOpen = false;

    /**
     * Last known connectivity, starting as true; the receiver compares fresh readings against it,
     * and openSWPaywall refuses to open while it is false.
     */
    Boolean internet = true;

// Super Main Override Methods

    protected void onCreate(final Bundle savedInstanceState) {
        // The instance is assigned before setupView, so any code that calls getInstance during
        // setup already gets this activity.
        super.onCreate(savedInstanceState);
        instance = this;
        setupView();
    }

    public static main_activity getInstance(){
        return instance;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and removed in onPause, so the receiver only runs while the
        // screen is in the foreground; the two calls must stay paired, because unregisterReceiver
        // throws for a receiver that is not registered.
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Logs a screen_view event on every resume, using the same string as both the screen name
        // and the screen class.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        String screenName = "main_activity";
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkChangeReceiver);
    }

    /**
     * Only a change from offline to online has side effects; for example, with internet true and
     * the network dropping, the fresh reading false differs but the inner check fails, so only the
     * cache becomes false, and the next reconnect reading true then triggers the log, the dialog
     * and the reload.
     */
    private BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Check the current network state and handle it accordingly
            if(isNetworkAvailable()==internet){
                //on n'a pas changer
                Log.d("app network", "Network is : " + internet.toString());

            }else{
                //on a changer
                if(isNetworkAvailable()){
                    //on reload les offres
                    Log.d("app network", "reloading offerings");
                    // Records the reconnection through DBManager's error log so it appears
                    // alongside the purchase errors.
                    DBManager.dbm().logError("Internet : ", "reconnected");
                    showSuccessInternet();
                    // Reloads offerings so that DBManager.packages and rcMetaData, which the
                    // purchase methods and openSWPaywall read, get filled after a load that failed
                    // while offline.
                    rcLoadOfferings();
                }
            }
            // Stores a fresh reading rather than the one compared above; both the next broadcast
            // and openSWPaywall use this value.
            internet = isNetworkAvailable();
        }
    };

    /**
     * Registers observers and database listeners before setContentView; the btnSubmenu field that
     * the user listener touches is assigned later in this same method, and the Firebase callbacks
     * are delivered after this call returns.
     */
    private void setupView() {

        NotificationCenter center = NotificationCenter.getDefault();
        // The cancellation notification only logs; it changes no subscription state.
        center.addObserver("RevenueCatPurchaseController_Cancelled", (name, data1) -> {
            System.out.println("jksw Received notification: RevenueCatPurchaseController_Cancelled");
        });
        // Repeats the steps of a successful rcPurchaseSub callback: set the flags, sync, rebuild
        // the list and show the success dialog.
        center.addObserver("RevenueCatPurchaseController_Purchased", (name, data1) -> {
            System.out.println("jksw Received notification: RevenueCatPurchaseController_Purchased");
            DBManager.dbm()._isSubActive=true;
            DBManager.dbm().updateSubscribed(true);
            DBManager.dbm().updateSubscribedRenew(true);
            syncPurchases();
            reloadTB();
            showSuccessAlert();
        });

        // Schedules the offerings load and the subscription check for one second after setup.
        rcDelayedTask();

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        Log.i("FirebaseAuth", "myReff1 " );
        // Listens on this user's node: a hasNewMessage value of "true" shows the notification menu
        // icon, and any other value shows the plain icon.
        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference().child("users").child(DBManager.dbm().userID);
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // If hasNewMessage is missing, getValue() returns null and toString throws; the
                // exception is swallowed and the icon keeps its current image.
                try{
                    String  hasNewMessage = dataSnapshot.child("hasNewMessage").getValue().toString();
                    Log.i("messsage",hasNewMessage);
                    if(hasNewMessage.equals("true")){
                        btnSubmenu.setImageResource(R.drawable.icon_menu_notif);
                    }else{
                        btnSubmenu.setImageResource(R.drawable.icon_menu);
                    }
                } catch (Exception ignored) {
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.i("messsage", error.getMessage());
                System.out.println("The read failed: " + error.getCode());
            }

        });



        // Listens to the shared config node; only the exact string "1" under christmas turns the
        // holiday mode on.
        DatabaseReference myRef2 = database.getReference().child("config");
        myRef2.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.i("FirebaseAuth", "myReff 2" );
                String  christmas = dataSnapshot.child("christmas").getValue().toString();
                Log.i("FirebaseAuth", christmas );
                Log.d(christmas,"hahah");
                if(christmas.equals("1")) {
                    // yes
                    isChristmas = true;
                }else{
                    // no
                    isChristmas = false;
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {
                Log.i("FirebaseAuth", "myReff 3" );
                System.out.println("The read failed: " + error.getCode());
            }
        });

        // All findViewById calls below depend on this layout being inflated first.
        setContentView(R.layout.main_activity);

        listview = (ListView) findViewById(R.id.listview);
        // The adapter is built from the current DataManager mode and subscription state, so it is
        // recreated whenever either of them changes.
        listview.setAdapter(new home_table_adapter(this));
        btnTheory = (Button) findViewById(R.id.btnTheory);
        btnGames = (Button) findViewById(R.id.btnGames);
        btnDico = (Button) findViewById(R.id.btnDico);
        btnProfi = (Button) findViewById(R.id.btnProfi);


        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        btnTheory.setText(DataManager.dm().getInternationalText("id_theorie"));
        btnGames.setText(DataManager.dm().getInternationalText("id_jeux"));

        imgCurrentMode = (ImageView) findViewById(R.id.imgCurrentMode);
        imgIcon = (ImageView) findViewById(R.id.icon);

        txtInfo = (TextView) findViewById(R.id.infoText);
        txtInfo.setText("\n \n \n");
        // Shows the banner text cached by the last setupInfoView run, or an empty string on first
        // launch, until fresh config arrives.
        txtInfo.setText(DataManager.dm().sharedGet.getString("newsletter_text",""));

        imgIcon.setOnClickListener(this);
        txtInfo.setOnClickListener(this);

        btnSubmenu = (ImageView) findViewById(R.id.btnSubmenu);
        btnSubmenu.setOnClickListener(this);

        btnApp = (ImageView) findViewById(R.id.btnApp);
        btnApp.setOnClickListener(this);


        // Hidden until it has been positioned under the active tab; in professional mode it stays
        // hidden.
        imgCurrentMode.setVisibility(View.INVISIBLE);

        // Mode 2 is the professional view: the classic tabs are hidden, the mode is set again and
        // the list is rebuilt for it.
        if (DataManager.dm().mode == 2) {
            // The newline-separated letters stack the label vertically; profiClicked treats a
            // label without "P" as meaning the professional mode is active, which this label is.
            btnProfi.setText("C\nL\nA\nS\nS\nI\nC");
            imgIcon.setImageResource(R.drawable.icon_professional);
            btnDico.setVisibility(View.INVISIBLE);
            btnGames.setVisibility(View.INVISIBLE);
            btnTheory.setVisibility(View.INVISIBLE);
            imgCurrentMode.setVisibility(View.INVISIBLE);
            DataManager.dm().setMode(2);
            listview.setAdapter(new home_table_adapter(this));
        }
        else{
            // Waits 150 ms so the layout pass has given the tabs real positions and widths before
            // the indicator is centred under one of them.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    float tabX = 0;
                    int tabWidth = 0;
                    // Mode 0 centres the indicator under the theory tab, and any other
                    // non-professional mode centres it under the games tab.
                    if (DataManager.dm().mode == 0) {
                        tabX = btnTheory.getX();
                        tabWidth = btnTheory.getWidth();
                    }
                    else{
                        tabX = btnGames.getX();
                        tabWidth = btnGames.getWidth();
                    }
                    // Centres the indicator using integer halves; for example, a tab at x 100 with
                    // width 201 and an indicator of width 40 gives 100 + 100 - 20 = 180.
                    float x = tabX + tabWidth/2 - imgCurrentMode.getWidth()/2;
                    imgCurrentMode.setX(x);
                    imgCurrentMode.setVisibility(View.VISIBLE);

                }
            }, 150);
        }

        // Picks the holiday text by the stored language, defaulting to "fr"; a language not listed
        // leaves the banner empty.
        if(isChristmas){
            String lang = DataManager.dm().sharedGet.getString("language", "fr");
            String txt = "";
            switch (lang) {
                case "fr":
                    txt = "A l'occasion des f\u00eates de fin d'ann\u00e9e, Melvevik vous propose un jeu sur la th\u00e9matique de No\u00ebl!";
                    break;
                case "pt":
                    txt = "Para as celebra\u00e7\u00f5es do final do ano, Aurelux preparou um jogo de Natal especial para voc\u00ea!\n\u25b6\ufe0e jogar \u25c0\ufe0e\ufe0e";
                    break;
                case "en":
                    txt = "For the end of year celebrations, Melvevik has prepared a special Christmas game for you!\n\u25b6\ufe0e play \u25c0\ufe0e";
                    break;
                case "ar":
                    txt = "A l'occasion des f\u00eates de fin d'ann\u00e9e, Aurelux vous propose un jeu sur la th\u00e9matique de No\u00ebl!\n\u25b6\ufe0e jouer \u25c0\ufe0e\ufe0e";
                    break;
                case "es":
                    txt = "Con motivo de la navidad, Aurelux le propone un juego de tem\u00e1tica navide\u00f1a!\n\u25b6\ufe0e jugar \u25c0\ufe0e";
                    break;
                case "it":
                    txt = "Per il Natale et per Santo-Nicolas, Melvevik vi propone un gioco !\n\u25b6\ufe0e jouer \u25c0\ufe0e";
                    break;
                case "de":
                    txt = "Speziell f\u00fcr die Weihnachtszeit schl\u00e4gt Aurelux euch das Spiel zu dieser Thematik vor!\n\u25b6\ufe0e spielen \u25c0\ufe0e\ufe0e";
                    break;
                default:
                    break;
            }
            txtInfo.setText(txt);
        }else{
            // Outside holiday mode, the app button stays visible only when the language is "fr"
            // and the aurelux_v2_lessons_1_30_profi preference is true; in the holiday branch it
            // is never hidden here.
            if(!DataManager.dm().sharedGet.getString("language", "fr").equals("fr")
                    || !DataManager.dm().sharedGet.getBoolean("aurelux_v2_lessons_1_30_profi", false)) {
                btnApp.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Called at the end of a successful rcCheckSubscription, so the subscription flags it reads
     * are already updated; it chooses one news entry and caches its text and URL.
     */
    private void setupInfoView(){
        Calendar calendar = Calendar.getInstance();
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // The daily key is yesterday's day number, so on the 15th the key is "14" and on the 1st
        // it is "0".
        int dayOfMonth2 = dayOfMonth - 1;
        String day = String.valueOf(dayOfMonth2);

        Log.i("tag12", "day of month ");

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef2 = database.getReference().child("config");
        Log.i("tag12", myRef2.toString());
        myRef2.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.i("tag12", "config change ");
                // newsletter/config/<day> holds the key of the day's entry under newsletter/news.
                String  newsKey = dataSnapshot.child("newsletter").child("config").child(day).getValue().toString();
                String infoText = "";
                String infoTextAdd = "";
                String infoTextUrl = "";

                DataSnapshot child = dataSnapshot.child("newsletter").child("news");
                DataSnapshot child2 = child.child(newsKey);
                // A force value of "1" always selects the day's newsletter entry, whatever the
                // subscription state or the random draw.
                String force = child2.child("force").getValue().toString();

                Random r = new Random();
                // A coin flip, 0 or 1, that decides between the day's newsletter and the other
                // entry types.
                Integer rand = r.nextInt(2);

                Log.i("infoview", "---------");
                Log.i("infoview", "force : " + force);
                Log.i("infoview", "_isSubActive : " + DBManager.dbm()._isSubActive);
                Log.i("infoview", "_wasActive : " + DataManager.dm().sharedGet.getBoolean("wasSub", false));
                Log.i("infoview", "rand : " + rand);

                // A subscriber with rand 1 and force not "1" gets a forsubs entry; otherwise the
                // day's newsletter is shown unless rand is 1 and force is not "1", in which case a
                // former subscriber gets recall and everyone else gets a random pub entry; for
                // example, a subscriber with rand 0 gets the newsletter.
                if (! DBManager.dbm()._isSubActive || rand != 1 || force.equals("1")) {
                    if (DataManager.dm().sharedGet.getBoolean("wasSub", false) && rand == 1 && !force.equals("1")) {
                        Log.i("infoview", "case 2"); //recall
                        // Each matching recall entry overwrites the previous one, so the last
                        // match in child order wins; with no match, all three strings stay empty.
                        for (DataSnapshot postSnapshot: dataSnapshot.child("newsletter").child("news").getChildren()){
                            if( postSnapshot.child("type").getValue().equals("recall")){
                                infoText = postSnapshot.child(DataManager.dm().sharedGet.getString("language", "fr")).child("text").getValue().toString();
                                infoTextAdd =  postSnapshot.child("extra").getValue().toString();
                                infoTextUrl =  postSnapshot.child(DataManager.dm().sharedGet.getString("language", "fr")).child("url").getValue().toString();
                            }
                        }
                    } else {
                        if (!force.equals("1") && rand == 1) {
                            Log.i("infoview", "case 3"); //pub
                            List<DataSnapshot> filteredRows = new ArrayList<>();
                            for (DataSnapshot postSnapshot: dataSnapshot.child("newsletter").child("news").getChildren()){
                                if( postSnapshot.child("type").getValue().equals("pub")){
                                    filteredRows.add(postSnapshot);
                                }
                            }
                            Random random = new Random();
                            // Picks uniformly among the pub entries; with no pub entries,
                            // nextInt(0) throws IllegalArgumentException.
                            Integer randomIndex = random.nextInt(filteredRows.size());
                            infoText = filteredRows.get(randomIndex).child(DataManager.dm().sharedGet.getString("language", "fr")).child("text").getValue().toString();
                            infoTextAdd = filteredRows.get(randomIndex).child("extra").getValue().toString();
                            infoTextUrl = filteredRows.get(randomIndex).child(DataManager.dm().sharedGet.getString("language", "fr")).child("url").getValue().toString();
                        }else{
                            Log.i("infoview", "case 4"); //newsletter
                            // Uses the day's entry already looked up through newsKey, with text
                            // and URL in the stored language.
                            infoText = child2.child(DataManager.dm().sharedGet.getString("language", "fr")).child("text").getValue().toString();
                            infoTextAdd = child2.child("extra").getValue().toString();
                            infoTextUrl = child2.child(DataManager.dm().sharedGet.getString("language", "fr")).child("url").getValue().toString();
                        }
                    }
                } else {
                    Log.i("infoview", "case 1"); //forsubs
                    // As with recall, the last forsubs entry in child order wins.
                    for (DataSnapshot postSnapshot: dataSnapshot.child("newsletter").child("news").getChildren()){
                        if( postSnapshot.child("type").getValue().equals("forsubs")){
                            infoText = postSnapshot.child(DataManager.dm().sharedGet.getString("language", "fr")).child("text").getValue().toString();
                            infoTextAdd = postSnapshot.child("extra").getValue().toString();
                            infoTextUrl = postSnapshot.child(DataManager.dm().sharedGet.getString("language", "fr")).child("url").getValue().toString();
                        }
                    }
                }

                // Any non-empty extra makes the banner tappable, including values that get no
                // suffix below.
                if( !infoTextAdd.isEmpty()){
                    txtInfoShouldOpen = true;
                }else{
                    txtInfoShouldOpen = false;
                }

                // "more" and "play" append a localised call-to-action line; other extra values,
                // and languages without a case, leave the text unchanged.
                switch (infoTextAdd) {
                    case "more" :
                        switch (DataManager.dm().sharedGet.getString("language", "fr")) {
                            case "fr" :
                                infoText += "\n\u25b6\ufe0e en savoir plus \u25c0\ufe0e";
                                break;
                            case "en" :
                                infoText += "\n\u25b6\ufe0e learn more \u25c0\ufe0e\ufe0e";
                                break;
                            case "pt" :
                                infoText += "\n\u25b6\ufe0e para saber mais \u25c0\ufe0e";
                                break;
                            case "ar" :
                                infoText += "\n\u25b6 \ufe0e\u062a\u0639\u0631\u0641 \u0639\u0644\u0649 \u0627\u0644\u0645\u0632\u064a\u062f \u25c0";
                                break;
                            case "ru" :
                                infoText += "\n\u25b6 \ufe0e\u0443\u0447\u0438\u0442\u044c \u0431\u043e\u043b\u044c\u0448\u0435 \u25c0";
                                break;
                            case "es" :
                                infoText += "\n\u25b6\ufe0e descubre m\u00e1s \u25c0\ufe0e";
                                break;
                            case "it" :
                                infoText += "\n\u25b6\ufe0e saperne di pi\u00f9 \u25c0\ufe0e";
                                break;
                            case "de" :
                                infoText += "\n\u25b6\ufe0e erfahre mehr \u25c0\ufe0e";
                                break;
                        }
                        break;
                    case "play" :
                        switch (DataManager.dm().sharedGet.getString("language", "fr")) {
                            case "fr" :
                                infoText += "\n\u25b6\ufe0e jouer \u25c0\ufe0e";
                                break;
                            case "en" :
                                infoText += "\n\u25b6\ufe0e play \u25c0\ufe0e\ufe0e";
                                break;
                            case "pt" :
                                infoText += "\n\u25b6\ufe0e jogar \u25c0\ufe0e";
                                break;
                            case "ar" :
                                infoText += "\n\u25b6 \ufe0e\u064a\u0644\u0639\u0628 \u25c0";
                                break;
                            case "ru" :
                                infoText += "\n\u25b6 \ufe0e\u0438\u0433\u0440\u0430\u0442\u044c \u25c0";
                                break;
                            case "es" :
                                infoText += "\n\u25b6\ufe0e jugar \u25c0\ufe0e";
                                break;
                            case "it" :
                                infoText += "\n\u25b6\ufe0e giocare \u25c0\ufe0e";
                                break;
                            case "de" :
                                infoText += "\n\u25b6\ufe0e spielen \u25c0\ufe0e";
                                break;
                        }
                        break;
                }

                // commit writes synchronously; setupView restores newsletter_text on the next
                // launch, and onClick reads newsletter_url when the banner is tapped.
                DataManager.dm().sharedPut.putString("newsletter_text", infoText).commit();
                DataManager.dm().sharedPut.putString("newsletter_url", infoTextUrl).commit();
                txtInfo.setText(infoText);
            }
            @Override
            public void onCancelled(DatabaseError error) {
                Log.i("tag12", "config change nok ");
                System.out.println("The read failed: " + error.getCode());
                // On a failed read, the banner falls back to the last cached text.
                txtInfo.setText(DataManager.dm().sharedGet.getString("newsletter_text",""));
            }
        });

    }

    private void testUseCases(){
        DBManager.dbm()._isSubActive=true;
        DataManager.dm().sharedPut.putBoolean("hasFullVersion", false).commit();
        DataManager.dm().sharedPut.putBoolean("aurelux_v2_lessons_15_30_profi", false).commit();
        DataManager.dm().sharedPut.putBoolean("melvevik_v2_profi", false).commit();
        DataManager.dm().sharedPut.putBoolean("aurelux_v2_lessons_1_30_profi", false).commit();
        DataManager.dm().sharedPut.putBoolean("melvevik_v2_lessons_1_15", false).commit();
        reloadTB();
    }

    /**
     * Stricter than the private overload: it counts only a network that is already connected, not
     * one that is still connecting.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

// Methods

    public void syncPurchases(){
        RevenueCatPurchaseController  rc = new RevenueCatPurchaseController(this);
        rc.syncSubscriptionStatus();
    }

    /**
     * Both calls are asynchronous, so the offerings callback and the customer-info callback can
     * finish in either order.
     */
    public void rcDelayedTask(){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rcLoadOfferings();
                rcCheckSubscription();
            }
        }, 1000);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 5000);
    }

    /**
     * Replacing the adapter makes the list read the current mode and subscription state again.
     */
    public void reloadTB(){
        listview.setAdapter(new home_table_adapter(this));
    }

    /**
     * Returns a boxed Boolean that the receiver compares with internet using ==; this works
     * because autoboxing a boolean yields Boolean.TRUE or Boolean.FALSE.
     */
    private Boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }



// Revenue Cat Methods



    public void rcLoadOfferings(){
        // Stores the current offering and its packages on DBManager; if there is no current
        // offering, rcMetaData is set to null, the next line throws, and packages keeps its
        // earlier value while the exception is logged.
        Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
            @Override
            public void onReceived(Offerings offerings) {
                Log.i("Purchases RC LoadOff", offerings.toString());
                try{
                    DBManager.dbm().rcMetaData = offerings.getCurrent();
                    DBManager.dbm().packages = offerings.getCurrent().getAvailablePackages();
                    for (com.revenuecat.purchases.Package pack : DBManager.dbm().packages) {
                        Log.i("Purchases RC LoadPack", pack.toString());
                        Log.i("inappview", pack.toString());
                    }
                    Log.i("Purchases RC Load Pack", DBManager.dbm().packages.toString());
                    // Rebuilds the list once the packages are stored, so the adapter sees them.
                    reloadTB();
                }catch(Exception x){
                    Log.i("Purchases RC Load Pack", x.toString());
                    DBManager.dbm().logError("MainActivity LoadOfferings-Packages", x.toString());
                }
            }

            @Override
            public void onError(PurchasesError purchasesError) {
                Log.i("Purchases RC LoadOff", purchasesError.toString());
                DBManager.dbm().logError("MainActivity LoadOfferings-Packages On Error", purchasesError.toString());
            }
        });
    }

    /**
     * Uses the "Pro" entitlement only for the renew flag, and the latest expiration date across
     * purchases for the subscribed flag; it calls setupInfoView only on success, so an error
     * leaves the banner on its cached text.
     */
    public void rcCheckSubscription(){

        Purchases.getSharedInstance().getCustomerInfo(new ReceiveCustomerInfoCallback() {
            @Override
            public void onReceived(CustomerInfo customerInfo) {
                Log.i("Purchases RC Sub", customerInfo.toString());
                Log.i("Purchases RC Sub","2-\ud83d\udd11 Customer info fetched successfully");
                Log.i("Purchases RC Sub", "2-\ud83d\udd11 Customer info: " + customerInfo.toString());

                // Passes the RevenueCat original app user id to DBManager for the Firebase record.
                DBManager.dbm().updateRCFirebase(customerInfo.getOriginalAppUserId());

                EntitlementInfo entitlement = customerInfo.getEntitlements().get("Pro");
                Date latestExpirationDate = customerInfo.getLatestExpirationDate();

                // With no "Pro" entitlement, the renew flag is stored as false.
                if (entitlement != null) {
                    boolean willRenew = entitlement.getWillRenew();
                    Log.d("RevenueCat", "Will renew: " + willRenew);
                    DBManager.dbm().updateSubscribedRenew(willRenew);
                } else {
                    Log.d("RevenueCat", "No active entitlement found.");
                    DBManager.dbm().updateSubscribedRenew(false);
                }

                // For example, an expiration date of yesterday is before now and stores subscribed
                // as false, while a date next month stores true; in the false and null branches
                // _isSubActive keeps whatever value it already had.
                if (latestExpirationDate != null) {
                    Log.i("Purchases RC Sub","2-\ud83d\udd11 Latest Expiration Date: " + latestExpirationDate);
                    Date currentDate = new Date();
                    if (latestExpirationDate.before(currentDate)) {
                        Log.i("Purchases RC Sub", "The date is before now.");
                        Log.i("Purchases RC Sub", "2-\ud83d\udd11 No active subscription found. \u274c");
                        DBManager.dbm().updateSubscribed(false);
                        syncPurchases();
                    } else {
                        Log.i("Purchases RC Sub", "The date is after now.");
                        Log.i("Purchases RC Sub","2-\ud83d\udd11 User has an active subscription \u2705");
                        // Only the active branch sets _isSubActive and rebuilds the list.
                        DBManager.dbm()._isSubActive=true;
                        DBManager.dbm().updateSubscribed(true);
                        syncPurchases();
                        reloadTB();
                    }
                }
                else {
                    Log.i("Purchases RC Sub", "2-\ud83d\udd11 No active subscription found. \u274c");
                    DBManager.dbm().updateSubscribed(false);
                    syncPurchases();
                }
                // Runs after the flags above are set, so the banner choice sees the updated
                // _isSubActive.
                setupInfoView();
            }

            @Override
            public void onError(PurchasesError purchasesError) {
                Log.i("Purchases RC Sub", purchasesError.toString());
                DBManager.dbm().logError("MainActivity CheckSubscription", purchasesError.toString());

            }
        });
    }

    /**
     * Shows the localised success dialog used after purchases and restores.
     */
    public void showSuccessAlert () {
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(DataManager.dm().getInternationalText("id_success"))
                .setContentText(DataManager.dm().getInternationalText("id_success_msg"))
                .show();
    }
    /**
     * Shown by the network receiver only when connectivity comes back.
     */
    public void showSuccessInternet () {
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(DataManager.dm().getInternationalText("id_success"))
                .setContentText("Connected to Internet.")
                .show();
    }

    /**
     * Shows the generic localised error dialog.
     */
    public void showErrorAlert () {
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(DataManager.dm().getInternationalText("id_error"))
                .setContentText(DataManager.dm().getInternationalText("id_error_msg"))
                .show();
    }
    /**
     * Shows the localised error title with the raw message passed in, such as a RevenueCat error
     * message.
     */
    public void showErrorAlert2 (String error) {
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(DataManager.dm().getInternationalText("id_error"))
                .setContentText(error)
                .show();
    }

    /**
     * Buys the first package in the offering order whose identifier contains "week", logging an
     * event before and after.
     */
    public void rcPurchaseSubA(){
        DBManager.dbm().logEvent("purchase_option_a");
        com.revenuecat.purchases.Package targetPackage = null;
        // packages stays null until an offerings load succeeds, so the user is asked to connect
        // and nothing is bought.
        if (DBManager.dbm().packages == null) {
            Log.i("Purchases RC Buy","pack null");
            DBManager.dbm().logError("PruchaseA ", " no packages > return");
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).setTitleText(DataManager.dm().getInternationalText("id_error")).setContentText("Please connect to the internet and try again.").show();
            return;
        }
        for (com.revenuecat.purchases.Package pack : DBManager.dbm().packages) {
            if (pack.getIdentifier().contains("week")) {
                targetPackage = pack;
                break;
            }
        }

        Purchases.getSharedInstance().purchase(
            new PurchaseParams.Builder(this, targetPackage).build(),
                new PurchaseCallback() {
                    @Override
                    public void onCompleted(StoreTransaction storeTransaction, CustomerInfo customerInfo) {
                        Log.i("Purchases RC Buy", storeTransaction.toString());
                        Log.i("Purchases RC Buy", customerInfo.toString());
                        DBManager.dbm()._isSubActive=true;
                        DBManager.dbm().updateSubscribed(true);
                        DBManager.dbm().updateSubscribedRenew(true);

                        DBManager.dbm().logEvent("purchase_option_a_complete");

                        syncPurchases();
                        reloadTB();
                        showSuccessAlert();
                    }

                    @Override
                    public void onError(PurchasesError purchasesError, boolean userCancelled) {
                        // A user cancellation ends silently; every other error is logged and its
                        // message is shown.
                        if (purchasesError.getCode() == PurchasesErrorCode.PurchaseCancelledError) {
                            return;
                        }
                        Log.i("Purchases RC Buy", purchasesError.toString());
                        DBManager.dbm().logError("MainActivity PruchaseA", purchasesError.getMessage());
                        showErrorAlert2(purchasesError.getMessage());
                    }
                }
        );
    }

    /**
     * Same flow as rcPurchaseSubA, but selects the first package whose identifier contains
     * "month".
     */
    public void rcPurchaseSubB(){
        DBManager.dbm().logEvent("purchase_option_b");
        com.revenuecat.purchases.Package targetPackage2 = null;
        if (DBManager.dbm().packages == null) {
            Log.i("Purchases RC Buy","pack null");
            DBManager.dbm().logError("PruchaseB ", " no packages > return");
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).setTitleText(DataManager.dm().getInternationalText("id_error")).setContentText("Please connect to the internet and try again.").show();
            return;
        }
        for (com.revenuecat.purchases.Package pack : DBManager.dbm().packages) {
            if (pack.getIdentifier().contains("month")) {
                targetPackage2 = pack;
                break;
            }
        }

        Purchases.getSharedInstance().purchase(
            new PurchaseParams.Builder(this, targetPackage2).build(),
                new PurchaseCallback() {
                    @Override
                    public void onCompleted(StoreTransaction storeTransaction, CustomerInfo customerInfo) {
                        Log.i("Purchases RC Buy", storeTransaction.toString());
                        Log.i("Purchases RC Buy", customerInfo.toString());
                        DBManager.dbm()._isSubActive=true;
                        DBManager.dbm().updateSubscribed(true);
                        DBManager.dbm().updateSubscribedRenew(true);

                        DBManager.dbm().logEvent("purchase_option_b_complete");

                        syncPurchases();
                        reloadTB();
                        showSuccessAlert();
                    }

                    @Override
                    public void onError(PurchasesError purchasesError, boolean userCancelled) {
                        if (purchasesError.getCode() == PurchasesErrorCode.PurchaseCancelledError) {
                            return;
                        }
                        Log.i("Purchases RC Buy", purchasesError.toString());
                        DBManager.dbm().logError("MainActivity PruchaseB", purchasesError.getMessage());
                        showErrorAlert2(purchasesError.getMessage());
                    }
                }
        );
    }

    /**
     * Same flow as rcPurchaseSubA, but selects the first package whose identifier contains
     * "annual".
     */
    public void rcPurchaseSubC(){
        DBManager.dbm().logEvent("purchase_option_c");
        com.revenuecat.purchases.Package targetPackage3 = null;
        if (DBManager.dbm().packages == null) {
            Log.i("Purchases RC Buy","pack null");
            DBManager.dbm().logError("PruchaseC ", " no packages > return");
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).setTitleText(DataManager.dm().getInternationalText("id_error")).setContentText("Please connect to the internet and try again.").show();
            return;
        }
        for (com.revenuecat.purchases.Package pack : DBManager.dbm().packages) {
            if (pack.getIdentifier().contains("annual")) {
                targetPackage3 = pack;
                break;
            }
        }

        Purchases.getSharedInstance().purchase(
            new PurchaseParams.Builder(this, targetPackage3).build(),
                new PurchaseCallback() {
                    @Override
                    public void onCompleted(StoreTransaction storeTransaction, CustomerInfo customerInfo) {
                        Log.i("Purchases RC Buy", storeTransaction.toString());
                        Log.i("Purchases RC Buy", customerInfo.toString());

                        DBManager.dbm()._isSubActive=true;
                        DBManager.dbm().updateSubscribed(true);
                        DBManager.dbm().updateSubscribedRenew(true);

                        DBManager.dbm().logEvent("purchase_option_c_complete");

                        syncPurchases();
                        reloadTB();
                        showSuccessAlert();
                    }

                    @Override
                    public void onError(PurchasesError purchasesError, boolean userCancelled) {
                        if (purchasesError.getCode() == PurchasesErrorCode.PurchaseCancelledError) {
                            return;
                        }
                        Log.i("Purchases RC Buy", purchasesError.toString());
                        DBManager.dbm().logError("MainActivity PruchaseC", purchasesError.getMessage());
                        showErrorAlert2(purchasesError.getMessage());
                    }
                }
        );
    }

    /**
     * Decides only from the latest expiration date: a future date gives the same success steps as
     * a purchase, while a past or missing date shows "No active subscription found." and changes
     * no stored flags.
     */
    public void rcRestore(){
        Purchases.getSharedInstance().restorePurchases(new ReceiveCustomerInfoCallback() {
            @Override
            public void onError(PurchasesError purchasesError) {
                DBManager.dbm().logError("Restore: ", purchasesError.getMessage());
                showErrorAlert2(purchasesError.getMessage());
            }

            @Override
            public void onReceived(CustomerInfo customerInfo) {
                Date latestExpirationDate = customerInfo.getLatestExpirationDate();
                if (latestExpirationDate != null) {
                    Log.i("Purchases RC Sub","20-Restore  Latest Expiration Date: " + latestExpirationDate);
                    Date currentDate = new Date();
                    if (latestExpirationDate.before(currentDate)) {
                        Log.i("Purchases RC Sub", "The date is before now.");
                        Log.i("Purchases RC Sub", "20-Restore  No active subscription found. \u274c");
                        DBManager.dbm().logError("Restore: ", "No active subscription found.");
                        showErrorAlert2("No active subscription found.");
                    } else {
                        Log.i("Purchases RC Sub", "The date is after now.");
                        Log.i("Purchases RC Sub","20-Restore - User has an active subscription \u2705");
                        DBManager.dbm()._isSubActive=true;
                        DBManager.dbm().updateSubscribed(true);
                        DBManager.dbm().updateSubscribedRenew(true);
                        syncPurchases();
                        reloadTB();
                        showSuccessAlert();
                    }
                }
                else {
                    Log.i("Purchases RC Sub", "20-Restore  No active subscription found. \u274c");
                    DBManager.dbm().logError("Restore: ", "No active subscription found.");
                    showErrorAlert2("No active subscription found.");
                }
            }
        });
    }



// Super Methods
    @Override
    public void onBackPressed()
    {
        // calling super.onBackPressed() will cause the App to close
    }

    /**
     * Tag "2" opens the dictionary overlay without changing the mode; any other tag is parsed as
     * an integer mode, so a non-numeric tag throws NumberFormatException.
     */
    public void onModeChanged(View view) {
        if (view.getTag().toString().equals("2")) {
            showDicoView();
            return;
        }
        DataManager.dm().setMode(Integer.parseInt(view.getTag().toString()));
        // Animates the indicator over 300 ms to the centre of the tapped view, using the same
        // integer-half arithmetic as setupView.
        float x = view.getX() + view.getWidth()/2 - imgCurrentMode.getWidth()/2;
        imgCurrentMode.animate().x(x).setDuration(300);
        listview.setAdapter(new home_table_adapter(this));
    }

    /**
     * The submenu and app branches do not return, so after them the code reads the URL and checks
     * again whether the icon or banner was tapped.
     */
    @Override
    public void onClick(View v) {
        if (v == btnSubmenu) {
            Intent intent = new Intent(this, settings_activity.class);
            startActivity(intent);
        } else if (v == btnApp) {
            appView = new app_view(this);
        }

        // The cached URL comes from the last setupInfoView run; a fixed default string stands in
        // when none is stored.
        String newsletterUrl = DataManager.dm().sharedGet.getString("newsletter_url", "bla");
        Log.i("dfdf", newsletterUrl);

        // For banner or icon taps that pass the gate, a text containing "Coronavirus" opens game
        // selection 29, holiday mode opens selection 28, a URL containing the checked host opens
        // through getFacebookPageURL, and anything else opens web_view.
        if (v == imgIcon || v == txtInfo) {
            // make it open the url contained in the newsletter
            if (! txtInfoShouldOpen) { return;}

            Log.d("df", txtInfo.getText().toString());
            DBManager.dbm().logEvent("InfoView");

            if(txtInfo.getText().toString().contains("Coronavirus")){
                Log.d("aaaa", "onClick: adsfadsfasdf");
                // Switching to the games tab first sets the mode before the game menu activity
                // starts with the chosen selection.
                onModeChanged(btnGames);
                DataManager.dm().selection = 29;
                Intent intent = new Intent(this, menu_game_activity.class);
                startActivity(intent);
            }else if(isChristmas){
                onModeChanged(btnGames);
                DataManager.dm().selection = 28;
                Intent intent = new Intent(this, menu_game_activity.class);
                startActivity(intent);
            }else{
                if(newsletterUrl.contains("facebook")){
                    Log.i("df", "contains");
                    try{
                        String pageUrl = getFacebookPageURL(newsletterUrl);
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(pageUrl));
                        startActivity(i);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }else{
                    new web_view(this);
                }
            }

        }
    }

    /**
     * If the app package it checks can be launched and its version code meets the threshold, the
     * URL is replaced with a fixed app-scheme page URI; a lower version returns null, and a
     * missing package or any exception returns the URL unchanged.
     */
    private String getFacebookPageURL(String url) {
        try {
            PackageManager packageManager = getPackageManager();
            if (packageManager != null) {

                if (packageManager.getLaunchIntentForPackage("com.facebook.katana") != null) {
                    int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
                    if (versionCode >= 3002850) {
                        url = "fb://page/100000000000001";
                    } else {
                        url = null;
                    }
                }
            }
        } catch (Exception e) {
        }

        return url;
    }

    /**
     * A label containing "P" means the classic mode is showing; switching to professional needs an
     * active subscription or the aurelux_v2_lessons_1_30_profi preference, and otherwise the
     * paywall opens.
     */
    public void profiClicked(View view) {

        if (btnProfi.getText().toString().contains("P")) {
            if(DBManager.dbm()._isSubActive || DataManager.dm().sharedGet.getBoolean("aurelux_v2_lessons_1_30_profi", false)) {
                btnProfi.setText("C\nL\nA\nS\nS\nI\nC");
                imgIcon.setImageResource(R.drawable.icon_professional);
                btnDico.setVisibility(View.INVISIBLE);
                btnGames.setVisibility(View.INVISIBLE);
                btnTheory.setVisibility(View.INVISIBLE);
                imgCurrentMode.setVisibility(View.INVISIBLE);
                DataManager.dm().setMode(2);
                listview.setAdapter(new home_table_adapter(this));
            } else {
                openSWPaywall();
            }
        } else {
            btnProfi.setText("P\nR\nO\nF\nE\nS\nS\nI\nO\nN\nA\nL");
            btnDico.setVisibility(View.VISIBLE);
            btnGames.setVisibility(View.VISIBLE);
            btnTheory.setVisibility(View.VISIBLE);
            imgCurrentMode.setVisibility(View.VISIBLE);
            // onModeChanged(btnTheory) sets the mode from the theory tab's tag and rebuilds the
            // list, so no separate setMode call is needed when returning to classic.
            onModeChanged(btnTheory);
            imgIcon.setImageResource(R.drawable.icon);
        }
    }

    /**
     * Does nothing when no view has focus, because there is no window token to hide the keyboard
     * from.
     */
    public void closeKeyboard() {
        View v = this.getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Only shows a cancellable "please wait" progress dialog, closed by back or the X button, and
     * stores it in pDialog; it starts no purchase itself.
     */
    public void buyOptionA() {
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText(DataManager.dm().getInternationalText("id_please_wait"));
        pDialog.setCancelable(true);
        pDialog.setCancelText("X");
        pDialog.showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog d) {
                d.cancel();
            } });
        pDialog.show();
    }

    /**
     * Same progress dialog as buyOptionA; each buyOption call replaces the dialog held in pDialog.
     */
    public void buyOptionV1Profi() {
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText(DataManager.dm().getInternationalText("id_please_wait"));
        pDialog.setCancelable(true);
        pDialog.setCancelText("X");
        pDialog.showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog d) {
                d.cancel();
            } });
        pDialog.show();
    }

    /**
     * Same progress dialog as buyOptionA.
     */
    public void buyOptionV2Part1() {
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText(DataManager.dm().getInternationalText("id_please_wait"));
        pDialog.setCancelable(true);
        pDialog.setCancelText("X");
        pDialog.showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog d) {
                d.cancel();
            } });
        pDialog.show();
    }

    /**
     * Same progress dialog as buyOptionA.
     */
    public void buyOptionV2Part2() {
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText(DataManager.dm().getInternationalText("id_please_wait"));
        pDialog.setCancelable(true);
        pDialog.setCancelText("X");
        pDialog.showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog d) {
                d.cancel();
            } });
        pDialog.show();
    }

    /**
     * Same progress dialog as buyOptionA.
     */
    public void buyOptionV2() {
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText(DataManager.dm().getInternationalText("id_please_wait"));
        pDialog.setCancelable(true);
        pDialog.setCancelText("X");
        pDialog.showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog d) {
                d.cancel();
            } });
        pDialog.show();
    }

    /**
     * Index 0, 1 or 2 constructs the matching in-app view with this activity; any other index does
     * nothing.
     */
    public void showInAppView (Integer index) {
        if (index == 0) {
            in_app_view_v2_part1 = new in_app_view_v2_profi_1(this);
        }  else if (index == 1) {
            in_app_view_v2_part2 = new in_app_view_v2_profi_2(this);
        } else if (index == 2) {
            in_app_view_v1_profi = new in_app_view_v1_profi(this);
        }
    }

    /**
     * Delegates to the Superwall paywall instead of building an in-app view.
     */
    public void showInAppViewV2 () {
        openSWPaywall();
    }

    public void showDicoView() {
        dicoView = new dico_view_bis(this);
    }

    public void showDicoExplanationint(JSONObject d) {
        dico_view_explanation = new dico_view_explanation(this, d);
    }

    /**
     * Uses the cached internet flag, so it can refuse to open until the receiver has recorded a
     * reconnection.
     */
    public void openSWPaywall() {

        if (! internet) {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).setTitleText(DataManager.dm().getInternationalText("id_error")).setContentText("Please connect to the internet and try again.").show();
            return;
        }

        String campaign = "sw_backup_campaign_a_og_trigger";
        // Takes the campaign from the current offering's metadata; if rcMetaData is null, the
        // exception is swallowed and the backup campaign name is used.
        try {campaign = DBManager.dbm().rcMetaData.getMetadataString("rc_supperwall_paywall_android", "sw_backup_campaign_a_og_trigger");} catch (Exception ignored) { }
        // Stores the chosen campaign as a RevenueCat attribute so purchases can be linked to the
        // campaign that was shown.
        Map<String, String> atts = new HashMap<>(); atts.put("SW_campaign", campaign); Purchases.getSharedInstance().setAttributes(atts);
        Superwall.Companion.getInstance().setLocaleIdentifier(DataManager.dm().sharedGet.getString("language", "fr"));
        // Registers the campaign as a Superwall placement, with the paywall text in the stored
        // language and a completion handler that does nothing.
        PublicPresentationKt.register(Superwall.Companion.getInstance(), campaign, null, null, () -> Unit.INSTANCE);
    }

}
