package com.altatro.musicplayer.mp3trimmer;

/**
 * Holds when the editor's player last finished, in wall-clock milliseconds.
 */
public class ErrorTest {
	public static long completionTime;
}
