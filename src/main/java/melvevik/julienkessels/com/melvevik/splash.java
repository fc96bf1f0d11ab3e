/*
 * Launch screen that starts an anonymous Firebase sign-in and, at the same time, chooses and opens
 * the next screen. Whether sign-in succeeds or fails, its completion has DBManager update its
 * Firebase details and load its info. A background task first decides between the intro flow and
 * the main screen. On a first launch it also seeds default preferences. It then sleeps for
 * SPLASH_SHOW_TIME, starts the chosen screen and finishes the splash, without waiting for sign-in.
 */
package melvevik.julienkessels.com.melvevik;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import intro.intro_pager_activity;

import model.DBManager;
import model.DataManager;

public class splash extends Activity {

    /**
     * Delay in milliseconds, slept on the background thread so the UI thread is not blocked.
     */
    private static final int SPLASH_SHOW_TIME = 1000;
    SharedPreferences sharedpreferences;
    boolean isFirst;
    Intent intent;
    private boolean isFirstLaunch;
    private FirebaseAuth mAuth;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAuth = FirebaseAuth.getInstance();
        Log.i("FirebaseAuth","logging in");
        DataManager.dm(); //contact the datamanager so it's loaded
        // The completion listener is tied to this activity, and the Tasks API removes such a
        // listener when the activity stops.
        mAuth.signInAnonymously()
                .addOnCompleteListener(splash.this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Log.i("FirebaseAuth", "signInAnonymously:success");
                            mAuth.getCurrentUser();
                        } else {
                            // Sign in failed, log the reason
                            Log.i("FirebaseAuth", "signInAnonymously:failure", task.getException());
                        }
                        // Runs after both success and failure, so DBManager is refreshed even
                        // without a signed-in user.
                        DBManager.dbm().updateFirebaseDetails();
                        DBManager.dbm().loadInfo();
                    }
                });

        // requestWindowFeature has to come before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash);
        new BackgroundSplashTask().execute();
    }


    private class BackgroundSplashTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DataManager dm= DataManager.dm(); // contact the datamanager so it's loaded up
            // The flag defaults to true when absent, so a fresh install or cleared data takes this
            // branch once. The flag is written false before anything else.
            if(dm.sharedGet.getBoolean("isFirstLaunch022",true)){
                dm.sharedPut.putBoolean("isFirstLaunch022",false).commit();
                // The device's ANDROID_ID becomes the stored userID.
                String android_id = Settings.Secure.getString(MyApplication.getAppContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                dm.sharedPut.putString("userID",android_id).commit();
                // Seeds "fr", which matches the fallback the settings screen uses when reading the
                // language.
                dm.sharedPut.putString("language","fr").commit();
                dm.sharedPut.putInt("appOpened",0).commit();
                dm.sharedPut.putBoolean("isFirstLesson",true).commit();
                dm.sharedPut.putBoolean("isFirstConv",true).commit();
                dm.sharedPut.putBoolean("hasFullVersion",false).commit();
                dm.sharedPut.putBoolean("hasBeenAskedNotifPermission",true).commit();
                dm.sharedPut.putString("hasNewMessage","false").commit();

                // onPreExecute runs on the UI thread before doInBackground, so intent is always
                // set before onPostExecute reads it.
                intent = new Intent(splash.this, intro_pager_activity.class);
            }
            else{
                intent = new Intent(splash.this, main_activity.class);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // An interruption is only logged, which ends the wait early and lets onPostExecute
                // proceed.
                Thread.sleep(SPLASH_SHOW_TIME);
            } catch (InterruptedException e) {
                e.printStackTrace();

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            //Start next activity after waiting SPLASH_SHOW_TIME using the background thread, then finish the splash activity
            startActivity(intent);
            // Has to follow startActivity directly to replace the default transition with a fade.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }
    }


}
