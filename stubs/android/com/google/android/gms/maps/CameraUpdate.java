/*
 * Stand-in for Google Maps' CameraUpdate: a new camera target, a new zoom, or both. A null target
 * or a NaN zoom leaves that part of the camera as it is.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
