/*
 * Runs the professional unit 0 screens in mode 2 with animations off: its menu, vocabulary and
 * situation lists, the conversation pager and the mixed quiz. The pager and quiz tests answer
 * every round through help or correctIndex and then read the stored RatingScore row, found by
 * profiRow. Another test injects real touches through the window to show the quiz ignores a tap
 * that comes before the next round is on screen.
 */
package melvevik.julienkessels.com.melvevik;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowUiAutomation;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.realm.Realm;
import model.DataManager;
import model.RatingScore;
import model.Vocabulary;
import views.conversation_activity;
import weltevio.weltevio_pager;

import static melvevik.julienkessels.com.melvevik.GamesTest.click;
import static melvevik.julienkessels.com.melvevik.GamesTest.endScreen;
import static melvevik.julienkessels.com.melvevik.GamesTest.idleFor;
import static melvevik.julienkessels.com.melvevik.GamesTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProfiTest extends AppTest {

    @Before
    public void profiMode() {
        GamesTest.animationsOff();
        DataManager.dm().setMode(2);
        DataManager.dm().selection = 0;
    }

    @Test
    public void profiMenuOpensItsScreens_vocabularyAndSituationsAnswerTaps() {
        menu_profi_activity menu = start(menu_profi_activity.class);
        // Each menu label's row must start its own screen.
        assertEquals(profi_vocabulary_activity.class.getName(), open(menu, R.id.textProfiVocabulary));
        assertEquals(profi_situation_activity.class.getName(), open(menu, R.id.textProfiSituation));
        assertEquals(weltevio_pager.class.getName(), open(menu, R.id.textProfiConversation));
        assertEquals(game_multi_activity.class.getName(), open(menu, R.id.textProfiExercise));

        // Tapping the third list row shows "De Patient" as the current word.
        profi_vocabulary_activity vocabulary = start(profi_vocabulary_activity.class);
        ((ListView) vocabulary.findViewById(R.id.listview)).getChildAt(2).performClick();
        assertEquals("De Patient", vocabulary.textCurrent.getText().toString());
        profi_situation_activity situations = start(profi_situation_activity.class);
        ((ListView) situations.findViewById(R.id.listview)).getChildAt(2).performClick();
        assertEquals(2, situations.currentSel);
    }

    @Test
    public void conversationsEndWithTheirScore() {
        weltevio_pager pager = start(weltevio_pager.class);
        ViewPager pages = pager.findViewById(R.id.pager);
        Set<String> firstLines = new HashSet<>();
        // Six pages; each waits two seconds so the page is shown before it is read.
        for (int page = 0; page < 6; page++) {
            idleFor(2000);
            Fragment shown = ((weltevio_pager.PagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem());
            View help = shown.getView().findViewById(R.id.help), validate = shown.getView().findViewById(R.id.btn_validate);
            // On page 1 validate is pressed once before any answer, the single failure counted
            // below.
            if (page == 1) {
                validate.performClick();
                idleFor(1000);
            }
            // Conversation pages are solved by pressing help until the shuffled lines match the
            // right order; other pages get three help presses.
            if (shown instanceof conversation_activity) {
                conversation_activity conversation = (conversation_activity) shown;
                firstLines.add(conversation.rightConversation.get(0)[0]);
                while (!conversation.shuffeledConversation.equals(conversation.rightConversation)) help.performClick();
            } else {
                firstLines.add(((TextView) shown.getView().findViewById(R.id.question1)).getText().toString());
                for (int q = 0; q < 3; q++) help.performClick();
            }
            validate.performClick();
        }
        // Six different first lines mean the pager moved to a new page each round.
        assertEquals(6, firstLines.size());
        assertEquals(1, pager.failuresCount);
        assertTrue(texts(pager.findViewById(R.id.mainLayout)).contains("Excellent!"));
        // One failure still maps to "30" (up to 2 failures do, as DataManagerTest shows), stored
        // in score1 of professional row 1.
        assertEquals("30", profiRow().score1);
        pager.findViewById(R.id.btnHome).performClick();
        assertEquals(menu_profi_activity.class.getName(), started(pager));
        // Going home resets the stored conversation page index to 0.
        assertEquals(0, (int) DataManager.dm().profiConversationPageIndex);
    }

    @Test
    public void mixedQuizEndsWithItsScore() {
        game_multi_activity quiz = start(game_multi_activity.class);
        int pictureRounds = 0;
        // Fifteen rounds, each answered at correctIndex on whichever four views the round shows;
        // isGame1 selects the button set, used in 7 rounds.
        for (int i = 0; i < 15; i++) {
            idleFor(1000);
            if (quiz.isGame1) pictureRounds++;
            click(quiz.isGame1 ? new View[]{quiz.btn1, quiz.btn2, quiz.btn3, quiz.btn4}
                    : new View[]{quiz.viewA, quiz.viewB, quiz.viewC, quiz.viewD}, quiz.correctIndex);
        }
        assertEquals(7, pictureRounds);
        // No failures give "30" in score2, the quiz's round.
        assertEquals("30", profiRow().score2);
        endScreen(quiz, "Excellent!", menu_profi_activity.class);
    }

    @Test
    public void vocabularyShowsAGenderedEntryOfOneWordOrOfThreeWords() {
        // The first two words are edited in memory before the screen starts: one with no space
        // after the apostrophe and one of three words.
        List<Vocabulary> words = DataManager.dm().profis.get(0).lessonVocabulary;
        words.get(0).lux = "D'Spidol";
        words.get(1).lux = "D' Infirmière vum Dag";
        profi_vocabulary_activity vocabulary = start(profi_vocabulary_activity.class);
        ListView list = vocabulary.findViewById(R.id.listview);
        list.getChildAt(0).performClick();
        // Only the single-word entry is compared after trim.
        assertEquals("D'Spidol", vocabulary.textCurrent.getText().toString().trim());
        list.getChildAt(1).performClick();
        assertEquals("D' Infirmière vum Dag", vocabulary.textCurrent.getText().toString());
    }

    /** A finger's tap at the middle of the view, through the window, which drops it while the window takes no touches. */
    static void tap(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // Centre of the view in screen coordinates; DOWN and UP share one time and meta state 0.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void mixedQuizTakesNoTapBeforeTheNextRoundShows() {
        game_multi_activity quiz = start(game_multi_activity.class);
        idleFor(1000);
        View[] options = {quiz.viewA, quiz.viewB, quiz.viewC, quiz.viewD};
        // The first tap answers the round; the second, 900 ms later, arrives before the next round
        // shows, so gamesCount of 2 means only one answer was taken.
        tap(options[quiz.correctIndex]);
        idleFor(900);
        tap(options[quiz.correctIndex]);
        idleFor(2000);
        assertEquals(2, quiz.gamesCount);
    }

    static RatingScore profiRow() {
        // Selection 0 maps to professional row id 1, as ids start at 1.
        return Realm.getDefaultInstance().where(RatingScore.class).findAll().where().equalTo("isProfi", true).equalTo("id", 1).findAll().first();
    }
}
