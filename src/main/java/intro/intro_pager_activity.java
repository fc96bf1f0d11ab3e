/*
 * Hosts the four intro fragments in a ViewPager that moves only through next(View) and
 * finish(View), and logs screen views to Firebase Analytics. Pressing next on the page at index 2
 * first runs the notification-permission flow. That flow records the outcome through DBManager and
 * then scrolls, so the pager moves on whether permission is granted or not. The askedNotif flag
 * limits the permission step to once per activity instance.
 */
package intro;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.main_activity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.DBManager;

public class intro_pager_activity extends FragmentActivity {

    private static final int NUM_PAGES = 5;

    /**
     * Set after the first permission request so that later presses of next on index 2 scroll
     * instead of asking again. It is not saved, so a recreated activity starts at false again.
     */
    private Boolean askedNotif = false;
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;



    /**
     * Gestion des pages d'intro
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_pager);

        // Création des fragments de navigation (pageviews)
        intro_1_activity intro1 = new intro_1_activity();
        intro_2_activity intro2 = new intro_2_activity();
        intro_3_activity intro3 = new intro_3_activity();
        intro_4_activity intro4 = new intro_4_activity();

        // Instantiate a ViewPager and a PagerAdapter.
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(intro1);
        pagerAdapter.addFragment(intro2);
        pagerAdapter.addFragment(intro3);
        pagerAdapter.addFragment(intro4);

        // Set l'adapter
        mPager = findViewById(R.id.pager);
        mPager.setAdapter(pagerAdapter);
        // While a fake drag is in progress, ViewPager ignores real touch drags, so pages change
        // only through the arrowScroll calls in this class.
        mPager.beginFakeDrag();

        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Log sreen
        Bundle screen_event = new Bundle();
        screen_event.putString("screen_name", "IntroView");
        screen_event.putString("screen_class", "IntroView");
        // This IntroView event is logged once per creation; onResume, which runs right after
        // onCreate, then logs a second screen view named intro_pager.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screen_event);

    }

    /**
     * Log firebase
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Obtain the FirebaseAnalytics instance.
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

            // Log sreen
            Bundle screen_event = new Bundle();
            screen_event.putString("screen_name", "intro_pager");
            screen_event.putString("screen_class", "intro_pager");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screen_event);
        }
        catch(Exception e){
            Log.i("intro_pager", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Defini le pager
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        /**
         * Pages appear in the order the fragments are added, so index 2 in next() is the
         * intro_3_activity page.
         */
        private final List<Fragment> mFragments = new ArrayList<>();

        /**
         * The single-argument FragmentPagerAdapter constructor uses the mode that calls
         * setUserVisibleHint on each page, which is how the intro fragments learn when they are
         * shown.
         */
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment) {
            mFragments.add(fragment);
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int i){
            return mFragments.get(i);
        }

    }

    /**
     * Fonction du bouton next pour que ça scroll
     */
    public void next(View v) {
        // For example, on index 2 with askedNotif false, a press asks for permission, and the
        // scroll happens inside askNotificationPermission or its callback. A second press on that
        // page, or any press on another page, scrolls right by one page.
        if (mPager.getCurrentItem() == 2 && !askedNotif){
            Log.i("tat","next block");
            askNotificationPermission();
            askedNotif = true;
        }
        else{
            mPager.arrowScroll(View.FOCUS_RIGHT);
        }

    }

    /**
     * Fonction du bouton finish pour terminer le pager
     */
    public void finish(View v) {
        // Starts main_activity and replaces the default transition with a fade.
        Intent intent = new Intent(this, main_activity.class);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    /**
     * The launcher is registered as a field initializer, so it exists before the activity is
     * started, as registerForActivityResult requires. Both outcomes store a status string and log
     * an event before scrolling, so the user always moves past the permission page.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    DBManager.dbm().updateAuthorizedNotif("authorized");
                    DBManager.dbm().logEvent("notifs_granted");
                }
                else{
                    DBManager.dbm().updateAuthorizedNotif("not authorized");
                    DBManager.dbm().logEvent("notifs_not_granted");
                }

                // Scroll to the next page
                mPager.arrowScroll(View.FOCUS_RIGHT);

            });

    private void askNotificationPermission() {

        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // If the permission was granted earlier, no dialog is shown, and the authorized record
            // and the scroll happen straight away.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED) {
                DBManager.dbm().updateAuthorizedNotif("authorized");
                DBManager.dbm().logEvent("notifs_granted");
                mPager.arrowScroll(View.FOCUS_RIGHT);
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        } else {
            // Handle the case for Android versions below TIRAMISU
            DBManager.dbm().updateAuthorizedNotif("authorized");
            // Below API 33, notifications need no runtime grant, so the status is stored as
            // authorized and the pager scrolls without a dialog.
            DBManager.dbm().logEvent("notifs_granted");
            mPager.arrowScroll(View.FOCUS_RIGHT);
        }
    }
}
