package com.google.android.gms.maps.a;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.a.a_2;
import com.google.android.gms.maps.GoogleMapOptions;

/**
 * Stand-in for the Google Play services map fragment delegate interface.
 */
public interface c extends IInterface {
    a_2 a(a_2 firstWrapper, a_2 secondWrapper, Bundle bundle) throws RemoteException;
    void a() throws RemoteException;
    void a(Bundle bundle) throws RemoteException;
    void a(a_2 wrapper, GoogleMapOptions options, Bundle bundle) throws RemoteException;
    void a(l callback) throws RemoteException;
    void b(Bundle bundle) throws RemoteException;
    void c() throws RemoteException;
    void d() throws RemoteException;
    void e() throws RemoteException;
    void e_() throws RemoteException;
    void f() throws RemoteException;
    void g() throws RemoteException;
}
