/*
 * Closes the equalizer activity on click and swaps in a slide-out exit animation;
 * overridePendingTransition follows finish so that it applies to this exit.
 */
package unnamed;

import android.view.View;

import com.altatro.musicplayer.R;
import com.altatro.musicplayer.equalizer.EQActivity;

public final class EqCloseClickListener implements View.OnClickListener {
	
	public EqCloseClickListener (EQActivity activity) {
		m_activity = activity;
	}
	
	final EQActivity m_activity;
	
	@Override
	public final void onClick(View v) {
		m_activity.finish();
		m_activity.overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
	}
	
}
