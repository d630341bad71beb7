/*
 * Stand-in for the Google Maps SDK (com.google.android.gms.maps), which needs Google Play services and does not run
 * under Robolectric: the members the app calls, keeping markers, camera and listeners so a run can exercise them.
 */
package com.google.android.gms.maps;

/** Receives the map once it is ready. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
