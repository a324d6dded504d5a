// Stand-in for Google Fit's DataDeleteRequest: carries one string payload for a Parcel.
package com.google.android.gms.fitness.request;

import android.os.Parcel;

public class DataDeleteRequest {
    private final String payload;

    public DataDeleteRequest(String payload) {
        this.payload = payload;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(payload);
    }
}
