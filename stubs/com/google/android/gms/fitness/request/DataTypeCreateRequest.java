// Stand-in for Google Fit's DataTypeCreateRequest: carries one string payload for a Parcel.
package com.google.android.gms.fitness.request;

import android.os.Parcel;

public class DataTypeCreateRequest {
    private final String payload;

    public DataTypeCreateRequest(String payload) {
        this.payload = payload;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(payload);
    }
}
