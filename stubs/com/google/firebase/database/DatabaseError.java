// Stands in for the Firebase Realtime Database client (not served on the registries reached here).
// The in-process tree never refuses a read, so nothing raises one.
package com.google.firebase.database;

public class DatabaseError {
    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
