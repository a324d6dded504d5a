// Stand-in for Google Fit's DataReadRequest: carries one string payload for a Parcel.
package com.google.android.gms.fitness.request;

import android.os.Parcel;

public class DataReadRequest {
    private final String payload;

    public DataReadRequest(String payload) {
        this.payload = payload;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(payload);
    }
}
