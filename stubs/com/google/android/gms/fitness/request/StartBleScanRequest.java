// Stand-in for Google Fit's StartBleScanRequest: carries one string payload for a Parcel.
package com.google.android.gms.fitness.request;

import android.os.Parcel;

public class StartBleScanRequest {
    private final String payload;

    public StartBleScanRequest(String payload) {
        this.payload = payload;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(payload);
    }
}
