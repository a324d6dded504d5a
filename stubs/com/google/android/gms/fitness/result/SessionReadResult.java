// Stand-in for Google Fit's SessionReadResult: carries one string payload for a Parcel.
package com.google.android.gms.fitness.result;

import android.os.Parcel;

public class SessionReadResult {
    private final String payload;

    public SessionReadResult(String payload) {
        this.payload = payload;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(payload);
    }
}
