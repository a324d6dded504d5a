// Stand-in for Google Play Services' DataHolder builder (compiled as DataHolder$a): keeps the
// column names it is built with.
package com.google.android.gms.common.data;

public class DataHolder$a {
    private final String[] columns;

    // The byte only tells this constructor apart from others; it is not used.
    public DataHolder$a(String[] columns, byte unused) {
        this.columns = columns;
    }
}
