/*
 * Implements d over an IBinder bound to the IMapViewDelegate descriptor, in the same way as x.
 * Arguments go into a Parcel from b() via af.a, and a(...) is used where a reply is read, b(...)
 * otherwise. Its integers differ from x's for methods of the same shape, so they cannot be copied
 * between the two.
 */
package com.google.android.gms.maps.a;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ad;
import com.google.android.gms.internal.af;

public final class y extends ad implements d {
    y(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }

    @Override
    public final void a() throws RemoteException {
        b(3, b());
    }

    @Override
    public final void a(Bundle bundle) throws RemoteException {
        Parcel data = b();
        af.a(data, bundle);
        b(2, data);
    }

    @Override
    public final void a(l callback) throws RemoteException {
        Parcel data = b();
        af.a(data, callback);
        b(9, data);
    }

    @Override
    public final void b(Bundle bundle) throws RemoteException {
        Parcel data = b();
        af.a(data, bundle);
        // As in x.b(Bundle), a nonzero leading int means the reply's contents are read into the
        // passed bundle.
        Parcel reply = a(7, data);
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void c() throws RemoteException {
        b(5, b());
    }

    @Override
    public final void d() throws RemoteException {
        b(6, b());
    }

    @Override
    public final com.google.android.gms.a.a_2 e() throws RemoteException {
        // Sends an empty Parcel and returns the reply's strong binder as an a_2.
        Parcel reply = a(8, b());
        com.google.android.gms.a.a_2 result = com.google.android.gms.a.a_2.a_3.a(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final void f() throws RemoteException {
        b(12, b());
    }

    @Override
    public final void f_() throws RemoteException {
        b(4, b());
    }

    @Override
    public final void g() throws RemoteException {
        b(13, b());
    }
}
