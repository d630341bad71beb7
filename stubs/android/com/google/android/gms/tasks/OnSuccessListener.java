/*
 * Stand-in for Google Play services tasks (com.google.android.gms.tasks), used by the fused-location stand-in.
 */
package com.google.android.gms.tasks;

/** Receives the result of a task that succeeded. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
