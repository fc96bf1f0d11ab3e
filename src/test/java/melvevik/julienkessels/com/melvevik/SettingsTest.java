/*
 * Exercises the settings screen: language cycling and its stored code, the website and mail
 * intents, the chat and credits screens, and that a destroyed settings screen stops updating its
 * chat label from Firebase.
 */
package melvevik.julienkessels.com.melvevik;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

import model.DBManager;
import model.DataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {

    @Test
    public void languageLinksCreditsAndChat() {
        settings_activity settings = start(settings_activity.class);
        View root = settings.findViewById(android.R.id.content);
        // The screen starts in French; each language press moves on, English then German, and
        // German is stored as "de".
        assertTrue(texts(root).containsAll(List.of("Français", "Réglages", "Partager", "Site web")));
        settings.findViewById(R.id.btn_language).performClick();
        assertTrue(texts(root).containsAll(List.of("English", "Settings", "Share", "Website")));
        settings.findViewById(R.id.btn_language).performClick();
        assertEquals("de", DataManager.dm().sharedGet.getString("language", null));
        assertTrue(texts(root).containsAll(List.of("Deutsch", "Einstellungen", "Teilen")));

        settings.findViewById(R.id.website).performClick();
        // The website tap starts an ACTION_VIEW intent on the site's address.
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.lingora.example", web.getDataString());
        settings.findViewById(R.id.mail).performClick();
        // The mail tap starts an intent wrapping the real one in EXTRA_INTENT, with type
        // message/rfc822 and the address first in EXTRA_EMAIL.
        Intent mail = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("contact@lingora.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        settings.findViewById(R.id.txtChat).performClick();
        assertEquals(chat_activity.class.getName(), started(settings));
        settings.findViewById(R.id.txtCredits).performClick();
        assertEquals(credits_activity.class.getName(), started(settings));
        // Opening credits also finishes settings.
        assertTrue(settings.isFinishing());
        assertTrue(texts(start(credits_activity.class).findViewById(R.id.listview)).contains("RevenueCat"));
    }

    @Test
    public void aClosedSettingsScreenNoLongerFollowsTheChatFlag() {
        // Credits is opened first, then the screen is destroyed; a later hasNewMessage write must
        // leave the label at "Chat".
        ActivityController<settings_activity> controller = Robolectric.buildActivity(settings_activity.class).setup();
        idle();
        controller.get().findViewById(R.id.txtCredits).performClick();
        controller.pause().stop().destroy();
        FirebaseDatabase.getInstance().getReference().child("users").child(DBManager.dbm().userID)
                .updateChildren(Collections.singletonMap("hasNewMessage", "true"));
        idle();
        assertEquals("Chat", ((TextView) controller.get().findViewById(R.id.txtChat)).getText().toString());
    }
}
