/*
 * Stand-in for Google Play services fused location (com.google.android.gms.location), which does not run under
 * Robolectric: it reads the device location from android.location.LocationManager, which a run can set.
 */
package com.google.android.gms.location;

import android.content.Context;

/** Entry point of the location services. */
public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
