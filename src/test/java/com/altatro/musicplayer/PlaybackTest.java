/*
 * Tests Activity_Playback against a live Service_Playbck: the track label and buttons, and the
 * queue list TuchInterceptr, where a tap plays a row, a vertical drag moves it and a quick
 * sideways fling removes it. open() queues three 40-frame songs A, B, C in title order and starts
 * A before the screen is built. Each check then reads either a label after idling the main looper
 * or the service's queue.
 */
package com.altatro.musicplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.TextView;

import com.altatro.musicplayer.equalizer.EQActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
	Service_Playbck service;
	/**
	 * Filled by open() in title order, so ids[i] is the song at queue position i when playback
	 * starts.
	 */
	long[] ids = new long[3];

	// Songs A, B, C queued in the service, A playing, and the screen open.
	Activity_Playback open() {
		File dir = new File(Environment.getExternalStorageDirectory(), "Music");
		for (String t : new String[] {"A", "B", "C"}) {
			TestHost.mp3(dir, t + ".mp3", 40);
		}
		TestHost.media().index(dir, "external");
		service = TestHost.service();
		Cursor c = service.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[] {MediaStore.Audio.Media._ID}, null, null, "title");
		for (int i = 0; c.moveToNext(); i++) {
			ids[i] = c.getLong(0);
		}
		c.close();
		service.open(ids, 0);
		service.play();
		return Robolectric.buildActivity(Activity_Playback.class).setup().get();
	}

	static String text(Activity_Playback a, int id) {
		shadowOf(Looper.getMainLooper()).idle();
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void showsThePlayingTrackAndItsButtonsReachTheService() {
		Activity_Playback a = open();
		assertEquals("A", text(a, R.id.trackname));
		assertEquals("Pause", text(a, R.id.pause));
		a.findViewById(R.id.next).performClick();
		assertEquals("B", text(a, R.id.trackname));
		a.findViewById(R.id.prev).performClick();
		assertEquals("A", text(a, R.id.trackname));
		a.findViewById(R.id.pause).performClick();
		assertEquals("Play", text(a, R.id.pause));
		assertFalse(service.isPlaying());
		a.findViewById(R.id.shuffle).performClick();
		// One click each moves shuffle and repeat from mode 0 to mode 1, and repeat mode 1 is
		// labelled "Repeat one".
		assertEquals(1, service.getShuffleMode());
		a.findViewById(R.id.repeat).performClick();
		assertEquals(1, service.getRepeatMode());
		assertEquals("Repeat one", text(a, R.id.repeat));
		a.findViewById(R.id.equalizer).performClick();
		assertEquals(EQActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	// Drags queue row `row` by its grip through the given (x, y below the row's middle, ms after the touch).
	static void drag(TuchInterceptr q, int row, int... moves) {
		long t0 = SystemClock.uptimeMillis();
		// Every event's y is measured from 24 pixels below the row's top, and x = 10 puts the
		// touch on the grip; each triple of moves becomes a MOVE except the last, which becomes
		// the UP.
		int y = q.getChildAt(row).getTop() + 24;
		q.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 10, y, 0));
		for (int i = 0; i < moves.length; i += 3) {
			q.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + moves[i + 2],
					i + 3 < moves.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, moves[i], y + moves[i + 1], 0));
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void queueRowsTappedDraggedAndFlungChangeTheService() {
		Activity_Playback a = open();
		TuchInterceptr q = (TuchInterceptr) a.findViewById(R.id.queue);
		assertEquals(3, q.getCount());
		q.performItemClick(q.getChildAt(2), 2, 2);
		assertEquals("C", text(a, R.id.trackname));

		// Row 0 pulled 96 pixels down over 200 ms lands at the end: A, B, C becomes B, C, A.
		drag(q, 0, 10, 96, 100, 10, 96, 200);
		assertArrayEquals(new long[] {ids[1], ids[2], ids[0]}, service.getQueue());
		assertEquals("A", q.getItemAtPosition(2));

		// Row 1, now C, is flung right to x = 300 within 30 ms and removed, leaving B, A.
		drag(q, 1, 100, 0, 10, 250, 0, 20, 300, 0, 30);
		assertArrayEquals(new long[] {ids[1], ids[0]}, service.getQueue());
		assertEquals(2, q.getCount());
	}

	@Test
	public void aFlingTooSlowOrTooShortRemovesNothing() {
		TuchInterceptr q = (TuchInterceptr) open().findViewById(R.id.queue);
		// Reaching x = 260 only after 500 ms is too slow, and stopping at x = 150 after 20 ms is
		// too short, next to the x = 300 in 30 ms that removed a row above.
		drag(q, 1, 110, 0, 200, 210, 0, 400, 260, 0, 500);
		drag(q, 1, 80, 0, 10, 150, 0, 20);
		assertArrayEquals(ids, service.getQueue());
	}
}
