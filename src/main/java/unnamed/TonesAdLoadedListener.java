/*
 * Makes the trimmed-tones ad view visible once an ad has loaded, so its earlier visibility holds
 * until then. A null ad view is skipped.
 */
package unnamed;

import android.view.View;

import com.altatro.musicplayer.mp3trimmer.TrimmedTones;
import com.google.android.gms.ads.AdListener;

public final class TonesAdLoadedListener extends AdListener {

    final TrimmedTones tones;

    public TonesAdLoadedListener(TrimmedTones tones) {
        this.tones = tones;
    }

    public final void onAdLoaded() {
        if(TrimmedTones.getAdView(this.tones) != null) {
            TrimmedTones.getAdView(this.tones).setVisibility(View.VISIBLE);
        }

    }
}
