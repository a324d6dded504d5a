package com.altatro.musicplayer.extras;


public class roundbutton {
	public interface RoundKnobButtonListener {
		void onRotate(int percentage);

		void onStateChange(boolean newstate);
	}
}
