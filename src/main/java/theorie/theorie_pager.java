/*
 * Shows one lesson as a row of swipeable pages. onCreate fills mFragments from the lesson index
 * held in DataManager, then hands the list to the inner PagerAdapter, which reads it directly for
 * its page count and content. Public methods let other code play sounds, show or remove a submenu,
 * and report progress through incScore. incScore records the reporting page in currentSlide and
 * stores a score that shrinks as later pages report. Back press, leaving the app and stopTimers
 * all stop sound and then stop timers on the page at currentSlide, so they depend on incScore
 * having run for the page in view.
 */
package theorie;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.menu_game_activity;

import extensions.Utils;

import java.util.ArrayList;
import java.util.List;

import model.DataManager;
import model.SoundPlayer;

import theorie.lesson_1.lesson1_10_activity;
import theorie.lesson_1.lesson1_11_activity;
import theorie.lesson_1.lesson1_12_activity;
import theorie.lesson_1.lesson1_1_activity;
import theorie.lesson_1.lesson1_2_activity;
import theorie.lesson_1.lesson1_3_activity;
import theorie.lesson_1.lesson1_4_activity;
import theorie.lesson_1.lesson1_5_activity;
import theorie.lesson_1.lesson1_6_activity;
import theorie.lesson_1.lesson1_7_activity;
import theorie.lesson_1.lesson1_8_activity;
import theorie.lesson_1.lesson1_9_activity;
import theorie.lesson_10.lesson10_1_activity;
import theorie.lesson_10.lesson10_2_activity;
import theorie.lesson_10.lesson10_3_activity;
import theorie.lesson_10.lesson10_4_activity;
import theorie.lesson_10.lesson10_5_activity;
import theorie.lesson_11.lesson11_2_activity;
import theorie.lesson_11.lesson11_3_activity;
import theorie.lesson_11.lesson11_4_activity;
import theorie.lesson_11.lesson11_5_activity;
import theorie.lesson_12.lesson12_1_activity;
import theorie.lesson_12.lesson12_2_activity;
import theorie.lesson_12.lesson12_3_activity;
import theorie.lesson_12.lesson12_4_activity;
import theorie.lesson_12.lesson12_5_activity;
import theorie.lesson_12.lesson12_6_activity;
import theorie.lesson_12.lesson12_7_activity;
import theorie.lesson_12.lesson12_8_activity;
import theorie.lesson_12.lesson12_9_activity;
import theorie.lesson_13.lesson13_1_activity;
import theorie.lesson_13.lesson13_2_activity;
import theorie.lesson_13.lesson13_3_activity;
import theorie.lesson_13.lesson13_4_activity;
import theorie.lesson_13.lesson13_5_activity;
import theorie.lesson_13.lesson13_6_activity;
import theorie.lesson_13.lesson13_7_activity;
import theorie.lesson_14.lesson14_1_activity;
import theorie.lesson_14.lesson14_2_activity;
import theorie.lesson_14.lesson14_3_activity;
import theorie.lesson_14.lesson14_4_activity;
import theorie.lesson_14.lesson14_5_activity;
import theorie.lesson_14.lesson14_6_activity;
import theorie.lesson_14.lesson14_7_activity;
import theorie.lesson_14.lesson14_8_activity;
import theorie.lesson_14.lesson14_9_activity;
import theorie.lesson_15.lesson15_2_activity;
import theorie.lesson_15.lesson15_3_activity;
import theorie.lesson_15.lesson15_4_activity;
import theorie.lesson_15.lesson15_5_activity;
import theorie.lesson_16.lesson16_10_activity;
import theorie.lesson_16.lesson16_1_activity;
import theorie.lesson_16.lesson16_2_activity;
import theorie.lesson_16.lesson16_3_activity;
import theorie.lesson_16.lesson16_4_activity;
import theorie.lesson_16.lesson16_5_activity;
import theorie.lesson_16.lesson16_6_activity;
import theorie.lesson_16.lesson16_7_activity;
import theorie.lesson_16.lesson16_8_activity;
import theorie.lesson_16.lesson16_9_activity;
import theorie.lesson_17.lesson17_1_activity;
import theorie.lesson_17.lesson17_2_activity;
import theorie.lesson_17.lesson17_3_activity;
import theorie.lesson_17.lesson17_4_activity;
import theorie.lesson_17.lesson17_5_activity;
import theorie.lesson_17.lesson17_6_activity;
import theorie.lesson_18.lesson18_1_activity;
import theorie.lesson_18.lesson18_2_activity;
import theorie.lesson_18.lesson18_3_activity;
import theorie.lesson_18.lesson18_4_activity;
import theorie.lesson_18.lesson18_5_activity;
import theorie.lesson_18.lesson18_6_activity;
import theorie.lesson_19.lesson19_1_activity;
import theorie.lesson_19.lesson19_2_activity;
import theorie.lesson_19.lesson19_3_activity;
import theorie.lesson_19.lesson19_4_activity;
import theorie.lesson_19.lesson19_5_activity;
import theorie.lesson_19.lesson19_6_activity;
import theorie.lesson_2.lesson2_1_activity;
import theorie.lesson_2.lesson2_2_activity;
import theorie.lesson_2.lesson2_3_activity;
import theorie.lesson_2.lesson2_4_activity;
import theorie.lesson_20.lesson20_1_activity;
import theorie.lesson_20.lesson20_2_activity;
import theorie.lesson_20.lesson20_3_activity;
import theorie.lesson_20.lesson20_4_activity;
import theorie.lesson_20.lesson20_5_activity;
import theorie.lesson_21.lesson21_1_activity;
import theorie.lesson_21.lesson21_2_activity;
import theorie.lesson_21.lesson21_3_activity;
import theorie.lesson_21.lesson21_4_activity;
import theorie.lesson_21.lesson21_5_activity;
import theorie.lesson_21.lesson21_6_activity;
import theorie.lesson_21.lesson21_7_activity;
import theorie.lesson_21.lesson21_8_activity;
import theorie.lesson_21.lesson21_9_activity;
import theorie.lesson_22.lesson22_1_activity;
import theorie.lesson_22.lesson22_2_activity;
import theorie.lesson_22.lesson22_3_activity;
import theorie.lesson_22.lesson22_4_activity;
import theorie.lesson_22.lesson22_5_activity;
import theorie.lesson_22.lesson22_6_activity;
import theorie.lesson_22.lesson22_7_activity;
import theorie.lesson_22.lesson22_8_activity;
import theorie.lesson_22.lesson22_9_activity;
import theorie.lesson_3.lesson3_2_activity;
import theorie.lesson_3.lesson3_3_activity;
import theorie.lesson_3.lesson3_4_activity;
import theorie.lesson_3.lesson3_5_activity;
import theorie.lesson_3.lesson3_6_activity;
import theorie.lesson_3.lesson3_7_activity;
import theorie.lesson_4.lesson4_1_activity;
import theorie.lesson_4.lesson4_2_activity;
import theorie.lesson_4.lesson4_3_activity;
import theorie.lesson_4.lesson4_4_activity;
import theorie.lesson_4.lesson4_5_activity;
import theorie.lesson_4.lesson4_6_activity;
import theorie.lesson_4.lesson4_7_activity;
import theorie.lesson_5.lesson5_2_activity;
import theorie.lesson_5.lesson5_3_activity;
import theorie.lesson_5.lesson5_4_activity;
import theorie.lesson_5.lesson5_5_activity;
import theorie.lesson_5.lesson5_6_activity;
import theorie.lesson_5.lesson5_7_activity;
import theorie.lesson_6.lesson6_2_activity;
import theorie.lesson_6.lesson6_3_activity;
import theorie.lesson_6.lesson6_4_activity;
import theorie.lesson_6.lesson6_5_activity;
import theorie.lesson_6.lesson6_6_activity;
import theorie.lesson_7.lesson7_2_activity;
import theorie.lesson_7.lesson7_3_activity;
import theorie.lesson_7.lesson7_4_activity;
import theorie.lesson_7.lesson7_5_activity;
import theorie.lesson_7.lesson7_6_activity;
import theorie.lesson_7.lesson7_7_activity;
import theorie.lesson_8.lesson8_1_activity;
import theorie.lesson_8.lesson8_2_activity;
import theorie.lesson_8.lesson8_3_activity;
import theorie.lesson_9.lesson9_1_activity;
import theorie.lesson_9.lesson9_2_activity;
import theorie.lesson_9.lesson9_3_activity;
import theorie.lesson_9.lesson9_4_activity;
import theorie.lesson_9.lesson9_5_activity;
import theorie.lesson_9.lesson9_6_activity;

