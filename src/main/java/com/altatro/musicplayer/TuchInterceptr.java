package com.altatro.musicplayer;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class TuchInterceptr extends ListView {
	public interface RemoveListener {
		void remove(int which);
	}

	public TuchInterceptr(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static View dragViewOf(TuchInterceptr t) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static Rect tempRectOf(TuchInterceptr t) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void stopDraggingOf(TuchInterceptr t) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static RemoveListener removeListenerOf(TuchInterceptr t) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static int firstDragPosOf(TuchInterceptr t) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void unExpandViewsOf(TuchInterceptr t) {
		throw new UnsupportedOperationException("not written yet");
	}

}
