/*
 * Turns a fast rightward fling on a dragged item into removal of that item. While a drag view
 * exists, every fling is consumed. Removal happens only when horizontal velocity exceeds 1000 and
 * the fling ends past two thirds of the drag view's width.
 */
package unnamed;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.altatro.musicplayer.TuchInterceptr;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	public SwipeGestureListener(TuchInterceptr interceptr) {
		m_interceptr = interceptr;
	}
	
	final TuchInterceptr m_interceptr;
	
	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (TuchInterceptr.dragViewOf(m_interceptr) != null) {
			if (velocityX > 1000) {
				// The shared temporary rect is reused and filled with the view's drawing bounds; a
				// right edge of 600 gives a threshold of x > 400.
				final Rect bounds = TuchInterceptr.tempRectOf(m_interceptr);
				TuchInterceptr.dragViewOf(m_interceptr).getDrawingRect(bounds);
				if (e2.getX() > (bounds.right * 2 / 3)) {
					// Dragging stops before the remove listener receives the position where the
					// drag began, and the expanded views are then reset.
					TuchInterceptr.stopDraggingOf(m_interceptr);
					TuchInterceptr.removeListenerOf(m_interceptr).remove(TuchInterceptr.firstDragPosOf(m_interceptr));
					TuchInterceptr.unExpandViewsOf(m_interceptr);
				}
			}
			return true;
		}
		return false;
	}
	
}
