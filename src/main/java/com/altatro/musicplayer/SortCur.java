package com.altatro.musicplayer;


public class SortCur {
	public static void handleDataSetChange(SortCur c) {
		throw new UnsupportedOperationException("not written yet");
	}

}
