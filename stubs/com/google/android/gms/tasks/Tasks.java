// Stands in for Google Play services tasks (not served on the registries reached here).
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {}

    /** A task that succeeds with {@code result} on the main looper. */
    public static <TResult> Task<TResult> forResult(TResult result) {
        // The task completes only after a main-looper post here; Play services returns it already
        // complete.
        return new Task<>(result);
    }
}
