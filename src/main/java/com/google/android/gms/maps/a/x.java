/*
 * Implements c over an IBinder bound to the IMapFragmentDelegate descriptor. Each method takes a
 * Parcel from b() and writes its arguments with af.a in parameter order. It then passes that
 * Parcel with a fixed integer to a(...) when it reads a reply, or to b(...) otherwise. Replies are
 * read completely before recycle, after which the Parcel must not be used.
 */
package com.google.android.gms.maps.a;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ad;
import com.google.android.gms.internal.af;
import com.google.android.gms.maps.GoogleMapOptions;

public final class x extends ad implements c {
    x(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }

    @Override
    public final com.google.android.gms.a.a_2 a(com.google.android.gms.a.a_2 firstWrapper,
            com.google.android.gms.a.a_2 secondWrapper, Bundle bundle) throws RemoteException {
        Parcel data = b();
        af.a(data, firstWrapper);
        af.a(data, secondWrapper);
        af.a(data, bundle);
        Parcel reply = a(4, data);
        // The reply holds a strong binder, which a_2.a_3.a converts to the returned a_2 before the
        // reply is recycled.
        com.google.android.gms.a.a_2 result = com.google.android.gms.a.a_2.a_3.a(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final void a() throws RemoteException {
        b(5, b());
    }

    @Override
    public final void a(Bundle bundle) throws RemoteException {
        Parcel data = b();
        af.a(data, bundle);
        b(3, data);
    }

    @Override
    public final void a(com.google.android.gms.a.a_2 wrapper, GoogleMapOptions options, Bundle bundle) throws RemoteException {
        Parcel data = b();
        af.a(data, wrapper);
        af.a(data, options);
        af.a(data, bundle);
        b(2, data);
    }

    @Override
    public final void a(l callback) throws RemoteException {
        Parcel data = b();
        af.a(data, callback);
        b(12, data);
    }

    @Override
    public final void b(Bundle bundle) throws RemoteException {
        Parcel data = b();
        af.a(data, bundle);
        Parcel reply = a(10, data);
        // A nonzero leading int means bundle contents follow. They are read into the caller's own
        // bundle in place, so the result reaches the caller through its argument; zero leaves the
        // bundle unchanged.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void c() throws RemoteException {
        b(7, b());
    }

    @Override
    public final void d() throws RemoteException {
        b(8, b());
    }

    @Override
    public final void e() throws RemoteException {
        b(9, b());
    }

    @Override
    public final void e_() throws RemoteException {
        b(6, b());
    }

    @Override
    public final void f() throws RemoteException {
        b(15, b());
    }

    @Override
    public final void g() throws RemoteException {
        b(16, b());
    }
}
