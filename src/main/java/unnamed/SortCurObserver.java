/*
 * Routes both change and invalidation of the observed data set to SortCur.handleDataSetChange, so
 * the cursor responds the same way to either event.
 */
package unnamed;

import android.database.DataSetObserver;

import com.altatro.musicplayer.SortCur;

public final class SortCurObserver extends DataSetObserver {
	
	public SortCurObserver(SortCur cur) {
		m_cursor = cur;
	}
	
	final SortCur m_cursor;
	
	@Override
	public final void onChanged() {
		SortCur.handleDataSetChange(m_cursor);
	}
	
	@Override
	public final void onInvalidated() {
		SortCur.handleDataSetChange(m_cursor);
	}
}
