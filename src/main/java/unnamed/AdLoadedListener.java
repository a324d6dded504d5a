/*
 * Shows the activity's ad view once an ad has finished loading, so the banner stays hidden until
 * it has content.
 */
package unnamed;

import android.view.View;

import com.altatro.musicplayer.fusion.fusionmaker;
import com.google.android.gms.ads.AdListener;

public final class AdLoadedListener extends AdListener {

    final fusionmaker activity;

    public AdLoadedListener(final fusionmaker activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        // A null ad view skips the change.
        if (fusionmaker.getAdView(this.activity) != null) {
            fusionmaker.getAdView(this.activity).setVisibility(View.VISIBLE);
        }
    }
}
