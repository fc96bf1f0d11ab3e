package start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import melvevik.julienkessels.com.melvevik.splash;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: hosts the app in Robolectric as Android would. The Application named in the manifest
 * is created by Robolectric, then the manifest's provider and the launcher activity (splash); the main looper runs, and each
 * activity that the app starts is created in turn. Prints the texts each screen shows. It is run
 * twice, as a first launch and as a later one. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        launch("first launch");
        launch("later launch");
    }

    private void launch(String title) throws Exception {
        System.out.println("== " + title);
        // Registers the lifecycle provider under its manifest authority before the splash, as a
        // device would at process start.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "melvevik.julienkessels.com.melvevik.lifecycle-process");
        Activity activity = Robolectric.buildActivity(splash.class).setup().get();
        // Follows at most three hand-offs from one screen to the next.
        for (int screens = 0; screens < 3; screens++) {
            Intent next = null;
            // Waits up to 30 × 100 ms of real time for the current screen to start another, idling
            // the looper on each try.
            for (int waited = 0; next == null && waited < 30; waited++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) Thread.sleep(100);
            }
            // A screen that starts nothing ends the launch.
            if (next == null) break;
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The next activity is built with the started intent, so its extras arrive as on a
            // device.
            activity = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("-- " + type.getSimpleName());
            print(activity.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // A hidden view and all its children are skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
