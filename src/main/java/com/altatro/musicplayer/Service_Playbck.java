package com.altatro.musicplayer;

import android.app.Service;
import android.content.Intent;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import unnamed.MultiPlayer;

public class Service_Playbck extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static Equalizer getEqualizer() {
		throw new UnsupportedOperationException("not written yet");
	}

	public static BassBoost getBassBoost() {
		throw new UnsupportedOperationException("not written yet");
	}

	public static Handler mediaplayerHandlerOf(Service_Playbck s) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static MultiPlayer playerOf(Service_Playbck s) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static PowerManager.WakeLock wakeLockOf(Service_Playbck s) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void saveQueueOf(Service_Playbck s) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static int serviceStartIdOf(Service_Playbck s) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static boolean isPausedByFocusLoss(Service_Playbck s) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static boolean isServiceInUse(Service_Playbck s) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static int repeatModeOf(Service_Playbck s) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static boolean isSupposedToBePlaying(Service_Playbck s) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void openCurrent(Service_Playbck s) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void setPausedByFocusLoss(Service_Playbck s, boolean v) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void setQueueIsSaveable(Service_Playbck s, boolean v) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void setMediaMountedCount(Service_Playbck s, int v) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static int mediaMountedCountOf(Service_Playbck s) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void setCardId(Service_Playbck s, int v) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void reloadQueueOf(Service_Playbck s) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void notifyChange(Service_Playbck s, String what) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static WidgetProvider widgetProviderOf(Service_Playbck s) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static WidgetProviderwhite altWidgetProviderOf(Service_Playbck s) {
		throw new UnsupportedOperationException("not written yet");
	}

	public boolean isPlaying() {
		throw new UnsupportedOperationException("not written yet");
	}

	public void next(boolean force) {
		throw new UnsupportedOperationException("not written yet");
	}

	public void prev() {
		throw new UnsupportedOperationException("not written yet");
	}

	public void pause() {
		throw new UnsupportedOperationException("not written yet");
	}

	public void play() {
		throw new UnsupportedOperationException("not written yet");
	}

	public long seek(long pos) {
		throw new UnsupportedOperationException("not written yet");
	}

	public String getTrackName() {
		throw new UnsupportedOperationException("not written yet");
	}

	public String getArtistName() {
		throw new UnsupportedOperationException("not written yet");
	}

	public void closeExternalStorageFiles(String path) {
		throw new UnsupportedOperationException("not written yet");
	}

	public void stop() {
		throw new UnsupportedOperationException("not written yet");
	}

	public void open(String path) {
		throw new UnsupportedOperationException("not written yet");
	}

	public void open(long[] list, int position) {
		throw new UnsupportedOperationException("not written yet");
	}

	public int getQueuePosition() {
		throw new UnsupportedOperationException("not written yet");
	}

	public void setQueuePosition(int pos) {
		throw new UnsupportedOperationException("not written yet");
	}

	public String getAlbumName() {
		throw new UnsupportedOperationException("not written yet");
	}

	public long getAlbumId() {
		throw new UnsupportedOperationException("not written yet");
	}

	public long getArtistId() {
		throw new UnsupportedOperationException("not written yet");
	}

	public void enqueue(long[] list, int action) {
		throw new UnsupportedOperationException("not written yet");
	}

	public long[] getQueue() {
		throw new UnsupportedOperationException("not written yet");
	}

	public void moveQueueItem(int from, int to) {
		throw new UnsupportedOperationException("not written yet");
	}

	public String getPath() {
		throw new UnsupportedOperationException("not written yet");
	}

	public long getAudioId() {
		throw new UnsupportedOperationException("not written yet");
	}

	public long position() {
		throw new UnsupportedOperationException("not written yet");
	}

	public long duration() {
		throw new UnsupportedOperationException("not written yet");
	}

	public void setShuffleMode(int mode) {
		throw new UnsupportedOperationException("not written yet");
	}

	public int getShuffleMode() {
		throw new UnsupportedOperationException("not written yet");
	}

	public int removeTracks(int first, int last) {
		throw new UnsupportedOperationException("not written yet");
	}

	public int removeTrack(long id) {
		throw new UnsupportedOperationException("not written yet");
	}

	public void setRepeatMode(int mode) {
		throw new UnsupportedOperationException("not written yet");
	}

	public int getRepeatMode() {
		throw new UnsupportedOperationException("not written yet");
	}

	public int getMediaMountedCount() {
		throw new UnsupportedOperationException("not written yet");
	}

	public int getAudioSessionId() {
		throw new UnsupportedOperationException("not written yet");
	}

}
