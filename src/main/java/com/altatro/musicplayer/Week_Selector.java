package com.altatro.musicplayer;

import android.app.Activity;

public class Week_Selector extends Activity {
	public interface WeekPicker {
		int getCurrentSelectedPos();
	}

	public WeekPicker weekPicker;
}
