// Stands in for Firebase Authentication (not served on the registries reached here): anonymous
// sign-in succeeds with a generated user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    private FirebaseAuth() {}

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user = currentUser != null ? currentUser
                : new FirebaseUser(UUID.randomUUID().toString().replace("-", "").substring(0, 28));
        Task<AuthResult> task = Tasks.forResult(() -> user);
        return task.addOnCompleteListener(t -> currentUser = user);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
