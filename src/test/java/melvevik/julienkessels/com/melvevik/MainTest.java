/*
 * Checks the home screen: the lesson, game and professional lists, which rows open and which show
 * the Superwall paywall, the newsletter line fed from the Firebase config, and RevenueCat
 * offerings and restore. main() starts the activity and advances the main looper two seconds so
 * its delayed work has run. put() writes one config path and idles so listeners react before the
 * next assertion. open() probes the lock rule for one stored purchase flag at a time, and seen()
 * samples which newsletter entry shows over 30 config changes.
 */
package melvevik.julienkessels.com.melvevik;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.firebase.database.FirebaseDatabase;
import com.revenuecat.purchases.Purchases;
import com.superwall.sdk.Superwall;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import adapters.home_table_adapter;

import cn.pedant.SweetAlert.SweetAlertDialog;
import model.DBManager;
import model.DataManager;
import views.web_view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTest {

    /**
     * Today's entry path uses the day of the month minus one, so the 1st reads ".../0" and the
     * 31st ".../30".
     */
    static final String DAY = "newsletter/config/" + (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1);

    /** Starts main and lets its delayed status check and offerings run. */
    static main_activity main() {
        main_activity main = start(main_activity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return main;
    }

    static void put(String path, Object value) {
        // updateChildren with a slash path changes only that leaf under "config", e.g. put(DAY,
        // "n1") sets config/newsletter/config/<day> without touching other keys.
        FirebaseDatabase.getInstance().getReference().child("config").updateChildren(Collections.singletonMap(path, value));
        idle();
    }

    static View row(main_activity main, int i) {
        ListView list = main.findViewById(R.id.listview);
        // Builds a fresh view for row i, so clicks reach the adapter's listener without a layout
        // pass.
        return list.getAdapter().getView(i, null, list);
    }

    static List<String> paywalls() {
        // Each tap on a locked row adds one presented placement, so its size counts paywalls
        // shown.
        return Superwall.Companion.getInstance().getPresentedPlacements();
    }

    @Test
    public void listsShowRatings_firstRowOpensItsMenu_lockedRowThePaywall() {
        DataManager dm = DataManager.dm();
        // Two rounds with no failures give lesson 0 the top image rating30.
        dm.setScore(0, 1);
        dm.setScore(0, 2);
        main_activity main = main();
        ListView list = main.findViewById(R.id.listview);
        assertEquals(dm.lessons.size(), list.getCount());
        View first = row(main, 0);
        assertTrue(texts(first).contains(dm.lessons.get(0).lessonSubName[0]));
        assertEquals(R.drawable.rating30, shadowOf(((ImageView) first.findViewById(R.id.img_rating)).getDrawable()).getCreatedFromResId());
        first.performClick();
        assertEquals(menu_lesson_activity.class.getName(), started(main));
        // Row 1 is locked for a user with no purchase, so no activity starts and one paywall is
        // shown.
        row(main, 1).performClick();
        assertNull(started(main));
        assertEquals(1, paywalls().size());

        // The games button sets mode 1 and refills the same ListView with the games.
        main.findViewById(R.id.btnGames).performClick();
        assertEquals(1, (int) dm.mode);
        assertEquals(dm.games.size(), list.getCount());
        assertTrue(texts(row(main, 0)).contains(dm.games.get(0).lessonName[0]));
        row(main, 0).performClick();
        assertEquals(menu_game_activity.class.getName(), started(main));
        // Games row 2 is locked, raising the paywall count to 2.
        row(main, 2).performClick();
        assertEquals(2, paywalls().size());
    }

    @Test
    public void newsletterTextFromConfig_tapOpensWebViewOrChristmasGame() {
        main_activity main = main();
        // The day's entry is set, then forced; with no stored language the text shows in French.
        put(DAY, "n1");
        View info = main.findViewById(R.id.infoText);
        put("newsletter/news/n1/force", "1");
        assertEquals("Un nouveau mot chaque jour\n\u25b6\ufe0e en savoir plus \u25c0\ufe0e", texts(info).get(0));
        info.performClick();
        ViewGroup layout = main.findViewById(R.id.mainLayout);
        // The tap adds a web_view as the last child of mainLayout.
        assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof web_view);

        // With the christmas flag set, the same tap opens game 28 in game mode instead.
        put("christmas", "1");
        info.performClick();
        assertEquals(menu_game_activity.class.getName(), started(main));
        assertEquals(28, (int) DataManager.dm().selection);
        assertEquals(1, (int) DataManager.dm().mode);
    }

    @Test
    public void unpaid_startLoadsOfferings_restoreFails_professionalShowsThePaywall() {
        main_activity main = main();
        // An unpaid start loads three offering packages and leaves the subscription inactive.
        assertEquals(3, DBManager.dbm().packages.size());
        assertFalse(DBManager.dbm()._isSubActive);
        // Restoring with no entitlement ends in an error dialog carrying the store's message.
        main.rcRestore();
        idle();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, dialog.getAlertType());
        assertEquals("No active subscription found.", dialog.getContentText());

        // For an unpaid user the professional button shows the paywall and leaves mode at 0.
        main.findViewById(R.id.btnProfi).performClick();
        assertEquals(1, paywalls().size());
        assertEquals(0, (int) DataManager.dm().mode);
    }

    @Test
    public void paid_everyRowOpens_professionalListShows() {
        // The entitlement is active before start, so the start marks the subscription active.
        Purchases.setTestEntitlementActive(true);
        main_activity main = main();
        assertTrue(DBManager.dbm()._isSubActive);
        // The last lesson row, locked without a purchase, opens here.
        row(main, DataManager.dm().lessons.size() - 1).performClick();
        assertEquals(menu_lesson_activity.class.getName(), started(main));

        main.findViewById(R.id.btnProfi).performClick();
        assertEquals(2, (int) DataManager.dm().mode);
        assertEquals(DataManager.dm().profis.size(), ((ListView) main.findViewById(R.id.listview)).getCount());
        // Row 1 of the professional list sets selection 1 and opens its menu; no paywall appears
        // anywhere in this test.
        row(main, 1).performClick();
        assertEquals(menu_profi_activity.class.getName(), started(main));
        assertEquals(1, (int) DataManager.dm().selection);
        assertTrue(paywalls().isEmpty());
    }

    /** Rows 1,2,14,15,30,31 of the lessons, then rows 1,2 of the professional list: x = open. */
    static String open(home_table_adapter a, String flag) {
        DataManager dm = DataManager.dm();
        // The flag is on only while the rows are probed, then turned off with mode reset to 0, so
        // each call starts from the same state.
        dm.sharedPut.putBoolean(flag, true).commit();
        StringBuilder s = new StringBuilder();
        // -1 is only a marker: it switches to professional mode (2) between the lesson rows and
        // the two professional rows and adds no character, so the result has 8 characters.
        for (int n : new int[]{1, 2, 14, 15, 30, 31, -1, 1, 2}) {
            if (n < 0) dm.setMode(2);
            else s.append(a.isOpen(n) ? 'x' : '.');
        }
        dm.setMode(0);
        dm.sharedPut.putBoolean(flag, false).commit();
        return s.toString();
    }

    @Test
    public void homeListLockRule() {
        // The adapter is built on a started main and used only through isOpen.
        home_table_adapter a = new home_table_adapter(start(main_activity.class));
        // With no purchase only lesson row 1 and professional row 1 are open.
        assertEquals("x.....x.", open(a, "none"));
        assertEquals("xxxxxxxx", open(a, "hasFullVersion"));
        // The lessons-1-30-with-professional flag opens every probed row except lesson 31.
        assertEquals("xxxxx.xx", open(a, "aurelux_v2_lessons_1_30_profi"));
        // The 15-30 flag opens rows 15 and 30 besides free row 1; rows 2, 14 and 31 stay closed.
        assertEquals("x..xx.xx", open(a, "aurelux_v2_lessons_15_30_profi"));
        assertEquals("xxxx..x.", open(a, "melvevik_v2_lessons_1_15"));
        assertEquals("x.....xx", open(a, "melvevik_v2_profi"));
        // An active subscription opens every probed row even with no flag.
        DBManager.dbm()._isSubActive = true;
        assertEquals("xxxxxxxx", open(a, "none"));
    }

    /**
     * Maps each German entry title to the id its stored URL must contain.
     */
    static final Map<String, String> ENTRY = Map.of("Jeden Tag ein neues Wort", "n1", "Danke f\u00fcr dein Abo!", "forsubs",
            "Dein Abo wartet auf dich", "recall", "Alle Lektionen im Abo", "pub");

    /** The first lines the info text shows over 30 config changes; the stored URL is the shown entry's. */
    static Set<String> seen(View info) {
        Set<String> out = new HashSet<>();
        for (int i = 0; i < 30; i++) {
            // A new value of x each round causes a config change, which makes the info text choose
            // an entry again.
            put("x", i);
            String shown = texts(info).get(0).split("\n")[0];
            out.add(shown);
            // Whatever entry is shown, its URL is the one stored under newsletter_url.
            assertEquals("https://example.org/" + ENTRY.get(shown) + "/de", DataManager.dm().sharedGet.getString("newsletter_url", null));
        }
        return out;
    }

    @Test
    public void newsletterEntryChoice() {
        main_activity main = main();
        View info = main.findViewById(R.id.infoText);
        // German text, a past subscription and an active one; the cases below drop these one at a
        // time.
        DataManager.dm().sharedPut.putString("language", "de").putBoolean("wasSub", true).commit();
        DBManager.dbm()._isSubActive = true;
        put(DAY, "n1");
        put("newsletter/news/n1/force", "1");
        // A forced day entry is the only one shown across all 30 changes.
        assertEquals(Collections.singleton("Jeden Tag ein neues Wort"), seen(info));
        assertEquals("Jeden Tag ein neues Wort\n\u25b6\ufe0e erfahre mehr \u25c0\ufe0e", texts(info).get(0));

        put("newsletter/news/n1/force", "0");
        // Unforced, an active subscriber gets either the day's word or the thank-you entry, and
        // both appear within 30 changes.
        assertEquals(new HashSet<>(Arrays.asList("Jeden Tag ein neues Wort", "Danke f\u00fcr dein Abo!")), seen(info));
        DBManager.dbm()._isSubActive = false;
        // A lapsed subscriber who was subscribed gets the recall entry in place of the thank-you.
        assertEquals(new HashSet<>(Arrays.asList("Jeden Tag ein neues Wort", "Dein Abo wartet auf dich")), seen(info));
        DataManager.dm().sharedPut.putBoolean("wasSub", false).commit();
        // A user who never subscribed gets the subscription ad instead.
        assertEquals(new HashSet<>(Arrays.asList("Jeden Tag ein neues Wort", "Alle Lektionen im Abo")), seen(info));

        // n2 is forced before it becomes the day's entry; tapping it then adds no view to
        // mainLayout.
        put("newsletter/news/n2/force", "1");
        put(DAY, "n2");
        ViewGroup layout = main.findViewById(R.id.mainLayout);
        int views = layout.getChildCount();
        info.performClick();
        assertEquals(views, layout.getChildCount());
    }
}
