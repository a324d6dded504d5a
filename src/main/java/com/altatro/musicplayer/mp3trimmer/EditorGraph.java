package com.altatro.musicplayer.mp3trimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import unnamed.FlingGestureListener;

/**
 * Draws one level per mp3 frame as a vertical line, the selection brighter. Positions are pixels
 * of the whole song at the current zoom: level 0 puts 4 frames in a pixel, each level doubles the
 * width, up to 4 pixels a frame at MAX_ZOOM.
 */
public class EditorGraph extends View {
	public interface WaveformListener {
		void waveformFling(float x);
	}

	static final int MAX_ZOOM = 4;

	Mp3Frames frames;
	float[] heights;
	private int zoom, start, end, offset, playPos = -1;
	private WaveformListener listener;
	private final GestureDetector gestures;
	private final Paint paint = new Paint();

	public EditorGraph(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestures = new GestureDetector(context, new FlingGestureListener(this));
	}

	public static WaveformListener getListener(EditorGraph g) {
		return g.listener;
	}

	void setFrames(Mp3Frames frames, WaveformListener listener) {
		this.frames = frames;
		this.listener = listener;
	}

	/** Doubles the width; the selection scales with it and the middle of the view stays put. */
	public void zoomIn() {
		if (canZoomIn()) {
			zoom++;
			start *= 2;
			end *= 2;
			offset = offset * 2 + getWidth() / 2;
			invalidate();
		}
	}

	public void zoomOut() {
		if (canZoomOut()) {
			zoom--;
			start /= 2;
			end /= 2;
			offset = Math.max(0, (offset - getWidth() / 2) / 2);
			invalidate();
		}
	}

	boolean canZoomIn() {
		return zoom < MAX_ZOOM;
	}

	boolean canZoomOut() {
		return zoom > 0;
	}

	public void setZoomLevel(int level) {
		while (zoom < level) {
			zoomIn();
		}
		while (zoom > level) {
			zoomOut();
		}
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

	public int maxPos() {
		return (frames.offsets.length << zoom) >> 2;
	}

	public int getOffset() {
		return offset;
	}

	/** The frame that starts at pixel pos, or the frame count at the end. */
	int frameAt(int pos) {
		return Math.min((pos << 2) >> zoom, frames.offsets.length);
	}

	int pixelsToMs(int pos) {
		return frames.frameToMs(frameAt(pos));
	}

	int msToPixels(int ms) {
		return (frames.msToFrame(ms) << zoom) >> 2;
	}

	/** Half-heights in pixels: the loudest frame reaches 60 dp from the middle line. */
	public void recomputeHeights(float density) {
		int max = 1;
		for (int level : frames.levels) {
			max = Math.max(max, level);
		}
		heights = new float[frames.levels.length];
		for (int i = 0; i < heights.length; i++) {
			heights[i] = frames.levels[i] * 60 * density / max;
		}
	}

	/** What to show: the selection, the first pixel on the left, the play head (-1: none). */
	void setParameters(int start, int end, int offset, int playPos) {
		this.start = start;
		this.end = end;
		this.offset = offset;
		this.playPos = playPos;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Claims every event so the detector sees the whole gesture.
		gestures.onTouchEvent(event);
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (heights == null) {
			return;
		}
		int mid = getHeight() / 2;
		for (int x = 0; x < getWidth() && offset + x < maxPos(); x++) {
			int pos = offset + x;
			paint.setColor(pos >= start && pos < end ? 0xFF4FC3F7 : 0xFF607D8B);
			float h = Math.max(1, Math.min(heights[frameAt(pos)], mid));
			canvas.drawLine(x, mid - h, x, mid + h, paint);
		}
		if (playPos >= offset) {
			paint.setColor(0xFFFFFFFF);
			canvas.drawLine(playPos - offset, 0, playPos - offset, getHeight(), paint);
		}
	}
}
