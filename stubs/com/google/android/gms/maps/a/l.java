package com.google.android.gms.maps.a;

import android.os.IInterface;

/**
 * Stand-in for the Google Play services map-ready callback interface.
 */
public interface l extends IInterface {
}
