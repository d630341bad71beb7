/*
 * Stand-in for the Google Maps SDK (com.google.android.gms.maps), which needs Google Play services and does not run
 * under Robolectric: the members the app calls, keeping markers, camera and listeners so a run can exercise them.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A camera move: a new target, and a zoom when one is given. */
public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
