/*
 * Runs a lesson's exercise sequence as a ViewPager that holds only the current page and, while
 * sliding, the next one. onCreate fills allFragments with the full sequence, chosen by DataManager
 * mode and selection, and seeds mFragments, the adapter's backing list, with its first entry. Each
 * call to next() advances currentSlide, appends the next fragment, scrolls right and then drops
 * the old page, until the end screen shows with a score built from failuresCount. The inner
 * PagerAdapter reads mFragments directly, so both lists are shared state between the activity and
 * its adapter.
 */
package weltevio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import model.DBManager;
import model.DataManager;
import model.SoundPlayer;

import theorie.lesson_1.lesson1_ex_3_activity;
import theorie.lesson_2.lesson2_ex_1_activity;
import theorie.lesson_2.lesson2_ex_2_activity;

import views.conversation_activity;
import views.endscreen_view;
import views.info_view;
import views.questions_activity;
import views.sub_horizontal;
import views.success_view;

public class weltevio_pager extends FragmentActivity {

    Utils util;
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    sub_horizontal submenu;
    RelativeLayout topLayout, mainLayout;
    /**
     * Index into allFragments of the page now shown; next() raises it by one per call, and values
     * past the last index mean the sequence is finished.
     */
    public int currentSlide = 0;
    /**
     * Passed to DataManager.setScore when the last exercise is passed.
     */
    public int failuresCount = 0;

    /**
     * Pages the adapter actually shows; usually one entry, briefly two while next() slides to the
     * following page.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Full ordered exercise sequence for this run, built once in setupFragments and never changed
     * afterwards.
     */
    private final List<Fragment> allFragments = new ArrayList<>();

    /**
     * Called when the weltevio_pager is first created to create Variables/Views
     * @param savedInstanceState - for activities re-creation state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ex_pager);
        util = new Utils();
        // Reset so question pages start counting from zero each time this pager opens; next()
        // raises it after each question page is left.
        DataManager.dm().questionPageIndex = 0;

        topLayout = (RelativeLayout)findViewById(R.id.topLayout);
        mainLayout = (RelativeLayout)findViewById(R.id.mainLayout);

        mPager = (ViewPager)findViewById(R.id.pager);
        mPagerAdapter = new PagerAdapter(getSupportFragmentManager());

        // Must run before setAdapter so mFragments already holds the first page when the pager
        // first asks for its count.
        setupFragments();

        mPager.setAdapter(mPagerAdapter);


        // The info popup appears only when the sequence opens on a conversation, and only on the
        // first such run, since the flag is written false before the popup is built.
        if(allFragments.get(0) instanceof conversation_activity)
        if(DataManager.dm().sharedGet.getBoolean("isFirstConv", true)){
            DataManager.dm().sharedPut.putBoolean("isFirstConv", false).commit();
            new info_view(this, 1);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the list of exercise fragments depending on the chosen mode and the selected lesson
     */
    private void setupFragments(){
        // Three separate instances of each page type, because addFragment rejects a fragment
        // already in mFragments and a Fragment instance can only be shown once.
        Fragment conv = new conversation_activity();
        Fragment conv2 = new conversation_activity();
        Fragment conv3 = new conversation_activity();

        Fragment q = new questions_activity();
        Fragment q2 = new questions_activity();
        Fragment q3 = new questions_activity();

        // Mode 2 always gives six pages alternating conversation and questions; any other mode
        // picks the sequence by lesson selection.
        if(DataManager.dm().mode == 2){
            allFragments.add(conv);
            allFragments.add(q);

            allFragments.add(conv2);
            allFragments.add(q2);

            allFragments.add(conv3);
            allFragments.add(q3);
        }
        else{
            switch (DataManager.dm().selection){
                case 0:
                    allFragments.add(conv);
                    allFragments.add(q);

                    allFragments.add(new lesson1_ex_3_activity());
                    break;
                case 1:
                    allFragments.add(new lesson2_ex_1_activity());
                    allFragments.add(q);

                    allFragments.add(new lesson2_ex_2_activity());
                    break;
                case 2:
                    allFragments.add(q);
                    allFragments.add(q2);

                    allFragments.add(q3);
                    break;
                case 3:
                    allFragments.add(conv);
                    allFragments.add(q);

                    allFragments.add(q2);
                    break;
                case 4:
                    allFragments.add(conv);
                    allFragments.add(q);

                    allFragments.add(q2);

                    allFragments.add(q3);
                    break;
                case 5:
                    allFragments.add(conv);
                    allFragments.add(q);

                    allFragments.add(q2);

                    allFragments.add(q3);
                    break;
                case 6:
                    allFragments.add(q);
                    allFragments.add(q2);
                    break;
                case 7:
                    allFragments.add(conv);
                    allFragments.add(q);

                    allFragments.add(q2);
                    break;
                case 8:
                    allFragments.add(conv);
                    allFragments.add(q);

                    allFragments.add(q2);
                    break;
                case 9:
                    allFragments.add(q);
                    allFragments.add(q2);
                    break;
                case 10:
                    allFragments.add(conv);
                    allFragments.add(q);

                    allFragments.add(q2);
                    break;
                case 11:
                    allFragments.add(q);
                    allFragments.add(q2);
                    break;
                case 12:
                    allFragments.add(q);
                    allFragments.add(q2);

                    allFragments.add(q3);
                    break;
                case 13:
                    allFragments.add(conv);
                    allFragments.add(q);

                    allFragments.add(q2);
                    break;
                case 14:
                    allFragments.add(conv);
                    allFragments.add(q);
                    break;
                case 15:
                    allFragments.add(q);
                    allFragments.add(q2);

                    allFragments.add(q3);
                    break;
                case 16:
                    allFragments.add(q);
                    allFragments.add(q2);
                    break;
                case 17:
                    allFragments.add(conv);
                    allFragments.add(q);

                    allFragments.add(q2);
                    break;
                case 18:
                    allFragments.add(conv);
                    allFragments.add(q);

                    allFragments.add(q2);
                    break;
                case 19:
                    allFragments.add(q);
                    allFragments.add(q2);
                    break;
                case 20:
                    allFragments.add(q);
                    allFragments.add(q2);
                    break;
                case 21:
                    allFragments.add(q);
                    allFragments.add(q2);
                    break;
                // Selections outside 0 to 21 get a single placeholder page, so the list is never
                // empty and get(0) below is valid.
                default:
                    allFragments.add(new blank_ex());
                    break;
            }

        }

        // Only the first page is handed to the adapter; later pages are added one at a time by
        // next().
        mFragments.add(allFragments.get(0));

    }

