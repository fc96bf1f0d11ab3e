// Stands in for Google Play services tasks (not served on the registries reached here): a task
// completes on the main looper and calls its listeners there. Tasks here never fail.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;

    Task(TResult result) {
        post(() -> {
            this.result = result;
            complete = true;
            for (OnCompleteListener<TResult> l : listeners) l.onComplete(this);
            listeners.clear();
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public boolean isSuccessful() {
        return complete;
    }

    public TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        return result;
    }

    public Exception getException() {
        return null;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        if (complete) post(() -> listener.onComplete(this));
        else listeners.add(listener);
        return this;
    }

    /**
     * The activity is ignored here; Play services removes the listener when that activity stops.
     */
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(listener);
    }
}
