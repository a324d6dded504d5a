// Stand-in for Google Mobile Ads' AdSize: only the smart-banner size exists.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
