/*
 * Launches the splash twice: a first launch opens the intro, clears the first-launch flag and
 * stores French, and the later launch opens main.
 */
package melvevik.julienkessels.com.melvevik;

import android.app.Activity;

import org.junit.Test;

import model.DataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class StartTest extends AppTest {

    /** Waits for the splash's delay, then returns the activity it started. */
    private static String afterSplash() throws InterruptedException {
        Activity splash = start(splash.class);
        String next = null;
        // Polls up to 40 times with 100 ms real sleeps, about four seconds, running the looper
        // each time; returns null if nothing started.
        for (int i = 0; next == null && i < 40; i++) {
            Thread.sleep(100);
            idle();
            next = started(splash);
        }
        return next;
    }

    @Test
    public void firstLaunchSetsUpAndOpensTheIntro_laterLaunchesOpenMain() throws Exception {
        assertEquals("intro.intro_pager_activity", afterSplash());
        assertFalse(DataManager.dm().sharedGet.getBoolean("isFirstLaunch022", true));
        assertEquals("fr", DataManager.dm().sharedGet.getString("language", null));

        assertEquals(main_activity.class.getName(), afterSplash());
    }
}
