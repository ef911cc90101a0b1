package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps marker options: only the position.
 */
public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
