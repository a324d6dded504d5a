// Stand-in for Google Fit's SessionStopResult: carries one string payload for a Parcel.
package com.google.android.gms.fitness.result;

import android.os.Parcel;

public class SessionStopResult {
    private final String payload;

    public SessionStopResult(String payload) {
        this.payload = payload;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(payload);
    }
}
