// Stand-in for Google Mobile Ads' AdListener: subclasses override the callbacks they need.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
