package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the Google Play services binder stub base: a Binder that is its own interface.
 */
public class ae extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
