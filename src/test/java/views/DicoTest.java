/*
 * Drives the dictionary views of main_activity: opening the search view from its button, searching
 * in both directions by typing and tapping the search icon with a real touch, ranking results,
 * opening an entry and playing its word's sound through shadowed MediaPlayers. open() must run
 * before search() or the entry helpers, since it sets main and layout, which they read. Each
 * opened view is taken as the newest child of the main layout. haus() gives the word's sound URL a
 * 500 ms prepare delay and records every player made, so the audio tests can step the looper's
 * clock and check player states.
 */
package views;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import melvevik.julienkessels.com.melvevik.AppTest;
import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.main_activity;
import model.DataManager;
import model.DicoTranslation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DicoTest extends AppTest {

    /**
     * Set by open(), or directly by the local dictionary test; search() dispatches its touches
     * through it.
     */
    private main_activity main;
    private RelativeLayout layout;

    /**
     * Assumes the dictionary button adds its view as the last child of mainLayout, which is then
     * cast to dico_view_bis.
     */
    private dico_view_bis open() {
        main = start(main_activity.class);
        layout = main.findViewById(R.id.mainLayout);
        main.findViewById(R.id.btnDico).performClick();
        idle();
        return (dico_view_bis) layout.getChildAt(layout.getChildCount() - 1);
    }

    /** Types the word and taps the search icon at its place on the screen, through the window. */
    private List<String> search(dico_view_bis dico, String word) {
        dico.editText.setText(word);
        int[] at = new int[2];
        dico.editText.getLocationInWindow(at);
        // Index 2 of getCompoundDrawables is the right-hand drawable. x is its centre: the window
        // left plus the width, minus the right padding, minus half the icon width. For a view at 0
        // with width 300, padding 10 and a 40 px icon, x = 300 - 10 - 20 = 270.
        float x = at[0] + dico.editText.getWidth() - dico.editText.getPaddingRight() - dico.editText.getCompoundDrawables()[2].getBounds().width() / 2f;
        float y = at[1] + dico.editText.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down then an up at one point, sent through the activity, so the edit text's own touch
        // handling decides the icon was tapped.
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        ListAdapter rows = dico.listview.getAdapter();
        List<String> out = new ArrayList<>();
        // Each row is rendered and its texts are joined with "|", e.g. "Hond|chien".
        for (int i = 0; i < rows.getCount(); i++) out.add(String.join("|", texts(rows.getView(i, null, dico.listview))));
        return out;
    }

    @Test
    public void searchBothDirectionsAndOpenAnEntry() {
        dico_view_bis dico = open();
        // The default mode searches the right-hand word, regardless of case: "Chien" finds chien.
        assertEquals(List.of("Hond|chien"), search(dico, "Chien"));
        // btnMode2 switches to the left-hand word, so "Haus" now matches.
        dico.btnMode2.performClick();
        assertEquals(List.of("Haus|maison"), search(dico, "Haus"));
        // Clicking the rendered row opens the entry view as the newest child. It must show the
        // word, its translation, an example sentence and the further fields listed.
        dico.listview.getAdapter().getView(0, null, dico.listview).performClick();
        List<String> shown = texts(layout.getChildAt(layout.getChildCount() - 1));
        assertTrue(shown.toString(), shown.containsAll(List.of("Haus", "maison", "D'Haus ass grouss.", "n", "Haiser")));
    }

    @Test
    public void theLocalDictionaryListsTheEntriesItFinds() {
        main = start(main_activity.class);
        // Replaces the entries with two known ones, and calls search() directly, with no touch
        // event.
        DataManager.dm().dicoTranslations = new ArrayList<>(List.of(new DicoTranslation("Hond", "chien", "Hund", "dog", "cão"), new DicoTranslation("Kaz", "chat", "Katze", "cat", "gato")));
        dico_view dico = new dico_view(main);
        dico.editText.setText("chien");
        dico.search();
        ListAdapter rows = dico.listview.getAdapter();
        assertEquals(1, rows.getCount());
        assertEquals(List.of("Hond", "chien"), texts(rows.getView(0, null, dico.listview)));
    }

    /** Opens the entry "Haus" and lets its word's sound take 500 ms to prepare; collects the players made. */
    private dico_view_explanation haus(List<MediaPlayer> players) {
        dico_view_bis dico = open();
        dico.btnMode2.performClick();
        search(dico, "Haus");
        dico.listview.getAdapter().getView(0, null, dico.listview).performClick();
        // MediaInfo(1000, 500) is a 1000 ms duration and a 500 ms prepare delay, so a player on
        // this source prepares only once the looper's clock has moved 500 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://dictionary-audio.example/audio/haus.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 500));
        // Every MediaPlayer created from here on is added to the list, in creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return (dico_view_explanation) layout.getChildAt(layout.getChildCount() - 1);
    }

    @Test
    public void playTapReturnsAtOnceAndTheWordPlaysWhenPrepared() {
        List<MediaPlayer> players = new ArrayList<>();
        dico_view_explanation entry = haus(players);
        long before = SystemClock.uptimeMillis();
        entry.btnPlay.performClick();
        // The clock has not moved, so the click did not block waiting for preparation.
        assertEquals(before, SystemClock.uptimeMillis());
        // After 500 ms of looper time the prepare completes, and the first player must be playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
    }

    @Test
    public void playTapReleasesThePlayerOfTheTapBefore() {
        List<MediaPlayer> players = new ArrayList<>();
        dico_view_explanation entry = haus(players);
        entry.btnPlay.performClick();
        entry.btnPlay.performClick();
        // Each tap makes a new player, and the first one must be released (END) when the second
        // tap comes.
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    @Test
    public void resultsAreRankedByDistanceWithoutTheBracketedPart() {
        dico_view_bis dico = open();
        // Both right-hand words contain "ch"; the closer "chat" ranks before "chien".
        assertEquals(List.of("Kaz|chat", "Hond|chien"), search(dico, "ch"));
        // The default mode does not look at the left-hand words, so "Hond" finds nothing.
        assertEquals(List.of(), search(dico, "Hond"));
        dico.btnMode2.performClick();
        assertEquals(List.of("Hond|chien"), search(dico, "hond"));
        // The bracketed part is dropped and case is ignored, so "HAUS (n)" gives 0. "Hausaufgabe
        // (f)" gives 7, the length of the extra "aufgabe".
        assertEquals(0, dico_view_bis.distance("HAUS (n)", "haus"));
        assertEquals(7, dico_view_bis.distance("Hausaufgabe (f)", "haus"));
    }
}
