package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps LatLng: a latitude a and a longitude b in degrees.
 */
public final class LatLng {
    public final double a;
    public final double b;

    public LatLng(double latitude, double longitude) {
        a = latitude;
        b = longitude;
    }
}
