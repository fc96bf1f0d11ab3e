// Stands in for Firebase Authentication (not served on the registries reached here).
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
