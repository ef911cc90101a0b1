package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for a Google Maps camera update: the camera target and zoom to move to.
 */
public final class b_2 {
    final LatLng target;
    final float zoom;

    private b_2(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static b_2 a(LatLng target, float zoom) {
        return new b_2(target, zoom);
    }
}
