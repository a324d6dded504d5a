// Stand-in for Google Mobile Ads' AdView: serves a blank banner, with no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    // Looks the listener up when it runs, because callers may set it after loadAd.
    private final Runnable deliverLoaded = new Runnable() {
        @Override
        public void run() {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    // A banner is as wide as it is let be and 50dp high.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                (int) (50 * getResources().getDisplayMetrics().density));
    }

    // The blank banner is "loaded" on the next main-thread turn.
    public void loadAd(AdRequest request) {
        mainHandler.removeCallbacks(deliverLoaded);
        mainHandler.post(deliverLoaded);
    }

    // A blank banner has nothing to refresh, so pausing and resuming change nothing.
    public void pause() {
    }

    public void resume() {
    }

    // Drops any pending load report so a destroyed view calls no listener.
    public void destroy() {
        mainHandler.removeCallbacks(deliverLoaded);
        adListener = null;
    }
}