import views.info_view;
import views.lesson_intro_activity;
import views.sub_horizontal;

/**
 * Page fragment activity that shows the different pages for each lesson
 */

public class theorie_pager extends FragmentActivity {
    /**
     * The pager widget, which handles animation and allows swiping horizontally to access previous
     * and next pages.
     */
    ViewPager mPager;
    /**
     * Both layouts are looked up in onCreate from the lesson_pager layout; topLayout is also the
     * container that addSubmenu places the submenu into.
     */
    RelativeLayout mainLayout;
    RelativeLayout topLayout;

    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    PagerAdapter mPagerAdapter;
    Utils util;
    /**
     * Holds only the newest submenu made by addSubmenu and stays null until addSubmenu has run.
     */
    sub_horizontal submenu;
    /**
     * Index into mFragments of the page that last reported through incScore; the back, leave-hint
     * and stopTimers handlers all read it, so before any report they act on the first page.
     */
    int currentSlide = 0; //begins at 0;
    /**
     * Pages of the selected lesson in display order and the adapter's only data for getItem and
     * getCount, so it must be filled before the adapter is set; incScore may swap an entry for a
     * restored instance of the same class.
     */
    List<Fragment> mFragments = new ArrayList<>();
    /**
     * Builds the screen in a fixed order: views first, then setupFragments, then the adapter,
     * because the adapter reads mFragments for its count and pages and would see an empty list if
     * set up earlier.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lesson_pager);
        topLayout = findViewById(R.id.topLayout);
        mainLayout = findViewById(R.id.mainLayout);
        mPager = findViewById(R.id.pager);
        util = new Utils();
        setupFragments();
        mPagerAdapter = new PagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        // The flag defaults to true when it was never stored, so the info view appears the first
        // time any lesson opens; commit writes false synchronously before the view is created, and
        // later launches skip it.
        if (DataManager.dm().sharedGet.getBoolean("isFirstLesson",true)) {
            DataManager.dm().sharedPut.putBoolean("isFirstLesson",false).commit();
            new info_view(theorie_pager.this, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sets up the fragment list for pager
     */
    private void setupFragments(){
        // intro page, used as first page by some lessons
        lesson_intro_activity intro = new lesson_intro_activity();
        // selection is a zero-based lesson index: case 0 builds lesson 1 and case 21 builds lesson
        // 22. Each case appends its pages in order, and some start with the intro page in place of
        // a numbered first page; lesson 3, for example, runs intro and then 3_2 through 3_7, seven
        // pages in all. The list is appended to without being cleared, so this runs once per
        // activity instance, from onCreate.
        switch (DataManager.dm().selection) {
            case 0: //lesson 1
                mFragments.add(new lesson1_1_activity());
                mFragments.add(new lesson1_2_activity());
                mFragments.add(new lesson1_3_activity());
                mFragments.add(new lesson1_4_activity());
                mFragments.add(new lesson1_5_activity());
                mFragments.add(new lesson1_6_activity());
                mFragments.add(new lesson1_7_activity());
                mFragments.add(new lesson1_8_activity());
                mFragments.add(new lesson1_9_activity());
                mFragments.add(new lesson1_10_activity());
                mFragments.add(new lesson1_11_activity());
                mFragments.add(new lesson1_12_activity());
                break;
            case 1: // lesson 2
                // The one intro instance is shared by every case that lists it, but only one case
                // runs per call, so it is added at most once.
                mFragments.add(intro);
                mFragments.add(new lesson2_1_activity());
                mFragments.add(new lesson2_2_activity());
                mFragments.add(new lesson2_3_activity());
                mFragments.add(new lesson2_4_activity());
                break;
            case 2:
                mFragments.add(intro);
                mFragments.add(new lesson3_2_activity());
                mFragments.add(new lesson3_3_activity());
                mFragments.add(new lesson3_4_activity());
                mFragments.add(new lesson3_5_activity());
                mFragments.add(new lesson3_6_activity());
                mFragments.add(new lesson3_7_activity());
                break;
            case 3:
                mFragments.add(new lesson4_1_activity());
                mFragments.add(new lesson4_2_activity());
                mFragments.add(new lesson4_3_activity());
                mFragments.add(new lesson4_4_activity());
                mFragments.add(new lesson4_5_activity());
                mFragments.add(new lesson4_6_activity());
                mFragments.add(new lesson4_7_activity());
                break;
            case 4:
                mFragments.add(intro);
                mFragments.add(new lesson5_2_activity());
                mFragments.add(new lesson5_3_activity());
                mFragments.add(new lesson5_4_activity());
                mFragments.add(new lesson5_5_activity());
                mFragments.add(new lesson5_6_activity());
                mFragments.add(new lesson5_7_activity());
                break;
            case 5:
                mFragments.add(intro);
                mFragments.add(new lesson6_2_activity());
                mFragments.add(new lesson6_3_activity());
                mFragments.add(new lesson6_4_activity());
                mFragments.add(new lesson6_5_activity());
                mFragments.add(new lesson6_6_activity());
                break;
            case 6:
                mFragments.add(intro);
                mFragments.add(new lesson7_2_activity());
                mFragments.add(new lesson7_3_activity());
                mFragments.add(new lesson7_4_activity());
                mFragments.add(new lesson7_5_activity());
                mFragments.add(new lesson7_6_activity());
                mFragments.add(new lesson7_7_activity());
                break;
            case 7:
                mFragments.add(intro);
                mFragments.add(new lesson8_1_activity());
                mFragments.add(new lesson8_2_activity());
                mFragments.add(new lesson8_3_activity());
                break;
            case 8:
                mFragments.add(intro);
                mFragments.add(new lesson9_1_activity());
                mFragments.add(new lesson9_2_activity());
                mFragments.add(new lesson9_3_activity());
                mFragments.add(new lesson9_4_activity());
                mFragments.add(new lesson9_5_activity());
                mFragments.add(new lesson9_6_activity());
                break;
            case 9:
                mFragments.add(new lesson10_1_activity());
                mFragments.add(new lesson10_2_activity());
                mFragments.add(new lesson10_3_activity());
                mFragments.add(new lesson10_4_activity());
                mFragments.add(new lesson10_5_activity());
                break;
            case 10:
                mFragments.add(intro);
                mFragments.add(new lesson11_2_activity());
                mFragments.add(new lesson11_3_activity());
                mFragments.add(new lesson11_4_activity());
                mFragments.add(new lesson11_5_activity());
                break;
            case 11:
                mFragments.add(intro);
                mFragments.add(new lesson12_1_activity());
                mFragments.add(new lesson12_2_activity());
                mFragments.add(new lesson12_3_activity());
                mFragments.add(new lesson12_4_activity());
                mFragments.add(new lesson12_5_activity());
                mFragments.add(new lesson12_6_activity());
                mFragments.add(new lesson12_7_activity());
                mFragments.add(new lesson12_8_activity());
                mFragments.add(new lesson12_9_activity());
                break;
            case 12:
                mFragments.add(intro);
                mFragments.add(new lesson13_1_activity());
                mFragments.add(new lesson13_2_activity());
                mFragments.add(new lesson13_3_activity());
                mFragments.add(new lesson13_4_activity());
                mFragments.add(new lesson13_5_activity());
                mFragments.add(new lesson13_6_activity());
                mFragments.add(new lesson13_7_activity());
                break;
            case 13:
                mFragments.add(new lesson14_1_activity());
                mFragments.add(new lesson14_2_activity());
                mFragments.add(new lesson14_3_activity());
                mFragments.add(new lesson14_4_activity());
                mFragments.add(new lesson14_5_activity());
                mFragments.add(new lesson14_6_activity());
                mFragments.add(new lesson14_7_activity());
                mFragments.add(new lesson14_8_activity());
                mFragments.add(new lesson14_9_activity());
                break;
            case 14:
                mFragments.add(intro);
                mFragments.add(new lesson15_2_activity());
                mFragments.add(new lesson15_3_activity());
                mFragments.add(new lesson15_4_activity());
                mFragments.add(new lesson15_5_activity());
                break;
            case 15:
                mFragments.add(new lesson16_1_activity());
                mFragments.add(new lesson16_2_activity());
                mFragments.add(new lesson16_3_activity());
                mFragments.add(new lesson16_4_activity());
                mFragments.add(new lesson16_5_activity());
                mFragments.add(new lesson16_6_activity());
                mFragments.add(new lesson16_7_activity());
                mFragments.add(new lesson16_8_activity());
                mFragments.add(new lesson16_9_activity());
                mFragments.add(new lesson16_10_activity());
                break;
            case 16:
                mFragments.add(new lesson17_1_activity());
                mFragments.add(new lesson17_2_activity());
                mFragments.add(new lesson17_3_activity());
                mFragments.add(new lesson17_4_activity());
                mFragments.add(new lesson17_5_activity());
                mFragments.add(new lesson17_6_activity());
                break;
            case 17:
                mFragments.add(new lesson18_1_activity());
                mFragments.add(new lesson18_2_activity());
                mFragments.add(new lesson18_3_activity());
                mFragments.add(new lesson18_4_activity());
                mFragments.add(new lesson18_5_activity());
                mFragments.add(new lesson18_6_activity());
                break;
            case 18:
                mFragments.add(new lesson19_1_activity());
                mFragments.add(new lesson19_2_activity());
                mFragments.add(new lesson19_3_activity());
                mFragments.add(new lesson19_4_activity());
                mFragments.add(new lesson19_5_activity());
                mFragments.add(new lesson19_6_activity());
                break;
            case 19:
                mFragments.add(new lesson20_1_activity());
                mFragments.add(new lesson20_2_activity());
                mFragments.add(new lesson20_3_activity());
                mFragments.add(new lesson20_4_activity());
                mFragments.add(new lesson20_5_activity());
                break;
            case 20:
                mFragments.add(new lesson21_1_activity());
                mFragments.add(new lesson21_2_activity());
                mFragments.add(new lesson21_3_activity());
                mFragments.add(new lesson21_4_activity());
                mFragments.add(new lesson21_5_activity());
                mFragments.add(new lesson21_6_activity());
                mFragments.add(new lesson21_7_activity());
                mFragments.add(new lesson21_8_activity());
                mFragments.add(new lesson21_9_activity());
                break;
            case 21:
                mFragments.add(new lesson22_1_activity());
                mFragments.add(new lesson22_2_activity());
                mFragments.add(new lesson22_3_activity());
                mFragments.add(new lesson22_4_activity());
                mFragments.add(new lesson22_5_activity());
                mFragments.add(new lesson22_6_activity());
                mFragments.add(new lesson22_7_activity());
                mFragments.add(new lesson22_8_activity());
                mFragments.add(new lesson22_9_activity());
                break;
            // Any selection outside 0 to 21 gets the single blank page, so mFragments always has
            // an entry at index 0 for getItem and for the currentSlide lookups.
            default:
                mFragments.add(new blank());
                break;
        }
    }

