package com.google.android.gms.maps.a;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.a.a_2;

/**
 * Stand-in for the Google Play services map view delegate interface.
 */
public interface d extends IInterface {
    void a() throws RemoteException;
    void a(Bundle bundle) throws RemoteException;
    void a(l callback) throws RemoteException;
    void b(Bundle bundle) throws RemoteException;
    void c() throws RemoteException;
    void d() throws RemoteException;
    a_2 e() throws RemoteException;
    void f() throws RemoteException;
    void f_() throws RemoteException;
    void g() throws RemoteException;
}
