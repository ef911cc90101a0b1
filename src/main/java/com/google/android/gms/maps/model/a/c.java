/*
 * Wraps an IBinder as an a_2 under the IBitmapDescriptorFactoryDelegate descriptor, declaring no
 * methods of its own.
 */
package com.google.android.gms.maps.model.a;

import android.os.IBinder;

import com.google.android.gms.internal.ad;

public final class c extends ad implements a_2 {
    c(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
}
