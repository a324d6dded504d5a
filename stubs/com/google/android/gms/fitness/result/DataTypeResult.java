// Stand-in for Google Fit's DataTypeResult: carries one string payload for a Parcel.
package com.google.android.gms.fitness.result;

import android.os.Parcel;

public class DataTypeResult {
    private final String payload;

    public DataTypeResult(String payload) {
        this.payload = payload;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(payload);
    }
}
