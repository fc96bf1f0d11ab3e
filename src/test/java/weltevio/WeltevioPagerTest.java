/*
 * Drives weltevio_pager's exercise pages end to end. It reaches each page fragment through the
 * fragment manager and answers by clicks, or by calling the drag list's private listener through
 * reflection. It then reads failuresCount, the overlay added last to mainLayout, and the lesson
 * score stored in Realm. wait() advances only the main looper's clock, so timed steps such as page
 * changes and overlays happen only when the test lets time pass. afterTicks() instead sleeps in
 * real time, because the seek bar is set back without the looper being idled. DataManager's
 * selection picks the lesson before start().
 */
package weltevio;

import android.animation.ValueAnimator;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.woxthebox.draglistview.DragListView;

import melvevik.julienkessels.com.melvevik.AppTest;
import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.menu_lesson_activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import io.realm.Realm;
import model.DataManager;
import model.RatingScore;
import model.Vocabulary;
import theorie.lesson_1.lesson1_ex_3_activity;
import theorie.lesson_2.lesson2_ex_1_activity;
import theorie.lesson_2.lesson2_ex_2_activity;
import views.conversation_activity;
import views.endscreen_view;
import views.questions_activity;
import views.success_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WeltevioPagerTest extends AppTest {

    /**
     * Set by each test before page(), overlay() or failed() read it.
     */
    weltevio_pager p;

    <T extends Fragment> T page(Class<T> type) {
        // Returns the first attached fragment of that type, or null when that page has not been
        // created.
        for (Fragment f : p.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
    }

    /** A finger reaches only a view that is shown. */
    static void tap(View v) {
        if (v.isShown()) v.performClick();
    }

    static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    View overlay() {
        ViewGroup main = p.findViewById(R.id.mainLayout);
        // Overlays are added on top, so the newest child of mainLayout is the one shown.
        return main.getChildAt(main.getChildCount() - 1);
    }

    /** The answer counted a failure and shows the error overlay. */
    void failed(int count) {
        // The count must have reached exactly the given number. The looper then runs 1000 ms
        // before the next answer is given.
        assertEquals(count, p.failuresCount);
        assertTrue(overlay() instanceof success_view);
        assertEquals(R.drawable.icon_wrong, shadowOf(((ImageView) overlay().findViewById(R.id.viewSuccess)).getDrawable()).getCreatedFromResId());
        wait(1000);
    }

    /** Moves the seek bar off the player's place (0) and gives the page's timer time to set it back. */
    static int afterTicks(SeekBar bar) throws InterruptedException {
        // The bar is set to 40. If the timer still runs, it puts the bar back to the player's
        // place, 0, within 500 ms: 0 means it ran, and 40 means it stopped.
        bar.setProgress(40);
        Thread.sleep(500);
        return bar.getProgress();
    }

    @Test
    public void conversationSeekBarFollowsThePlayerAgainWhenThePageComesBack() throws Exception {
        p = start(weltevio_pager.class);
        conversation_activity conv = page(conversation_activity.class);
        // Hides and then shows the page again, as swiping away and back does; the bar must follow
        // the player afterwards.
        conv.setUserVisibleHint(false);
        conv.setUserVisibleHint(true);
        assertEquals(0, afterTicks(conv.getView().findViewById(R.id.seek_Bar)));
    }

    @Test
    public void questionsSeekBarFollowsThePlayerAgainWhenThePageComesBack() throws Exception {
        // Selection 2 picks a lesson whose pages include questions_activity.
        DataManager.dm().selection = 2;
        p = start(weltevio_pager.class);
        questions_activity q = page(questions_activity.class);
        q.setUserVisibleHint(false);
        q.setUserVisibleHint(true);
        assertEquals(0, afterTicks(q.getView().findViewById(R.id.seek_Bar)));
    }

    @Test
    public void questionsTimerStopsWhenTheScreenCloses() throws Exception {
        DataManager.dm().selection = 2;
        ActivityController<weltevio_pager> screen = Robolectric.buildActivity(weltevio_pager.class).setup();
        idle();
        p = screen.get();
        SeekBar bar = page(questions_activity.class).getView().findViewById(R.id.seek_Bar);
        // After pause, stop and destroy, the bar keeps the 40 set by afterTicks, so the timer is
        // no longer running.
        screen.pause().stop().destroy();
        assertEquals(40, afterTicks(bar));
    }

    @Test
    public void lessonOneExercisesRunToTheEndScreenAndStoreTheScore() throws Exception {
        ValueAnimator.setDurationScale(0); // the end screen's confetti never ends otherwise
        p = start(weltevio_pager.class);
        conversation_activity conv = page(conversation_activity.class);
        // The drag listener is private to DragListView. It is read by reflection so drops can be
        // reported without touch gestures.
        Field f = DragListView.class.getDeclaredField("mDragListListener");
        f.setAccessible(true);
        DragListView.DragListListener drag = (DragListView.DragListListener) f.get(conv.getView().findViewById(R.id.list_msg));
        // Reports one drop for each message of rightConversation: from its index in
        // shuffeledConversation to its own index i.
        for (int i = 0; i < conv.rightConversation.size(); i++) drag.onItemDragEnded(conv.shuffeledConversation.indexOf(conv.rightConversation.get(i)), i);
        // Swapping the first two makes the order wrong, so the validation below counts failure 1.
        drag.onItemDragEnded(0, 1);
        conv.btnValidate.performClick();
        failed(1);
        // Swapping back restores the order; this validation passes, and 2000 ms later the next
        // page is shown.
        drag.onItemDragEnded(1, 0);
        conv.btnValidate.performClick();
        wait(2000);

        questions_activity q = page(questions_activity.class);
        // Responses 2, 5 and 8 with a validation count failure 2.
        for (int id : new int[]{R.id.response2, R.id.response5, R.id.response8, R.id.btn_validate}) click(q, id);
        failed(2);
        // After response 1 is also clicked, the validation passes and the article page follows.
        click(q, R.id.response1);
        click(q, R.id.btn_validate);
        wait(2000);

        lesson1_ex_3_activity ex = page(lesson1_ex_3_activity.class);
        wait(1000);
        // Runs until the pager moves past slide 2, for at most 12 rounds. The word in R.id.text is
        // looked up in lesson 1's vocabulary, whose lux entries read "article word", and the first
        // part is taken as the right article.
        for (int n = 0; n < 12 && p.currentSlide < 3; n++) {
            String word = ((TextView) ex.getView().findViewById(R.id.text)).getText().toString(), article = null;
            for (Vocabulary voc : DataManager.dm().lessons.get(0).lessonVocabulary) if (voc.lux.endsWith(" " + word)) article = voc.lux.split(" ")[0];
            for (int id : new int[]{R.id.btnD, R.id.btnDe, R.id.btnDen}) {
                Button b = ex.getView().findViewById(id);
                // Here == compares the match with n > 0, so round 0 clicks the first wrong button,
                // giving failure 3, and later rounds click the right one.
                if (b.getText().toString().equalsIgnoreCase(article) == n > 0) { b.performClick(); break; }
            }
            if (n == 0) failed(3); else wait(1000);
        }
        // After three failures the end screen's text must be exactly "Gutt gemaach!", and lesson
        // 1's stored score2 must be "25".
        assertEquals("Gutt gemaach!", ((TextView) ((endscreen_view) overlay()).findViewById(R.id.txtResult)).getText().toString());
        assertEquals("25", Realm.getDefaultInstance().where(RatingScore.class).findAll().where().equalTo("isLesson", true)
                .findAll().where().equalTo("id", 1).findAll().first().score2);
        overlay().findViewById(R.id.btnHome).performClick();
        assertEquals(menu_lesson_activity.class.getName(), started(p));
    }

    @Test
    public void anArticleTappedBeforeTheFirstWordShowsDoesNothing() {
        p = start(weltevio_pager.class);
        // Two next() calls with waits reach the article page. The tap comes 1500 ms after it
        // opens, before its first word shows, and must count no failure.
        p.next();
        wait(2000);
        p.next();
        wait(1500);
        tap(page(lesson1_ex_3_activity.class).getView().findViewById(R.id.btnD));
        assertEquals(0, p.failuresCount);
    }

    /** The right number tapped again before the next round starts counts once; ten rounds end the exercise. */
    @Test
    public void lessonTwoNumbersEndAfterTenRoundsThoughAnAnswerIsTappedTwice() throws Exception {
        // Selection 1 starts on the lesson2_ex_1_activity page.
        DataManager.dm().selection = 1;
        p = start(weltevio_pager.class);
        lesson2_ex_1_activity ex = page(lesson2_ex_1_activity.class);
        // currentNumber is private; it is read by reflection each round to find the grid cell
        // whose text shows it.
        Field number = lesson2_ex_1_activity.class.getDeclaredField("currentNumber");
        number.setAccessible(true);
        ViewGroup grid = ex.getView().findViewById(R.id.bottomLayout);
        for (int round = 1; round <= 10; round++) {
            View right = null;
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (((TextView) grid.getChildAt(i)).getText().toString().equals(String.valueOf(number.get(ex)))) right = grid.getChildAt(i);
            }
            tap(right);
            // In round 9 the same cell is tapped again 900 ms later, before the next round, and
            // must count once. After ten rounds the pager must be on slide 1.
            if (round == 9) { wait(900); tap(right); }
            wait(1000);
        }
        assertEquals(1, p.currentSlide);
    }

    @Test
    public void lessonTwoOrdinalsEndAfterTenRoundsThoughAnAnswerIsTappedTwice() throws Exception {
        // Animations take no time, so the end screen can appear.
        ValueAnimator.setDurationScale(0);
        DataManager.dm().selection = 1;
        p = start(weltevio_pager.class);
        p.next();
        wait(2000);
        p.next();
        wait(2500);
        lesson2_ex_2_activity ex = page(lesson2_ex_2_activity.class);
        // corr is private and holds the accepted answers; the button whose text it contains is the
        // right one.
        Field f = lesson2_ex_2_activity.class.getDeclaredField("corr");
        f.setAccessible(true);
        List<?> corr = (List<?>) f.get(ex);
        for (int round = 1; round <= 10; round++) {
            Button right = null;
            for (int id : new int[]{R.id.btn1, R.id.btn2, R.id.btn3}) {
                Button b = ex.getView().findViewById(id);
                if (corr.contains(b.getText().toString())) right = b;
            }
            tap(right);
            if (round == 9) { wait(900); tap(right); }
            wait(1000);
        }
        // Ten rounds, with round 9 answered twice, must end with the end screen as the overlay.
        assertTrue(overlay() instanceof endscreen_view);
    }
}
