package com.google.android.gms.maps.model.a;

import android.os.IInterface;

/**
 * Stand-in for the Google Play services bitmap descriptor factory delegate interface.
 */
public interface a_2 extends IInterface {
}
