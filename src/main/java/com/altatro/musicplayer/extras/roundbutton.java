package com.altatro.musicplayer.extras;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A knob turned by touch: the angle of the touch around the centre, clockwise from straight
 * down, gives a position of 0-100 that is reported to the listener.
 */
public class roundbutton extends View {
	public interface RoundKnobButtonListener {
		void onRotate(int percentage);

		void onStateChange(boolean newstate);
	}

	private final Paint m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RoundKnobButtonListener m_listener;
	private int m_percentage;

	public roundbutton(Context context, AttributeSet attrs) {
		super(context, attrs);
		m_paint.setStrokeWidth(6);
	}

	public void setListener(RoundKnobButtonListener listener) {
		m_listener = listener;
	}

	/** Turns the knob to a stored position without reporting it. */
	public void setPercentage(int percentage) {
		m_percentage = percentage;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 0 degrees is straight up, so straight down is -180 (position 0) and +180 (position 100).
		double deg = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
		int percentage = (int) ((deg + 180) / 3.6);
		if (percentage != m_percentage) {
			setPercentage(percentage);
			if (m_listener != null) {
				m_listener.onRotate(percentage);
			}
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - 4;
		double angle = Math.toRadians(m_percentage * 3.6 - 180);
		m_paint.setColor(0xff607d8b);
		canvas.drawCircle(cx, cy, r, m_paint);
		m_paint.setColor(0xffffffff);
		canvas.drawLine(cx, cy, cx + (float) (r * Math.sin(angle)), cy - (float) (r * Math.cos(angle)), m_paint);
	}
}
