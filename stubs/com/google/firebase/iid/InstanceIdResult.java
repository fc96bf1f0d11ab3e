// Stands in for Firebase Instance ID (not served on the registries reached here).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
