/*
 * Opens settings, moves it to the background, and reads the user's Firebase "logins" node once,
 * expecting exactly one entry in a date, time and offset format.
 */
package melvevik.julienkessels.com.melvevik;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import model.DBManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SessionTrackingTest extends AppTest {

    @Test
    public void foregroundAndBackgroundWriteTheSessionForTheUser() {
        // setup() runs create, start and resume, so the screen counts as in the foreground.
        ActivityController<settings_activity> screen = Robolectric.buildActivity(settings_activity.class).setup();
        idle();
        // pause then stop sends the app to the background; one second of looper time lets delayed
        // work run.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        final List<String> logins = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference().child("users").child(DBManager.dbm().userID).child("logins")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        for (DataSnapshot login : snapshot.getChildren()) logins.add(login.getValue().toString());
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        idle();
        assertEquals(1, logins.size());
        // Four-digit year, two-digit month and day, " | ", eight digits or colons, then "hh:mm" in
        // parentheses; the entry is the failure message.
        assertTrue(logins.get(0), logins.get(0).matches("\\d{4}-\\d\\d-\\d\\d \\| [0-9:]{8}\\(\\d\\d:\\d\\d\\)"));
    }
}
