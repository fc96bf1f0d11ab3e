/*
 * Callback that NotificationCenter.post invokes with the posted key and payload.
 */
package model;

public interface NotificationListener {
    void onNotify(String key, Object notification);
}
