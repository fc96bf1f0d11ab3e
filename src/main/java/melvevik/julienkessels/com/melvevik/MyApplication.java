/*
 * Sets up process-wide services once when the app process starts: Firebase with analytics
 * collection on, a Realm database file named myrealm4.realm as the default, and a RevenueCat
 * purchase controller handed to Superwall, whose user ID is then stored as a purchase attribute.
 * It also observes the whole process lifecycle, so onAppForeground and onAppBackground bracket
 * each visible session. The startTime field they share is passed to DBManager with the stop time.
 * getAppContext exposes the application context stored statically in onCreate.
 */
package melvevik.julienkessels.com.melvevik;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.revenuecat.purchases.Purchases;
import com.superwall.sdk.Superwall;
import com.superwall.sdk.config.options.SuperwallOptions;
import com.superwall.sdk.logger.LogLevel;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.Map;

import model.DBManager;
import model.RevenueCatPurchaseController;

public class MyApplication extends Application implements LifecycleObserver {

    /**
     * Holds the application context rather than an activity; it is null until onCreate has run, so
     * getAppContext returns null before that.
     */
    private static Context context;
    private FirebaseAnalytics mFirebaseAnalytics;
    private FirebaseAuth mAuth;
    private long startTime;


    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        FirebaseApp.initializeApp(this);
        mAuth = FirebaseAuth.getInstance();

        mFirebaseAnalytics  = FirebaseAnalytics.getInstance(this);

        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);

        // The Realm file will be located in Context.getFilesDir() with name "myrealm4.realm"
        Realm.init(this);
        // Realm.init must run before this builder; once set as default, Realm.getDefaultInstance
        // opens this named file.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("myrealm4.realm")
                .build();
        Realm.setDefaultConfiguration(config);

        //SUPERWALL stuff
        RevenueCatPurchaseController revenueCatPurchaseController = new model.RevenueCatPurchaseController(this);

        // The controller is initialised before Superwall.configure receives it, and its
        // subscription status is synced only after configure has run.
        revenueCatPurchaseController.initt();
        SuperwallOptions options = new SuperwallOptions();
        SuperwallOptions.Logging logging = new SuperwallOptions.Logging();
        logging.setLevel(LogLevel.info);
        options.setLogging(logging);

        Superwall.configure(this, "pk_YOUR_SUPERWALL_API_KEY", revenueCatPurchaseController, options);
        Superwall.Companion.getInstance().preloadAllPaywalls();

        revenueCatPurchaseController.syncSubscriptionStatus();

        //Attach a new ID to track user specifically with SuperwallID
        Map<String, String> superwallMapUserID = new HashMap<>();
        // Stores Superwall's user ID under the attribute key SW_ID on the shared Purchases
        // instance, linking the same user across both services.
        superwallMapUserID.put("SW_ID", Superwall.Companion.getInstance().getUserId());
        Purchases.getSharedInstance().setAttributes(superwallMapUserID);



        // Track when the app goes to foreground/background
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /**
     * Start tracking user login time to chat
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForeground() {
        // onAppBackground reads this value, so each background report covers the interval from the
        // latest foreground event.
        startTime = System.currentTimeMillis();
        Log.d("AppTracking", "App in foreground");

        DBManager.dbm().initiateLogin(startTime);

        //Clear pending notifications when the app comes to foreground
        NotificationManager notificationManager =(NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);
        // Removes every notification this app has posted once the app is visible again.
        notificationManager.cancelAll();


    }

    /**
     * Update chat time for user.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackground() {
        long stopTime = System.currentTimeMillis();
        DBManager.dbm().updateLogin(startTime,stopTime);

    }

    public static Context getAppContext() {
        return MyApplication.context;
    }

}
