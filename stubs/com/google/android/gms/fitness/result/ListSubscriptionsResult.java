// Stand-in for Google Fit's ListSubscriptionsResult: carries one string payload for a Parcel.
package com.google.android.gms.fitness.result;

import android.os.Parcel;

public class ListSubscriptionsResult {
    private final String payload;

    public ListSubscriptionsResult(String payload) {
        this.payload = payload;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(payload);
    }
}
