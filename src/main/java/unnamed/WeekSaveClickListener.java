/*
 * Saves the chosen week count to preferences and closes the selector with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.altatro.musicplayer.MusicUtils;
import com.altatro.musicplayer.Week_Selector;

public final class WeekSaveClickListener implements View.OnClickListener {
	
	public WeekSaveClickListener(Week_Selector selector) {
		m_selector = selector;
	}
	
	final Week_Selector m_selector;
	
	@Override
	public final void onClick(View v) {
		// The stored value is the picker position plus one: position 0 stores 1 under "numweeks".
		int weeks = m_selector.weekPicker.getCurrentSelectedPos() + 1;
        MusicUtils.setIntPref(m_selector,"numweeks", weeks);
		m_selector.setResult(Activity.RESULT_OK);
		m_selector.finish();
	}
	
}
