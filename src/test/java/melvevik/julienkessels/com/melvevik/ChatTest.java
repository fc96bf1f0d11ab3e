/*
 * Checks the chat screen against the database: stored messages appear after the built-in greeting,
 * a sent message is saved and shown, and an unknown numeric code neither unlocks anything nor is
 * saved. chats() reads the user's subtree once and copies it, and send() types into the
 * MessageInput and presses its button, then runs the looper so the write and list update complete.
 */
package melvevik.julienkessels.com.melvevik;

import android.view.ViewGroup;
import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.stfalcon.chatkit.messages.MessageInput;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import model.DataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class ChatTest extends AppTest {

    @SuppressWarnings("unchecked")
    private static Map<String, Object> chats() {
        Object[] out = new Object[1];
        FirebaseDatabase.getInstance().getReference().child("chats/u1").addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) { out[0] = s.getValue(); }
            public void onCancelled(DatabaseError e) { }
        });
        idle();
        // The copy lets callers remove entries; if the node is missing, out[0] is null and the
        // HashMap constructor throws.
        return new HashMap<>((Map<String, Object>) out[0]);
    }

    /**
     * Relies on the input's first child being the text field and its second child the send button.
     */
    private static void send(MessageInput input, String text) {
        ((EditText) input.getChildAt(0)).setText(text);
        input.getChildAt(1).performClick();
        idle();
    }

    @Test
    public void historySendingAndAnUnknownCode() {
        // The user id must be set before the activity starts, because the seeded history below is
        // stored under chats/u1.
        DataManager.dm().sharedPut.putString("userID", "u1").commit();
        FirebaseDatabase.getInstance().getReference().child("chats/u1/a").updateChildren(Map.of("content", "Moien, wéi kann ech hëllefen?", "isServer", "true", "nb", "1"));
        chat_activity chat = start(chat_activity.class);
        ViewGroup list = chat.findViewById(R.id.messagesList);
        // Expected order: the greeting, then the stored server message, each preceded by the
        // sender name.
        assertEquals(List.of("Renert", "Moien ! Écris-nous ta question ici.", "Renert", "Moien, wéi kann ech hëllefen?"), texts(list));

        MessageInput input = chat.findViewById(R.id.input);
        send(input, "Wou ass d'Lektioun 3?");
        assertEquals("", ((EditText) input.getChildAt(0)).getText().toString());
        Map<String, Object> all = chats();
        // Dropping the seeded entry leaves only the message just sent, whose key the app
        // generated.
        all.remove("a");
        Map<?, ?> mine = (Map<?, ?>) all.values().iterator().next();
        assertEquals("Wou ass d'Lektioun 3?", mine.get("content"));
        assertEquals("false", mine.get("isServer"));
        assertTrue(texts(list).contains("Wou ass d'Lektioun 3?"));

        send(input, "123456");
        // Two entries mean the code was not stored as a message, and neither the full-version flag
        // nor a success dialog followed.
        assertEquals(2, chats().size());
        assertFalse(DataManager.dm().sharedGet.getBoolean("hasFullVersion", false));
        assertNotEquals(SweetAlertDialog.SUCCESS_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType());
    }
}
