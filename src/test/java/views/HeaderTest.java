package views;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;

import java.time.Duration;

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

    private static String back(Activity screen) {
        head(screen).btnBack.performClick();
        return started(screen);
    }

    private static sub_horizontal submenu(Activity screen) {
        head(screen).btnSubmenu.performClick();
        ViewGroup top = screen.findViewById(R.id.topLayout);
        return (sub_horizontal) top.getChildAt(top.getChildCount() - 1);
    }

    @Test
    public void backGoesWhereTheTagSays() {
        assertEquals(main_activity.class.getName(), back(start(menu_lesson_activity.class)));
        DataManager.dm().setMode(1);
        assertEquals(menu_game_activity.class.getName(), back(start(game_vocabulary_activity.class)));
        DataManager.dm().setMode(2);
        assertEquals(menu_profi_activity.class.getName(), back(start(profi_vocabulary_activity.class)));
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
        head(menu).btnSubmenu.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, sub.getChildCount());

        DataManager.dm().setMode(2);
        assertTrue(submenu(start(profi_vocabulary_activity.class)).isShown());
    }
}
