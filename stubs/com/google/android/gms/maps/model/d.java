package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps marker options: only the position.
 */
public final class d {
    private LatLng position;

    public d a(LatLng latLng) {
        position = latLng;
        return this;
    }

    public LatLng a() {
        return position;
    }
}
