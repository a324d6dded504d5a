/*
 * Closes the week selector with RESULT_CANCELED, so the caller gets a cancel result and no week
 * preference is written.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.altatro.musicplayer.Week_Selector;

public final class WeekCancelClickListener implements View.OnClickListener {
	
	public WeekCancelClickListener(Week_Selector selector) {
		m_selector = selector;
	}
	
	final Week_Selector m_selector;
	
	@Override
	public final void onClick(View v) {
		m_selector.setResult(Activity.RESULT_CANCELED);
		m_selector.finish();
	}
	
}
