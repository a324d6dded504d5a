package com.altatro.musicplayer;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import unnamed.SwipeGestureListener;

/**
 * A list whose rows can be dragged by their grip (a row's first child) to another place, or
 * flung away to the right while dragged.
 */
public class TuchInterceptr extends ListView {
	public interface RemoveListener {
		void remove(int which);
	}

	public interface DropListener {
		void drop(int from, int to);
	}

	private final GestureDetector gestureDetector;
	private final Rect tempRect = new Rect();
	private View dragView;
	private int firstDragPos;
	private int dragPos;
	private RemoveListener removeListener;
	private DropListener dropListener;

	public TuchInterceptr(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
		// A long press would keep a held drag from ending in a fling.
		gestureDetector.setIsLongpressEnabled(false);
	}

	public void setRemoveListener(RemoveListener l) {
		removeListener = l;
	}

	public void setDropListener(DropListener l) {
		dropListener = l;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			int pos = pointToPosition(x, y);
			View row = pos == INVALID_POSITION ? null : getChildAt(pos - getFirstVisiblePosition());
			// Only a touch on the grip starts a drag; elsewhere it is the list's own tap or scroll.
			if (row instanceof ViewGroup && x < ((ViewGroup) row).getChildAt(0).getRight()) {
				dragView = row;
				firstDragPos = dragPos = pos;
				row.setAlpha(0.5f);
			}
		}
		if (dragView == null) {
			return super.onTouchEvent(ev);
		}
		// A fast fling to the right removes the row and ends the drag (SwipeGestureListener).
		gestureDetector.onTouchEvent(ev);
		if (dragView != null) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				int pos = pointToPosition(x, y);
				if (pos != INVALID_POSITION) {
					dragPos = pos;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				stopDragging();
				unExpandViews();
				if (dragPos != firstDragPos) {
					dropListener.drop(firstDragPos, dragPos);
				}
				break;
			}
		}
		return true;
	}

	private void stopDragging() {
		dragView = null;
	}

	// Puts the rows back as they look when nothing is dragged.
	private void unExpandViews() {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setAlpha(1f);
		}
	}

	public static View dragViewOf(TuchInterceptr t) {
		return t.dragView;
	}

	public static Rect tempRectOf(TuchInterceptr t) {
		return t.tempRect;
	}

	public static void stopDraggingOf(TuchInterceptr t) {
		t.stopDragging();
	}

	public static RemoveListener removeListenerOf(TuchInterceptr t) {
		return t.removeListener;
	}

	public static int firstDragPosOf(TuchInterceptr t) {
		return t.firstDragPos;
	}

	public static void unExpandViewsOf(TuchInterceptr t) {
		t.unExpandViews();
	}

}
