package melvevik.julienkessels.com.melvevik;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.revenuecat.purchases.Purchases;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests. Robolectric builds a new MyApplication for every test, but keeps the
 * classes, so the app's singletons (and the database stand-in's tree) are cleared before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Android starts the providers of the merged manifest; Robolectric leaves that to the host. */
    @Before
    public void startProviders() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "melvevik.julienkessels.com.melvevik.lifecycle-process");
    }

    @Before
    public void clearSingletons() throws Exception {
        // Each singleton's static instance is reset, so no state from the previous test's
        // application carries over.
        clear("model.DataManager", "instance");
        clear("model.DBManager", "instance");
        clear("model.SoundPlayer", "instance");
        clear("model.NotificationCenter", "instance");
        clear("com.google.firebase.database.Tree", "root");
        // loaded is a boolean, so clear() sets it to false rather than null.
        clear("com.google.firebase.database.Tree", "loaded");
        // The listener list is emptied in place, not nulled as clear() would do.
        Field listeners = Class.forName("com.google.firebase.database.Tree").getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(null)).clear();
    }

    @After
    public void unpaid() {
        // The test entitlement is reset after each test, so a purchase does not carry into the
        // next one.
        Purchases.setTestEntitlementActive(false);
    }

    private static void clear(String type, String name) throws Exception {
        Field field = Class.forName(type).getDeclaredField(name);
        field.setAccessible(true);
        // A primitive field cannot take null. Booleans get false, and any other primitive would
        // make set() throw IllegalArgumentException.
        field.set(null, field.getType() == boolean.class ? (Object) false : null);
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates, starts and resumes an activity, as a start from the intent does. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start and resume and makes the activity visible; idle() then runs
        // what those steps posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /** The activity that the given one started last, or null. */
    protected static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the one
        // after it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The texts that a view and its visible children show. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
