/*
 * Drives the lesson menu and the lesson vocabulary screen under Robolectric, with lesson 3 chosen
 * in the shared DataManager. The first test stores two round scores and checks the rating images,
 * each localized label and the screen its row starts. The second reads every list row, picks one
 * word, then steps with the arrow buttons and checks the shown word, its coloured first letter and
 * its background.
 */
package melvevik.julienkessels.com.melvevik;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.DataManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LessonMenuTest extends AppTest {

    /**
     * Gives the resource id the ImageView's drawable was created from, so a shown picture can be
     * compared with an R.drawable constant.
     */
    private static int image(View v) {
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void menuShowsTheLessonRatingsAndOpensItsThreeParts() {
        DataManager dm = DataManager.dm();
        dm.selection = 3;
        // Scores are stored before the menu starts so it reads them when built: no failures on
        // round 1 shows as rating30, and 9 failures on round 2 as rating15.
        dm.setScore(0, 1);
        dm.setScore(9, 2);
        menu_lesson_activity menu = start(menu_lesson_activity.class);
        assertEquals(R.drawable.rating30, image(menu.findViewById(R.id.ratingLessonTheory).findViewById(R.id.img_rating)));
        assertEquals(R.drawable.rating15, image(menu.findViewById(R.id.ratingLessonExo).findViewById(R.id.img_rating)));
        int[] ids = {R.id.textLessonVocabulary, R.id.textLessonTheory, R.id.textLessonExo};
        // started returns a class name, so each target is compared as a string.
        String[] targets = {lesson_vocabulary_activity.class.getName(), "theorie.theorie_pager", "weltevio.weltevio_pager"};
        String[] keys = {"id_vocabulaire", "id_cours_theorique", "id_exercices_theoriques"};
        // Index i ties a label id to its text key and the screen its row opens; the click goes to
        // the label's parent view, not the TextView itself.
        for (int i = 0; i < 3; i++) {
            assertEquals(dm.getInternationalText(keys[i]), ((TextView) menu.findViewById(ids[i])).getText().toString());
            ((View) menu.findViewById(ids[i]).getParent()).performClick();
            assertEquals(targets[i], started(menu));
        }
    }

    @Test
    public void vocabularyListShowsTheLessonWords_tapAndArrowsShowOne() {
        DataManager.dm().selection = 3;
        lesson_vocabulary_activity a = start(lesson_vocabulary_activity.class);
        ListView list = a.findViewById(R.id.listview);
        List<String> words = new ArrayList<>();
        // Each row view is built fresh through the adapter, so every row is read even if the
        // ListView has not laid it out.
        for (int i = 0; i < list.getCount(); i++) words.addAll(texts(list.getAdapter().getView(i, null, list)));
        assertEquals(Arrays.asList("De Papp", "D' Mamm", "De Brudder", "D' Schwëster"), words);
        list.getChildAt(1).performClick();
        assertEquals(1, a.currentSel);
        assertEquals("D' Mamm", a.textCurrent.getText().toString());
        // The first character must carry a ForegroundColorSpan of this exact colour.
        assertEquals(0xffd6080d, ((Spanned) a.textCurrent.getText()).getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(R.drawable.background_f, image(a.imgCurrent_bg));
        a.findViewById(R.id.next).performClick();
        assertEquals("De Brudder", a.textCurrent.getText().toString());
        assertEquals(R.drawable.background_m, image(a.imgCurrent_bg));
        // Three presses from index 2 reach 1 and then 0; the third leaves the selection at 0, so
        // "before" stops at the first word.
        a.findViewById(R.id.before).performClick();
        a.findViewById(R.id.before).performClick();
        a.findViewById(R.id.before).performClick();
        assertEquals(0, a.currentSel);
        assertEquals("De Papp", a.textCurrent.getText().toString());
    }
}
