/*
 * Implements d over an IBinder under the IMarkerDelegate descriptor. Both methods send through
 * a(...) and read their result from the reply before recycling it.
 */
package com.google.android.gms.maps.model.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ad;
import com.google.android.gms.internal.af;

public final class f extends ad implements d {
    f(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    @Override
    public final int a() throws RemoteException {
        Parcel reply = a(17, b());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final boolean a(d other) throws RemoteException {
        Parcel data = b();
        // The other delegate is written into the request, and the boolean answer is read from the
        // reply with af.a.
        af.a(data, other);
        Parcel reply = a(16, data);
        boolean result = af.a(reply);
        reply.recycle();
        return result;
    }
}
