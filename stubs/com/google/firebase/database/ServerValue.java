// Stands in for the Firebase Realtime Database client (not served on the registries reached here).
package com.google.firebase.database;

import java.util.Collections;

public class ServerValue {
    /** Adds {@code delta} to the stored number (0 when none) when written. */
    public static Object increment(long delta) {
        return Collections.singletonMap(".sv", Collections.singletonMap("increment", delta));
    }
}
