package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Google Maps options: it holds no option, so only its presence flag is written.
 */
public final class GoogleMapOptions implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, unlike the real class, which parcels its options.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
