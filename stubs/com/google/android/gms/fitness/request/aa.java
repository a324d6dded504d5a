// Stand-in for Google Fit's obfuscated request aa: carries one string payload for a Parcel.
package com.google.android.gms.fitness.request;

import android.os.Parcel;

public class aa {
    private final String payload;

    public aa(String payload) {
        this.payload = payload;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(payload);
    }
}
