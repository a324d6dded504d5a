/*
 * Shows the activity's ad view once an ad has finished loading; if the activity has no ad view,
 * nothing happens.
 */
package unnamed;

import android.view.View;

import com.altatro.musicplayer.equalizer.EQActivity;
import com.google.android.gms.ads.AdListener;

public final class AdLoadListener extends AdListener {
	
	public AdLoadListener(EQActivity activity) {
		m_activity = activity;
	}

	final EQActivity m_activity;
	
	@Override
	public final void onAdLoaded() {
		if (EQActivity.adViewOf(m_activity) != null) {
			EQActivity.adViewOf(m_activity).setVisibility(View.VISIBLE);
		}
	}

}
