/*
 * Turns an IBinder into an a_2, and throws on every incoming call.
 */
package com.google.android.gms.maps.model.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ae;

public abstract class b_2 extends ae implements a_2 {
    public static a_2 a(IBinder binder) {
        a_2 delegate;
        if (binder == null) {
            delegate = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            // queryLocalInterface returns the object itself when it lives in this process;
            // otherwise the binder is wrapped in c. A null binder gives null.
            if (localInterface instanceof a_2) {
                delegate = (a_2) localInterface;
            } else {
                delegate = new c(binder);
            }
        }
        return delegate;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Every incoming code throws NoSuchMethodError.
        throw new NoSuchMethodError();
    }
}
