package com.altatro.musicplayer.mp3trimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class EditorGraph extends View {
	public interface WaveformListener {
		void waveformFling(float x);
	}

	public EditorGraph(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static WaveformListener getListener(EditorGraph g) {
		throw new UnsupportedOperationException("not written yet");
	}

	public void zoomIn() {
		throw new UnsupportedOperationException("not written yet");
	}

	public void zoomOut() {
		throw new UnsupportedOperationException("not written yet");
	}

	public int getStart() {
		throw new UnsupportedOperationException("not written yet");
	}

	public int getEnd() {
		throw new UnsupportedOperationException("not written yet");
	}

	public int maxPos() {
		throw new UnsupportedOperationException("not written yet");
	}

	public int getOffset() {
		throw new UnsupportedOperationException("not written yet");
	}

	public void setZoomLevel(int level) {
		throw new UnsupportedOperationException("not written yet");
	}

	public void recomputeHeights(float density) {
		throw new UnsupportedOperationException("not written yet");
	}

}
