// Stands in for Firebase Analytics (not served on the registries reached here): each event is
// written to the log. The context is not used.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private boolean enabled = true;

    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    public static class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";
    }

    private FirebaseAnalytics() {}

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        // This is kept only in memory here; Firebase keeps the setting across app launches.
        this.enabled = enabled;
    }

    public void logEvent(String name, Bundle params) {
        if (enabled) Log.i("FirebaseAnalytics", params == null ? name : name + " " + params);
    }
}
