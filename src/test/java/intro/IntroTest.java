/*
 * Drives the intro pager from the language choice to the main screen, and checks that an early
 * visibility hint does not crash. Helpers click each page's next button and run the main looper,
 * so page changes and database callbacks finish before each assertion. The notification request is
 * answered with a denial, and the stored answer is read back from the database.
 */
package intro;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import melvevik.julienkessels.com.melvevik.AppTest;
import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.main_activity;
import model.DBManager;
import model.DataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IntroTest extends AppTest {

    @Test
    public void languageVideoNotificationPermissionThenMain() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        intro_pager_activity intro = start(intro_pager_activity.class);
        ViewPager pager = intro.findViewById(R.id.pager);
        // Picking German stores the language and relabels the first page, which the next assertion
        // reads.
        page(intro, 0).findViewById(R.id.btn_germany).performClick();
        assertEquals("de", DataManager.dm().sharedGet.getString("language", null));
        assertTrue(texts(page(intro, 0)).contains("Wähle deine Sprache"));
        assertEquals(1, next(pager));
        assertTrue(texts(page(intro, 1)).contains("Lerne Luxemburgisch!"));
        assertTrue(shadowOf((VideoView) page(intro, 1).findViewById(R.id.videoview)).getVideoURIString().endsWith("/" + R.raw.fox));
        assertEquals(2, next(pager));
        // A second click stays on page 2 until the permission request is answered.
        assertEquals(2, next(pager));
        ShadowActivity.PermissionsRequest asked = shadowOf(intro).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        // Robolectric records the system permission screen as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(intro).getNextStartedActivity().getAction());
        // Replies with a denial as the user would; the pager then moves to page 3 and the refusal
        // is written under the user's id.
        intro.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(3, pager.getCurrentItem());
        assertEquals("not authorized", db("users/" + DBManager.dbm().userID + "/hasAuthorizedNotifications"));
        next(pager);
        assertEquals(main_activity.class.getName(), started(intro));
    }

    @Test
    public void lastPageMarkedVisibleBeforeItsViewIsBuilt() {
        // Passes if nothing is thrown when the hint reaches a fragment that was never attached and
        // has no view.
        new intro_4_activity().setUserVisibleHint(true);
    }

    private static View page(intro_pager_activity intro, int i) {
        // Finds pages by the tag FragmentPagerAdapter gives them, android:switcher:<pager
        // id>:<position>, so only pages the adapter has already created are found.
        return intro.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getView();
    }

    private static int next(ViewPager pager) {
        page((intro_pager_activity) pager.getContext(), pager.getCurrentItem()).findViewById(R.id.btn_next).performClick();
        // Moves the clock one second so delayed page changes run before the position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return pager.getCurrentItem();
    }

    private static Object db(String path) {
        // The one-element array lets the listener store the value; it stays null if the listener
        // has not fired once idle() returns.
        Object[] out = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) { out[0] = s.getValue(); }
            public void onCancelled(DatabaseError e) { }
        });
        idle();
        return out[0];
    }
}
