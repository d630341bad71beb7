/*
 * Stand-in for the Google Maps SDK (com.google.android.gms.maps), which needs Google Play services and does not run
 * under Robolectric: the members the app calls, keeping markers, camera and listeners so a run can exercise them.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Makes camera moves. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
