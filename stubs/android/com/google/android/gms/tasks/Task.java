/*
 * Stand-in for Google Play services tasks (com.google.android.gms.tasks), used by the fused-location stand-in.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/** A finished task: its success listeners get the result on the main thread. */
public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }
}