    /**
     * Shows the error popup
     */
    public void showError()
    {
        new success_view(this, false);
    }
    /**
     * Shows the success popup
     */
    public void showSuccess()
    {
        new success_view(this, true);
    }

    /**
     * Moves to the next exercise, or ends the lesson-ex after all the exercises are done
     */
    public void next(){
        currentSlide++;


        // Extra calls after the end screen has shown do nothing. With three pages, the third call
        // reaches 3 and ends the run, and a fourth gives 4, which returns here.
        if(currentSlide > allFragments.size())
            return;

        // Reached once the last page has been passed; the second setScore argument is 1 in mode 2
        // and 2 otherwise, and the logged lesson number is selection plus one.
        if(currentSlide == allFragments.size()){
            String resultString;
            if(DataManager.dm().mode == 2){
                DBManager.dbm().logEvent("Profi_" + (DataManager.dm().selection + 1) + "_ExConversation_finished");
                resultString = DataManager.dm().setScore(failuresCount, 1);
            }
            else{
                DBManager.dbm().logEvent("Lesson_" + (DataManager.dm().selection + 1) + "_Ex_finished");
                resultString = DataManager.dm().setScore(failuresCount, 2);
            }
            new endscreen_view(this, resultString);
            return;
        }

        // Success popup shows at once, and the page change waits one second behind it.
        new success_view(this, true);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // At this point mFragments holds only the page being left, so the index counts
                // question pages completed, not pages added.
                if (mFragments.get(0) instanceof  questions_activity) {
                    DataManager.dm().questionPageIndex ++;
                }

                // Rechecked inside the delayed task because currentSlide is a public field that
                // can change during the one-second wait.
                if(currentSlide < allFragments.size()) {
                    // The new page is appended at position 1 and reached by scrolling right from
                    // position 0.
                    mPagerAdapter.addFragment(allFragments.get(currentSlide));
                    mPagerAdapter.notifyDataSetChanged();
                    mPager.arrowScroll(View.FOCUS_RIGHT);
                    // drop the previous page once the scroll has finished
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Removing index 0 after the 800 ms scroll leaves the new page alone
                            // at position 0, so the next call again scrolls from 0 to 1.
                            mFragments.remove(0);
                            mPagerAdapter.notifyDataSetChanged();
                        }
                    }, 800);
                }
            }
        }, 1000);

    }

    /**
     * Shows a success or error popup
     * @param b - depending if it's success or failed
     */
    public void showSuccess(boolean b){
        new success_view(this, b);
    }

    /**
     * Starts the menu_game-screen with a fade transition
     * @param v - the clicked view
     */
    public void finish(View v){
        startActivity(new Intent(weltevio_pager.this, menu_game_activity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Stops the current sound and plays the given one
     * @param soundName - name of the sound
     */
    public void playSound(String soundName)
    {
        SoundPlayer.player().stopSound();
        SoundPlayer.player().playSound(soundName);
    }

    /**
     * Slides the submenu in at the top
     */
    public void addSubmenu()
    {
        submenu = new sub_horizontal(this);

        // Height is a fixed 100 pixels, and the bar is aligned to the top edge of topLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 100);
        params.addRule(RelativeLayout.ALIGN_TOP, topLayout.getId());

        topLayout.addView(submenu, params);
        // Starts the bar 200 pixels above its place and animates it back down over 600 ms, so it
        // slides in from above.
        submenu.setY(submenu.getY() - 200);
        submenu.animate().y(submenu.getY() + 200).setDuration(600);
    }

    /**
     * Stops the current sound when the back button is pressed
     */
    @Override
    public void onBackPressed() {
        SoundPlayer.player().stopSound();
        super.onBackPressed();
    }

    /**
     * Stops the current sound when the user leaves the app
     */
    @Override
    public void onUserLeaveHint()
    {
        SoundPlayer.player().stopSound();
    }

    /**
     * Removes the submenu
     */
    public void removeSubmenu()
    {
        // Needs addSubmenu to have run first, as submenu is only assigned there.
        submenu.remove();
    }

    /**
     * Backed by the activity's mFragments list rather than its own copy, so changes made in next()
     * show on the next notifyDataSetChanged.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {



        public PagerAdapter(FragmentManager fm) {
            super(fm);

        }

        public void addFragment(Fragment fragment){

            // A fragment already in the list is logged as an error and not added, which keeps a
            // repeated next() from showing one instance twice.
            if(mFragments.contains(fragment)){
                DBManager.dbm().logError("CrashError : Weltevio_pager addFragment : ", "fragment already exists");
                return;
            }

            mFragments.add(fragment);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * Returning POSITION_NONE makes the pager drop and rebuild every page on each
         * notifyDataSetChanged; without it, removing index 0 would leave the pager showing stale
         * pages at shifted positions.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }


}
