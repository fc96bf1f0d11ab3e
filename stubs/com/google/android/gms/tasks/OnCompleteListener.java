// Stands in for Google Play services tasks (not served on the registries reached here).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
