/*
 * Process-wide event bus. Listeners register under a string key, and post calls every listener for
 * that key in registration order, synchronously on the caller's thread.
 */
package model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationCenter {

    private static NotificationCenter instance;

    /**
     * A listener added twice is called twice, and each removeObserver call drops one occurrence.
     */
    private Map<String, List<NotificationListener>> listeners = new HashMap<>();

    private NotificationCenter() {
    }

    public static synchronized NotificationCenter getDefault() {
        if (instance == null)
            instance = new NotificationCenter();
        return instance;
    }

    public void addObserver(String key, NotificationListener listener) {
        listeners.computeIfAbsent(key, k -> new ArrayList<>()).add(listener);
    }

    public void removeObserver(String key, NotificationListener listener) {
        List<NotificationListener> listenersForKey = listeners.get(key);
        if (listenersForKey != null) {
            listenersForKey.remove(listener);
        }
    }

    public void post(String key, Object notification) {
        List<NotificationListener> listenersForKey = this.listeners.get(key);
        if (listenersForKey != null) {
            // Iterates the live list, so adding or removing observers for this key from inside
            // onNotify throws ConcurrentModificationException.
            for (NotificationListener listener : listenersForKey) {
                listener.onNotify(key, notification);
            }
        }
    }
}
