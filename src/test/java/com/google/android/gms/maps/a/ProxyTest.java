/*
 * Drives binder proxies against Remote, an in-process Binder that checks the interface token and
 * records what arrives, and asserts the transaction codes, arguments and answers seen at both
 * ends.
 */
package com.google.android.gms.maps.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.a.d;
import com.google.android.gms.maps.model.a.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyTest {
    /**
     * The interface token that Remote enforces; with this token, code 16 carries a binder instead
     * of a flagged Bundle.
     */
    private static final String MARKER = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    /** A remote end that checks the token, records the code and argument and answers with one int. */
    private static class Remote extends Binder {
        /**
         * The token each transaction must carry, or enforceInterface throws a SecurityException.
         */
        final String descriptor;
        /**
         * Written back after the no-exception header as the reply's only int.
         */
        final int answer;
        /**
         * Code, binder and bundle hold what the last transaction carried.
         */
        int code;
        IBinder binder;
        Bundle bundle;

        Remote(String descriptor, int answer) {
            this.descriptor = descriptor;
            this.answer = answer;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(descriptor);
            this.code = code;
            // Any call other than code 16 on the marker token may lead with an int of 1 that flags
            // a Bundle, and that int is read only if data remains.
            if (descriptor.equals(MARKER) && code == 16) {
                binder = data.readStrongBinder();
            } else if (data.dataAvail() > 0 && data.readInt() == 1) {
                bundle = data.readBundle();
            }
            reply.writeNoException();
            reply.writeInt(answer);
            return true;
        }
    }

    private static class Marker extends e {
        @Override
        public int a() {
            return 0;
        }

        @Override
        public boolean a(d other) {
            return false;
        }
    }

    @Test
    public void markerDelegateIsLocalOrProxied() throws Exception {
        assertNull(e.a((IBinder) null));
        Marker local = new Marker();
        // attachInterface makes queryLocalInterface with MARKER return local itself.
        local.attachInterface(local, MARKER);
        assertSame(local, e.a((IBinder) local));

        Remote remote = new Remote(MARKER, 42);
        // The reply int 42 must come back as the result, and the call must arrive as code 17.
        assertEquals(42, e.a(remote).a());
        assertEquals(17, remote.code);
        remote = new Remote(MARKER, 1);
        // An answer of 1 must read as true and an answer of 0 as false.
        assertTrue(e.a(remote).a((d) local));
        assertEquals(16, remote.code);
        assertSame(local, remote.binder);
        assertFalse(e.a(new Remote(MARKER, 0)).a((d) local));
    }

    @Test
    public void mapDelegateProxiesSendTheirCodesAndArguments() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("state", "saved");

        Remote fragment = new Remote("com.google.android.gms.maps.internal.IMapFragmentDelegate", 0);
        // The Bundle crosses a Parcel, so the remote end reads a copy that has the same state
        // entry.
        new x(fragment).a(bundle);
        assertEquals(3, fragment.code);
        assertEquals("saved", fragment.bundle.getString("state"));

        Remote view = new Remote("com.google.android.gms.maps.internal.IMapViewDelegate", 0);
        new y(view).b(bundle);
        assertEquals(7, view.code);
        assertEquals("saved", view.bundle.getString("state"));
    }
}
