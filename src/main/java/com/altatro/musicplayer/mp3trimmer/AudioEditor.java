package com.altatro.musicplayer.mp3trimmer;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import java.io.File;

public class AudioEditor extends Activity {
	public static EditorGraph getWaveformView(AudioEditor e) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void setStartPos(AudioEditor e, int v) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void setEndPos(AudioEditor e, int v) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void setMaxPos(AudioEditor e, int v) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void setOffset(AudioEditor e, int v) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void setTargetOffset(AudioEditor e, int v) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void onPlay(AudioEditor e, int v) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void setFileKind(AudioEditor e, int v) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static int getOffset(AudioEditor e) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void updateZoomButtons(AudioEditor e) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void updateDisplay(AudioEditor e) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static View getStartMarker(AudioEditor e) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static View getEndMarker(AudioEditor e) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static float getDensity(AudioEditor e) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static MediaPlayer getPlayer(AudioEditor e) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static int getPlayStartMs(AudioEditor e) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static int getPlayEndMs(AudioEditor e) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static boolean isPlaying(AudioEditor e) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static int getStartPos(AudioEditor e) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void saveAudio(AudioEditor e, CharSequence title) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void afterSavingFile(AudioEditor e, CharSequence title, String path, File file, int duration) {
		throw new UnsupportedOperationException("not written yet");
	}

	public void markerFocus(View marker) {
		throw new UnsupportedOperationException("not written yet");
	}

}
