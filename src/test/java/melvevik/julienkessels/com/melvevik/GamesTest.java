/*
 * Plays the games menu and three games end to end in game mode with selection 0, with animator
 * durations scaled to zero. Each game test reads the right answers from the activity's fields and
 * moves the main looper's clock past the games' delays between clicks. It then checks the score
 * saved in Realm for game row 1, and the end screen's text, Home and Restart buttons. Both the
 * expected words and the expected scores depend on the setup in gameMode.
 */
package melvevik.julienkessels.com.melvevik;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;

import io.realm.Realm;
import model.DataManager;
import model.RatingScore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GamesTest extends AppTest {

    static void idleFor(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Clicks the menu row holding the given text view (the row carries the XML onClick). */
    static String open(Activity menu, int text) {
        ((View) menu.findViewById(text).getParent()).performClick();
        // getNextStartedActivity removes the intent it returns, so each call reports only what its
        // own click started.
        return started(menu);
    }

    static void click(View[] views, int tag) {
        // Tags are compared as strings, and every view passed in must carry a tag or equals is
        // called on null.
        for (View v : views) if (v.getTag().equals(String.valueOf(tag))) v.performClick();
    }

    /** The end screen shows the text, Home opens the menu, Restart starts the game again. */
    static void endScreen(Activity game, String text, Class<?> menu) {
        assertTrue(texts(game.findViewById(R.id.mainLayout)).contains(text));
        game.findViewById(R.id.btnHome).performClick();
        assertEquals(menu.getName(), started(game));
        game.findViewById(R.id.btnRestart).performClick();
        // Restart removes the end screen, so the button is no longer found.
        assertTrue(game.findViewById(R.id.btnRestart) == null);
    }

    static RatingScore gameRow() {
        // Row for the entry that is neither a lesson nor profi and has id 1, where the three game
        // scores are read.
        return Realm.getDefaultInstance().where(RatingScore.class).findAll().where().equalTo("isLesson", false)
                .equalTo("isProfi", false).equalTo("id", 1).findAll().first();
    }

    /** Animations off, as in the device setting: the end screen's confetti would never stop. */
    static void animationsOff() {
        ValueAnimator.setDurationScale(0);
    }

    @Before
    public void gameMode() {
        animationsOff();
        // The expected words below, such as D' Kaz, come from this mode and selection.
        DataManager.dm().setMode(1);
        DataManager.dm().selection = 0;
    }

    @Test
    public void menuOpensTheGames_picturesGameEndsWithItsScore() {
        menu_game_activity menu = start(menu_game_activity.class);
        assertEquals(game_vocabulary_activity.class.getName(), open(menu, R.id.textGamesVocabulary));
        assertEquals(game_1_activity.class.getName(), open(menu, R.id.textGamesGame1));
        assertEquals(game_2_activity.class.getName(), open(menu, R.id.textGamesGame2));
        assertEquals(game_3_activity.class.getName(), open(menu, R.id.textGamesGame3));

        game_vocabulary_activity vocabulary = start(game_vocabulary_activity.class);
        ((ListView) vocabulary.findViewById(R.id.listview)).getChildAt(1).performClick();
        // Clicking the second list row puts its word in the current-word field.
        assertEquals("D' Kaz", vocabulary.textCurrent.getText().toString());

        game_1_activity g1 = start(game_1_activity.class);
        // Waits for the first question to appear before clicking.
        idleFor(700);
        View[] pictures = {g1.btn1, g1.btn2, g1.btn3, g1.btn4};
        // Three wrong answers first: (correctIndex + 1) % 4 always names another picture, e.g.
        // index 3 gives 0.
        for (int i = 0; i < 3; i++) click(pictures, (g1.correctIndex + 1) % 4);
        // Fifteen right answers, one second apart so each new question is ready; with the three
        // mistakes the test expects score1 to be 25.
        for (int i = 0; i < 15; i++) {
            idleFor(1000);
            click(pictures, g1.correctIndex);
        }
        assertEquals("25", gameRow().score1);
        endScreen(g1, "Gutt gemaach!", menu_game_activity.class);
        menu = start(menu_game_activity.class);
        // The menu reloads the stored score and shows the matching rating image.
        assertEquals(R.drawable.rating25, shadowOf(((ImageView) menu.findViewById(R.id.ratingGamesGame1)
                .findViewById(R.id.img_rating)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void spellingGameEndsWithItsScore() {
        game_2_activity g2 = start(game_2_activity.class);
        ViewGroup tiles = g2.findViewById(R.id.bottomLayout);
        for (int round = 0; round < 10; round++) {
            idleFor(1500);
            for (char letter : g2.myWord.toCharArray()) {
                for (int i = 0; i < tiles.getChildCount(); i++) {
                    View tile = tiles.getChildAt(i);
                    // equals(0) compares with an Integer, so only tiles whose tag is the number 0
                    // match; the break takes one tile per letter.
                    if (tile instanceof TextView && tile.getTag().equals(0) && ((TextView) tile).getText().toString().equals("" + letter)) {
                        tile.performClick();
                        break;
                    }
                }
            }
        }
        assertEquals("30", gameRow().score2);
        endScreen(g2, "Excellent!", menu_game_activity.class);
    }

    @Test
    public void memoryGameEndsWithItsScore() throws Exception {
        game_3_activity g3 = start(game_3_activity.class);
        // correctIndex is read by reflection and re-read on every click, since it changes with
        // each question.
        Field answer = game_3_activity.class.getDeclaredField("correctIndex");
        answer.setAccessible(true);
        View[] backs = {g3.btn11, g3.btn22, g3.btn33, g3.btn44};
        // Nine rounds end the game; each asks three cards, the fourth turns by itself.
        for (int round = 0; round < 9; round++) {
            // Waits 5 s before each round and 2 s after each click so the game's delayed steps
            // run.
            idleFor(5000);
            for (int word = 0; word < 3; word++) {
                backs[answer.getInt(g3)].performClick();
                idleFor(2000);
            }
        }
        // The test expects nine rounds of right answers to store 30 for this game.
        assertEquals("30", gameRow().score3);
        endScreen(g3, "Excellent!", menu_game_activity.class);
    }
}
