/*
 * Shows a picker limited to 1 to 12, starts it at the stored week count (2 when none is stored),
 * and hands the save and cancel buttons to listeners given this activity.
 */
package com.altatro.musicplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import unnamed.WeekCancelClickListener;
import unnamed.WeekSaveClickListener;

/**
 * Picks how many weeks back "recently added" reaches; saving stores it as "numweeks".
 */
public class Week_Selector extends Activity {
	/** Picks 1 to 12 weeks; its position counts from 0. */
	public static class WeekPicker extends NumberPicker {
		public WeekPicker(Context context, AttributeSet attrs) {
			super(context, attrs);
			// The range is set here, before onCreate sets the stored value.
			setMinValue(1);
			setMaxValue(12);
		}

		/**
		 * Value 3 gives position 2.
		 */
		public int getCurrentSelectedPos() {
			return getValue() - 1;
		}
	}

	/**
	 * Public, so code holding this activity can read the chosen value.
	 */
	public WeekPicker weekPicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.week_selector);
		weekPicker = (WeekPicker) findViewById(R.id.weeks);
		weekPicker.setValue(MusicUtils.getIntPref(this, "numweeks", 2));
		findViewById(R.id.save).setOnClickListener(new WeekSaveClickListener(this));
		findViewById(R.id.cancel).setOnClickListener(new WeekCancelClickListener(this));
	}
}
