/*
 * Checks the header bar shared by the screens. Its back button leads to the menu that fits the
 * screen and DataManager's mode, or finishes the screen. Its submenu button adds a sub_horizontal
 * bar on top, whose buttons open settings or chat and toggle sound. The sound icon is swapped
 * through a two-layer transition, and soundIcon() reads which layer is drawn once the fade has
 * run.
 */
package views;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import melvevik.julienkessels.com.melvevik.*;
import model.DataManager;
import model.SoundPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HeaderTest extends AppTest {

    private static header head(Activity screen) {
        return screen.findViewById(R.id.actualHeader);
    }

    /**
     * Clicks back and returns what started() reports for the screen, which the tests compare with
     * activity class names.
     */
    private static String back(Activity screen) {
        head(screen).btnBack.performClick();
        return started(screen);
    }

    /**
     * The opened bar is the last child of topLayout.
     */
    private static sub_horizontal submenu(Activity screen) {
        head(screen).btnSubmenu.performClick();
        ViewGroup top = screen.findViewById(R.id.topLayout);
        return (sub_horizontal) top.getChildAt(top.getChildCount() - 1);
    }

    /** The resource of the sound icon that the bar shows once its fade has run. */
    private static int soundIcon(sub_horizontal sub) {
        List<Bitmap> drawn = new ArrayList<>();
        // A Canvas that only records the bitmaps passed to this drawBitmap overload.
        Canvas canvas = new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                drawn.add(bitmap);
            }
        };
        // The first draw starts the transition's clock. After 600 ms of looper time the second
        // draw shows the settled state.
        sub.transition.draw(canvas);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        drawn.clear();
        sub.transition.draw(canvas);
        for (int i = 0; i < 2; i++) {
            // Matches the first bitmap drawn against the two layers and returns that layer's
            // resource id. It returns 0 when neither layer matches.
            if (((BitmapDrawable) sub.transition.getDrawable(i)).getBitmap() == drawn.get(0)) return shadowOf(sub.transition.getDrawable(i)).getCreatedFromResId();
        }
        return 0;
    }

    @Test
    public void soundIconFollowsTheSoundOverTwoTaps() {
        sub_horizontal sub = submenu(start(menu_game_activity.class));
        // Sound starts on; one tap shows the off icon, and a second tap shows the on icon again.
        assertTrue(SoundPlayer.player().isSoundOn);
        sub.btnSound.performClick();
        assertEquals(R.drawable.icon_sound_off, soundIcon(sub));
        sub.btnSound.performClick();
        assertEquals(R.drawable.icon_sound_on, soundIcon(sub));
    }

    @Test
    public void backGoesWhereTheTagSays() {
        // Back from the lesson menu opens main_activity. In mode 1 the game vocabulary screen goes
        // back to the game menu, and in mode 2 the profi screen to the profi menu.
        assertEquals(main_activity.class.getName(), back(start(menu_lesson_activity.class)));
        DataManager.dm().setMode(1);
        assertEquals(menu_game_activity.class.getName(), back(start(game_vocabulary_activity.class)));
        DataManager.dm().setMode(2);
        assertEquals(menu_profi_activity.class.getName(), back(start(profi_vocabulary_activity.class)));
        // Credits opens nothing on back; the screen finishes instead.
        credits_activity credits = start(credits_activity.class);
        back(credits);
        assertTrue(credits.isFinishing());
    }

    @Test
    public void submenuShortcutsAndToggle() {
        menu_game_activity menu = start(menu_game_activity.class);
        sub_horizontal sub = submenu(menu);
        sub.btnSettings.performClick();
        assertEquals(settings_activity.class.getName(), started(menu));
        sub.btnChat.performClick();
        assertEquals(chat_activity.class.getName(), started(menu));
        boolean sound = SoundPlayer.player().isSoundOn;
        sub.btnSound.performClick();
        assertEquals(!sound, SoundPlayer.player().isSoundOn);
        // A second submenu tap closes the bar, which has no children after 600 ms of animation.
        head(menu).btnSubmenu.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, sub.getChildCount());

        DataManager.dm().setMode(2);
        // In mode 2 the submenu also opens, and is shown, on the profi vocabulary screen.
        assertTrue(submenu(start(profi_vocabulary_activity.class)).isShown());
    }
}
