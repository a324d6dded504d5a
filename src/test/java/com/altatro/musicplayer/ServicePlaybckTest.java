/*
 * Drives Service_Playbck through the mdservice interface its onBind returns: playing a queue, a
 * home-screen widget, broadcast commands, audio focus, track completion under each repeat mode,
 * storage eject and mount, stopping when idle, queue editing and shuffle. setUp writes three
 * 200-frame files a, b, c, indexes them as ids 1, 2, 3 and creates the service through a
 * ServiceController, so tests can deliver start commands themselves. Receivers and posted work run
 * when the main looper is idled, so checks follow idle().
 */
package com.altatro.musicplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ServicePlaybckTest {
	private Application app;
	private ServiceController<Service_Playbck> sc;
	private Service_Playbck service;
	private mdservice binder;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		File dir = new File(Environment.getExternalStorageDirectory(), "Music");
		TestHost.mp3(dir, "a.mp3", 200);
		TestHost.mp3(dir, "b.mp3", 200);
		TestHost.mp3(dir, "c.mp3", 200);
		TestHost.media().index(dir, "external"); // ids 1, 2, 3
		sc = Robolectric.buildService(Service_Playbck.class).create();
		service = sc.get();
		// Stub.asInterface makes every call go through the same interface a bound client uses.
		binder = mdservice.Stub.asInterface(service.onBind(new Intent()));
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void playsAQueueThroughTheBinder() throws Exception {
		binder.open(new long[] { 1, 2 }, 0);
		binder.play();
		assertTrue(binder.isPlaying());
		assertEquals("a", binder.getTrackName());
		assertEquals(1, binder.getAudioId());
		assertTrue(binder.getPath().endsWith("a.mp3"));
		// 200 frames * 1152 samples * 1000 / 44100 Hz = 5224.49 ms, cut to 5224 by the integer
		// division in TestHost.mp3.
		assertEquals(5224, binder.duration());
		binder.next();
		assertEquals("b", binder.getTrackName());
		assertEquals(1, binder.getQueuePosition());
		assertArrayEquals(new long[] { 1, 2 }, binder.getQueue());
		binder.prev();
		assertEquals("a", binder.getTrackName());

		// Opening a content URI replaces the whole queue with that one id.
		binder.openFile("content://media/external/audio/media/3");
		assertArrayEquals(new long[] { 3 }, binder.getQueue());
		assertEquals("c", binder.getTrackName());
		assertNotEquals(null, Service_Playbck.getEqualizer());
	}

	@Test
	@Config(shadows = TestHost.WidgetHost.class)
	public void widgetShowsTheTrackAndItsButtonsReachTheService() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		// The WidgetHost shadow is needed because the service updates widgets by provider, which
		// Robolectric otherwise drops.
		int id = shadowOf(manager).createWidgets(WidgetProviderwhite.class, R.layout.widget_white, 1)[0];
		binder.open(new long[] { 1, 2 }, 0);
		binder.play();
		View widget = shadowOf(manager).getViewFor(id);
		assertEquals("a", ((TextView) widget.findViewById(R.id.trackname)).getText().toString());
		ImageView pause = (ImageView) widget.findViewById(R.id.pause);
		assertEquals(R.drawable.widget_pause_white, shadowOf(pause.getDrawable()).getCreatedFromResId());

		pause.performClick();
		// The widget button starts the service with an intent; the test hands that intent to
		// onStartCommand itself and then fetches the view again, since each update replaces it.
		sc.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
		assertFalse(binder.isPlaying());
		widget = shadowOf(manager).getViewFor(id);
		pause = (ImageView) widget.findViewById(R.id.pause);
		assertEquals(R.drawable.widget_play_white, shadowOf(pause.getDrawable()).getCreatedFromResId());

		widget.findViewById(R.id.next).performClick();
		sc.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
		assertTrue(binder.isPlaying());
		widget = shadowOf(manager).getViewFor(id);
		assertEquals("b", ((TextView) widget.findViewById(R.id.trackname)).getText().toString());
	}

	@Test
	public void broadcastCommandsDriveThePlayerAndChangesAreBroadcast() throws Exception {
		binder.open(new long[] { 1, 2 }, 0);
		binder.play();
		// A command can come as a "command" extra on the general action or as its own action, as
		// ".pause" does.
		app.sendBroadcast(new Intent("com.altatro.musicplayer.musicservicecommand").putExtra("command", "next"));
		idle();
		assertEquals(1, binder.getQueuePosition());
		app.sendBroadcast(new Intent("com.altatro.musicplayer.musicservicecommand.pause"));
		idle();
		assertFalse(binder.isPlaying());
		boolean meta = false;
		for (Intent i : shadowOf(app).getBroadcastIntents()) {
			meta |= "com.altatro.musicplayer.metachanged".equals(i.getAction());
		}
		assertTrue(meta);
	}

	@Test
	public void transientFocusLossPausesAndGainResumes() throws Exception {
		binder.open(new long[] { 1 }, 0);
		binder.play();
		// The listener is taken from the last focus request the service made.
		AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) app.getSystemService(
				AudioManager.class)).getLastAudioFocusRequest().listener;
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
		idle();
		assertFalse(binder.isPlaying());
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		idle();
		assertTrue(binder.isPlaying());
		// a permanent loss is not undone by a later gain
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		idle();
		assertFalse(binder.isPlaying());
	}

	private void complete() {
		// Completion is simulated on the service's own MediaPlayer, reached through playerOf.
		shadowOf(Service_Playbck.playerOf(service).m_mediaplayer).invokeCompletionListener();
		idle();
	}

	/**
	 * With queue [1, 2]: repeat off moves from a on to b; repeat one restarts b at 0 despite the
	 * seek to 3000; repeat all wraps from the last track to position 0; repeat off at the last
	 * track keeps position 1 and stops.
	 */
	@Test
	public void finishedTrackMovesOnRepeatsOrStops() throws Exception {
		binder.open(new long[] { 1, 2 }, 0);
		binder.play();
		complete();
		assertEquals("b", binder.getTrackName());
		assertTrue(binder.isPlaying());

		binder.setRepeatMode(1);
		binder.seek(3000);
		complete();
		assertEquals("b", binder.getTrackName());
		assertEquals(0, binder.position());

		binder.setRepeatMode(2); // all: wraps to the first track
		complete();
		assertEquals(0, binder.getQueuePosition());
		assertTrue(binder.isPlaying());

		binder.setQueuePosition(1);
		binder.setRepeatMode(0); // none: stops at the end
		complete();
		assertEquals(1, binder.getQueuePosition());
		assertFalse(binder.isPlaying());
	}

	@Test
	public void ejectSavesAndStopsThenMountRestoresTheQueue() throws Exception {
		// The queue is saved on eject and restored on mount, so the removal made while ejected is
		// lost and [1, 2] at position 1 returns with "b" current.
		binder.open(new long[] { 1, 2 }, 1);
		binder.play();
		Uri volume = Uri.fromFile(Environment.getExternalStorageDirectory());
		app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_EJECT, volume));
		idle();
		assertFalse(binder.isPlaying());
		assertNull(binder.getPath());
		binder.removeTrack(1); // not saved while ejected

		app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, volume));
		idle();
		assertArrayEquals(new long[] { 1, 2 }, binder.getQueue());
		assertEquals(1, binder.getQueuePosition());
		assertEquals("b", binder.getTrackName());
		assertEquals(1, binder.getMediaMountedCount());
	}

	@Test
	public void idleUnboundServiceStopsItself() {
		// Start id 5 must reach stopSelf; the 61 s waits show the idle stop is held off while
		// bound and comes within that time once unbound.
		sc.startCommand(0, 5);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertFalse(shadowOf(service).isStoppedBySelf()); // still bound
		service.onUnbind(new Intent());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertTrue(shadowOf(service).isStoppedBySelf());
		assertEquals(5, shadowOf(service).getStopSelfId());
	}

	@Test
	public void moveAndRemoveKeepTheCurrentTrackAndEnqueueInserts() throws Exception {
		// Trace: [1, 2, 3] at 2; moving 2 to 0 gives [3, 1, 2] with the current track following to
		// 0; moving 1 to 2 leaves it at 0; moving 0 to 2 gives [2, 1, 3] at 2; removeTracks(0, 1)
		// removes both ends inclusive, returns 2 and leaves [3] at 0.
		binder.open(new long[] { 1, 2, 3 }, 2);
		binder.moveQueueItem(2, 0);
		assertArrayEquals(new long[] { 3, 1, 2 }, binder.getQueue());
		assertEquals(0, binder.getQueuePosition());
		binder.moveQueueItem(1, 2);
		assertEquals(0, binder.getQueuePosition());
		binder.moveQueueItem(0, 2);
		assertArrayEquals(new long[] { 2, 1, 3 }, binder.getQueue());
		assertEquals(2, binder.getQueuePosition());
		assertEquals(2, binder.removeTracks(0, 1));
		assertEquals(0, binder.getQueuePosition());

		// Action 3 appends, action 2 inserts after the current track (giving [3, 2, 1]), and
		// action 1 appends, jumps to the new entry at position 3 and plays it.
		binder.enqueue(new long[] { 1 }, 3);
		binder.enqueue(new long[] { 2 }, 2);
		assertArrayEquals(new long[] { 3, 2, 1 }, binder.getQueue());
		binder.enqueue(new long[] { 2 }, 1);
		assertEquals(3, binder.getQueuePosition());
		assertTrue(binder.isPlaying());
		// removing the playing track plays on with the one now in its place, or the first
		assertEquals(2, binder.removeTrack(2));
		assertArrayEquals(new long[] { 3, 1 }, binder.getQueue());
		assertEquals("c", binder.getTrackName());
		assertTrue(binder.isPlaying());
	}

	@Test
	public void shuffleNeverRepeatsATrack() throws Exception {
		// Shuffle is on before open, and in 30 steps next() never stays on the position it left.
		binder.setShuffleMode(1);
		binder.open(new long[] { 1, 2, 3 }, 0);
		for (int i = 0; i < 30; i++) {
			int last = binder.getQueuePosition();
			binder.next();
			assertNotEquals(last, binder.getQueuePosition());
		}
	}
}
