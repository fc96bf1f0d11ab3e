/*
 * Exercises theorie_pager under Robolectric: the help text shown only on the first start, the
 * slide count per selection, the text each slide shows, and the lesson's score1 that moving
 * through slides writes to Realm. lesson(id) reads that stored RatingScore back, so each test
 * drives the pager and then checks the database. DataManager.dm().selection picks the lesson
 * before start(), and later tests cover rotation and one slide's text.
 */
package theorie;

import androidx.viewpager.widget.ViewPager;

import melvevik.julienkessels.com.melvevik.AppTest;
import melvevik.julienkessels.com.melvevik.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.realm.Realm;
import model.DataManager;
import model.RatingScore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TheoriePagerTest extends AppTest {

    /**
     * Narrows all RatingScore rows to lesson rows with this id; first() throws when no row
     * matches, so a missing lesson fails loudly.
     */
    static RatingScore lesson(int id) {
        return Realm.getDefaultInstance().where(RatingScore.class).findAll().where().equalTo("isLesson", true)
                .findAll().where().equalTo("id", id).findAll().first();
    }

    @Test
    public void firstLessonShowsHelp_swipingThroughALessonShowsItsTextsAndStoresTheScore() {
        DataManager dm = DataManager.dm();
        String help = dm.getInternationalText("id_help_lecons");
        theorie_pager first = start(theorie_pager.class);
        // With the default selection the pager holds 12 fragments. The help text shows, and
        // isFirstLesson is cleared, so the second start below shows no help.
        assertEquals(12, first.mFragments.size());
        assertTrue(texts(first.findViewById(R.id.mainLayout)).contains(help));
        assertFalse(dm.sharedGet.getBoolean("isFirstLesson", true));

        // Selection 2 is the lesson whose row has id 3, with 7 slides and an unchanged score1 of
        // "00".
        dm.selection = 2;
        theorie_pager p = start(theorie_pager.class);
        assertFalse(texts(p.findViewById(R.id.mainLayout)).contains(help));
        ViewPager pager = p.findViewById(R.id.pager);
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals("00", lesson(3).score1);
        for (int i = 0; i < 7; i++) {
            pager.setCurrentItem(i);
            idle();
            // Slide 0 shows the intro text and slide i the key id_lecon3_(i+1)a; for example,
            // slide 1 shows id_lecon3_2a.
            assertTrue(texts(p.mFragments.get(i).getView()).contains(dm.getInternationalText(i == 0 ? "id_lecon3_intro" : "id_lecon3_" + (i + 1) + "a")));
        }
        assertEquals("30", lesson(3).score1);
    }

    /** Slide i of n scores (int) (6 - 6 (i+1) / n), stored as a theory score (seconds rule of setScore), never lowered. */
    @Test
    public void scorePerSlide() {
        theorie_pager p = start(theorie_pager.class);
        StringBuilder scores = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            // Scores each slide in turn. Lesson 1's score1 reads 20 after slides 0 and 1, 25 after
            // slides 2 to 5, then 30.
            p.incScore(p.mFragments.get(i));
            scores.append(lesson(1).score1).append(' ');
        }
        assertEquals("20 20 25 25 25 25 30 30 30 30 30 30 ", scores.toString());
        // Scoring slide 0 again leaves "30", so the score is not lowered, and score2 stays "00".
        p.incScore(p.mFragments.get(0));
        assertEquals("30", lesson(1).score1);
        assertEquals("00", lesson(1).score2);
    }

    /** Rotation rebuilds the pages from their saved state: the restored page scores as itself, and back leaves. */
    @Test
    public void aPageRestoredAfterRotationScoresAsItself() {
        ActivityController<theorie_pager> c = Robolectric.buildActivity(theorie_pager.class).setup();
        idle();
        ((ViewPager) c.get().findViewById(R.id.pager)).setCurrentItem(2);
        idle();
        // Destroys and rebuilds the activity as a configuration change does, so the pages come
        // back from saved state.
        c.recreate();
        idle();
        theorie_pager p = c.get();
        // The restored page on slide 2 sets currentSlide itself, and one back press then finishes
        // the screen.
        assertEquals(2, p.currentSlide);
        p.onBackPressed();
        assertTrue(p.isFinishing());
    }

    @Test
    public void neuterPossessivesShowWhole() {
        // Selection 13, slide 5: the text "eist Kand" must appear whole in that slide's view.
        DataManager.dm().selection = 13;
        theorie_pager p = start(theorie_pager.class);
        ((ViewPager) p.findViewById(R.id.pager)).setCurrentItem(5);
        idle();
        assertTrue(texts(p.mFragments.get(5).getView()).contains("eist Kand"));
    }
}
