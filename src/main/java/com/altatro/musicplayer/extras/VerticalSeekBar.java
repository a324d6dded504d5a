package com.altatro.musicplayer.extras;

import android.content.Context;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar {
	public VerticalSeekBar(Context context) {
		super(context);
	}
}
