/*
 * Converts an IBinder to a d, in the same way as b_2 but for the IMarkerDelegate descriptor.
 */
package com.google.android.gms.maps.model.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ae;

public abstract class e extends ae implements d {
    public static d a(IBinder binder) {
        d delegate;
        if (binder == null) {
            delegate = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
            // A same-process object implementing d is returned as is. Any other binder is wrapped
            // in f, and null stays null.
            if (localInterface instanceof d) {
                delegate = (d) localInterface;
            } else {
                delegate = new f(binder);
            }
        }
        return delegate;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any incoming call throws NoSuchMethodError.
        throw new NoSuchMethodError();
    }
}
