/*
 * Stand-in for Google Maps' OnMapReadyCallback: how SupportMapFragment hands over its GoogleMap.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
