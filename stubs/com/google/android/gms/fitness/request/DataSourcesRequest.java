// Stand-in for Google Fit's DataSourcesRequest: carries one string payload for a Parcel.
package com.google.android.gms.fitness.request;

import android.os.Parcel;

public class DataSourcesRequest {
    private final String payload;

    public DataSourcesRequest(String payload) {
        this.payload = payload;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(payload);
    }
}
