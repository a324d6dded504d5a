/*
 * Dismisses the wrapped popup when a touch lands outside it and consumes that event; every other
 * touch returns false so normal handling continues.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.altatro.musicplayer.fusion.PopupWindow_alternate;

public final class PopupDismissTouchListener implements View.OnTouchListener {
	
	public PopupDismissTouchListener(PopupWindow_alternate popup) {
		m_popup = popup;
	}
	
	final PopupWindow_alternate m_popup;
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			PopupWindow_alternate.popupOf(m_popup).dismiss();
			return true;
		}
		return false;
	}
	
}
