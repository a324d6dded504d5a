// Stand-in for Google Fit's SessionInsertRequest: carries one string payload for a Parcel.
package com.google.android.gms.fitness.request;

import android.os.Parcel;

public class SessionInsertRequest {
    private final String payload;

    public SessionInsertRequest(String payload) {
        this.payload = payload;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(payload);
    }
}
