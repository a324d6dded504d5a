// Stand-in for Google Fit's SessionReadRequest: carries one string payload for a Parcel.
package com.google.android.gms.fitness.request;

import android.os.Parcel;

public class SessionReadRequest {
    private final String payload;

    public SessionReadRequest(String payload) {
        this.payload = payload;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(payload);
    }
}
