package com.google.android.gms.a;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ad;
import com.google.android.gms.internal.ae;

/**
 * Stand-in for the Google Play services object wrapper interface.
 */
public interface a_2 extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    abstract class a_3 extends ae implements a_2 {
        /** Null for null, the local interface where the binder has one, else a proxy. */
        public static a_2 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface instanceof a_2) {
                return (a_2) localInterface;
            }
            return new Proxy(binder);
        }

        private static final class Proxy extends ad implements a_2 {
            Proxy(IBinder binder) {
                super(binder, DESCRIPTOR);
            }
        }
    }
}