    /**
     * Opens the game menu with a fade. It takes a View, so it is an overload and not
     * Activity.finish(), and it does not close this pager itself.
     */
    public void finish(View v) {
        startActivity(new Intent(this, menu_game_activity.class));
        // Must come right after startActivity so that fade in and fade out replace the default
        // transition of that start.
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    // updates scores properly while on the pager activity
    public void incScore(Fragment f) {
        // currentSlide is only updated here, so back press, leave hint and stopTimers act on the
        // last fragment that reported a score, not on the page currently visible. A page restored
        // after the activity is recreated is not in mFragments: it takes the place of the page of
        // its class, which each lesson lists once.
        currentSlide = mFragments.indexOf(f);
        // When f is not in the list, the loop finds the first entry of the same class and puts f
        // in its place, so later lookups at currentSlide reach the live instance. The loop ends
        // once currentSlide is set. If nothing matches, currentSlide stays -1, slideNumber becomes
        // 0 and the score below works out to 6.
        for (int i = 0; currentSlide < 0 && i < mFragments.size(); i++) {
            if (mFragments.get(i).getClass() == f.getClass()) {
                mFragments.set(i, f);
                currentSlide = i;
            }
        }
        int slideNumber = currentSlide + 1; //to adjust for 0 indexing
        // The score falls across the lesson from near 6 to 0. With 7 pages and currentSlide 2,
        // slideNumber 3 gives 3/7*6 = 2.57 and 6 - 2.57 = 3.43, which the int cast truncates to 3.
        // The last page gives 6 - 6 = 0, and the first of 12 pages gives 6 - 0.5 = 5.5, stored as
        // 5.
        float fScore = ((float) slideNumber / mFragments.size()) * 6;
        fScore = 6 - fScore;
        int score = (int) fScore;
        DataManager.dm().setScore(score,1);
    }
    /**
     * Stopping first means a new call replaces the sound now playing instead of layering on top of
     * it.
     */
    public void playSound(String path) {
        SoundPlayer.player().stopSound();
        SoundPlayer.player().playSound(path);
    }

    /**
     * Only the four page classes checked here get stopTimers; any other page just has its sound
     * stopped. super.onBackPressed runs last, so this cleanup is done before the normal back
     * handling leaves the activity.
     */
    @Override
    public void onBackPressed() { //stops sounds on back press
        SoundPlayer.player().stopSound();
        if (mFragments.get(currentSlide) instanceof lesson1_1_activity) {
            ((lesson1_1_activity)mFragments.get(currentSlide)).stopTimers();
        } else if (mFragments.get(currentSlide) instanceof lesson1_10_activity) {
            ((lesson1_10_activity)mFragments.get(currentSlide)).stopTimers();
        }
        else if (mFragments.get(currentSlide) instanceof lesson1_11_activity) {
            ((lesson1_11_activity)mFragments.get(currentSlide)).stopTimers();
        }
        else if (mFragments.get(currentSlide) instanceof lesson2_1_activity) {
            ((lesson2_1_activity)mFragments.get(currentSlide)).stopTimers();
        }
        super.onBackPressed();
    }

    /*
    Stops sounds when minimize (home button presses)
     */
    @Override
    public void onUserLeaveHint() {
        // Called when the user leaves by their own action, such as pressing home; sound stops
        // first, then timers on the page at currentSlide, as in onBackPressed.
        SoundPlayer.player().stopSound();
        if (mFragments.get(currentSlide) instanceof lesson1_1_activity) {
            ((lesson1_1_activity)mFragments.get(currentSlide)).stopTimers();
        } else if (mFragments.get(currentSlide) instanceof lesson1_10_activity) {
            ((lesson1_10_activity)mFragments.get(currentSlide)).stopTimers();
        }
        else if (mFragments.get(currentSlide) instanceof lesson1_11_activity) {
            ((lesson1_11_activity)mFragments.get(currentSlide)).stopTimers();
        }
        else if (mFragments.get(currentSlide) instanceof lesson2_1_activity) {
            ((lesson2_1_activity)mFragments.get(currentSlide)).stopTimers();
        }
        // Runs the back-button behaviour from the leave hint, so going home also backs out of this
        // pager instead of only sending it to the background.
        super.onBackPressed();
    }

    /**
     * The same cleanup as the two handlers above, but it does not leave the activity. Sound stops,
     * and the page at currentSlide has its timers stopped if it is one of the four checked
     * classes.
     */
    public void stopTimers() {
        SoundPlayer.player().stopSound();
        if (mFragments.get(currentSlide) instanceof lesson1_1_activity) {
            ((lesson1_1_activity)mFragments.get(currentSlide)).stopTimers();
        } else if (mFragments.get(currentSlide) instanceof lesson1_10_activity) {
            ((lesson1_10_activity)mFragments.get(currentSlide)).stopTimers();
        }
        else if (mFragments.get(currentSlide) instanceof lesson1_11_activity) {
            ((lesson1_11_activity)mFragments.get(currentSlide)).stopTimers();
        }
        else if (mFragments.get(currentSlide) instanceof lesson2_1_activity) {
            ((lesson2_1_activity)mFragments.get(currentSlide)).stopTimers();
        }
    }

    /**
     * Each call builds a new submenu and adds it to topLayout. The field then points to the newest
     * one only, so an earlier submenu is no longer reachable through it.
     */
    public void addSubmenu() {
        submenu = new sub_horizontal(this);
        // Sizes in LayoutParams are in pixels, so the submenu is 100 pixels tall, while its width
        // wraps its content.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,100);
        param.addRule(RelativeLayout.ALIGN_TOP,topLayout.getId());
        topLayout.addView(submenu,param);
        // Moves the view 200 pixels up, then animates it back down to where it began over 600 ms.
        // From y 0 it starts at -200 and ends at 0, because the second getY already reads the
        // shifted value.
        submenu.setY(submenu.getY() - 200);
        submenu.animate().y(submenu.getY() + 200).setDuration(600);
    }

    /**
     * Must follow addSubmenu: submenu is null before then, and this call would throw a
     * NullPointerException.
     */
    public void removeSubmenu() {
        submenu.remove();
    }

    /**
     * A simple pager adapter that serves the fragments of the selected lesson, in
     * sequence.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        /**
         * As an inner class it reads and changes the activity's mFragments directly, and it keeps
         * no page list of its own.
         */
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Appends a page after the last one and notifies the pager, which then rebuilds its pages
         * because of getItemPosition below.
         */
        public void addFragment (Fragment f) {
            mFragments.add(f);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance already stored in the list instead of creating one, so asking
            // again for a position hands back the same Fragment object; position must be below
            // getCount.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public int getItemPosition(Object  object) {
            // POSITION_NONE tells the pager that no existing page keeps its place, so after
            // notifyDataSetChanged each shown page is removed and fetched again through getItem
            // instead of being left as it was.
            return POSITION_NONE;
        }
    }
}
