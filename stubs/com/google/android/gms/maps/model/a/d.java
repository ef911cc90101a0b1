package com.google.android.gms.maps.model.a;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Google Play services marker delegate interface.
 */
public interface d extends IInterface {
    int a() throws RemoteException;
    boolean a(d other) throws RemoteException;
}
