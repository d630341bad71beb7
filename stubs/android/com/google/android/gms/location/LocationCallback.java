/*
 * Stand-in for Google Play services fused location (com.google.android.gms.location), which does not run under
 * Robolectric: it reads the device location from android.location.LocationManager, which a run can set.
 */
package com.google.android.gms.location;

/** Receives location updates. */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
