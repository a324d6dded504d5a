/*
 * Drives the audio editor under Robolectric on a generated mp3 of 100 frames of 417 bytes each,
 * into which open writes a per-frame gain byte. The tests read the editor's graph, player and
 * markers through its static accessors. They check the graph levels, the zoom limits, marker drags
 * and flings, playback limited to the marked part, saving that part and registering it, and the
 * refusal of an unreadable file. Marker positions are set as fractions of maxPos, so they land on
 * the same frames at any zoom, and times come from 1152 samples per frame at 44100 Hz.
 */
package com.altatro.musicplayer.mp3trimmer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.altatro.musicplayer.R;
import com.altatro.musicplayer.TestHost;
import com.altatro.musicplayer.common_class;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AudioEditorTest {
	private File song;

	/** Opens the editor on a song of 100 frames whose frame i has global_gain 2 i. */
	private AudioEditor open() throws Exception {
		// Frame i begins at i * 417, so the byte at i * 417 + 9 falls inside that frame's side
		// info, and the graph's level for frame i comes out as 2 i.
		song = TestHost.mp3(new File(Environment.getExternalStorageDirectory(), "Music"), "song.mp3", 100);
		RandomAccessFile raf = new RandomAccessFile(song, "rw");
		for (int i = 0; i < 100; i++) {
			raf.seek(i * 417 + 9); // side info bits 41-48 of a stereo MPEG-1 frame: global_gain
			raf.write(i);
		}
		raf.close();
		return launch(song.getPath());
	}

	private static AudioEditor launch(String path) {
		AudioEditor e = Robolectric.buildActivity(AudioEditor.class, new Intent().putExtra("url", path)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return e;
	}

	@Test
	public void theGraphHasALevelPerFrameAndTheMarkersSpanTheSong() throws Exception {
		EditorGraph g = AudioEditor.getWaveformView(open());
		assertEquals(100, g.frames.levels.length);
		assertEquals(100, g.heights.length);
		for (int i = 0; i < 100; i++) {
			assertEquals(2 * i, g.frames.levels[i]);
		}
		// On opening, the markers span the whole song, from 0 to maxPos.
		assertEquals(0, g.getStart());
		assertEquals(g.maxPos(), g.getEnd());
	}

	@Test
	public void zoomStepsDoubleOrHalveTheWidthUpToTheLimits() throws Exception {
		AudioEditor e = open();
		EditorGraph g = AudioEditor.getWaveformView(e);
		View in = e.findViewById(R.id.zoom_in), out = e.findViewById(R.id.zoom_out);
		// Each zoom-in doubles the width and moves the end marker with it, until the button
		// disables at 400; zooming out then halves the width down to 25.
		while (in.isEnabled()) {
			int w = g.maxPos();
			in.performClick();
			assertEquals(2 * w, g.maxPos());
			assertEquals(g.maxPos(), g.getEnd());
		}
		assertEquals(400, g.maxPos());
		assertTrue(out.isEnabled());
		while (out.isEnabled()) {
			out.performClick();
		}
		assertEquals(25, g.maxPos());
		assertEquals(25, g.getEnd());
		assertTrue(in.isEnabled());
	}

	@Test
	public void markersAreDraggedAndAFlingScrolls() throws Exception {
		AudioEditor e = open();
		EditorGraph g = AudioEditor.getWaveformView(e);
		int end = g.getEnd();
		View marker = AudioEditor.getEndMarker(e);
		long t = SystemClock.uptimeMillis();
		// Dragging the end marker 40 px to the left moves the end 40 positions back.
		marker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 5, 0));
		marker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, 5, 0));
		assertEquals(end - 40, g.getEnd());

		e.findViewById(R.id.zoom_in).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		int offset = g.getOffset();
		for (int i = 0; i < 3; i++) {
			// DOWN, MOVE and UP run at x 100, 200 and 300, 10 ms apart, which makes a rightward
			// fling that lowers the offset.
			g.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, i == 0 ? MotionEvent.ACTION_DOWN
					: i == 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, 100 + 100 * i, 50, 0));
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(g.getOffset() < offset);
	}

	@Test
	public void playRunsFromTheStartMarkerAndSkipsStayInsideThePart() throws Exception {
		AudioEditor e = open();
		EditorGraph g = AudioEditor.getWaveformView(e);
		MediaPlayer p = AudioEditor.getPlayer(e);
		AudioEditor.setStartPos(e, g.maxPos() / 4);
		AudioEditor.setEndPos(e, g.maxPos() * 3 / 4);
		e.findViewById(R.id.play).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Start marker maxPos / 4 is frame 25: 25 * 1152 * 1000 / 44100 = 653 ms in integer
		// division.
		int start = 25 * 1152 * 1000 / 44100;
		assertEquals(start, AudioEditor.getPlayStartMs(e));
		assertEquals(start, p.getCurrentPosition());
		assertTrue(p.isPlaying());
		// One second of playback moves the position away from the start, so the rewind's return to
		// 653 shows.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		e.findViewById(R.id.rewind).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(start, p.getCurrentPosition());
		e.findViewById(R.id.ffwd).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Fast forward jumps to the end marker, frame 75, which is 1959 ms; within 100 ms playback
		// stops there.
		assertEquals(75 * 1152 * 1000 / 44100, p.getCurrentPosition());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertFalse(AudioEditor.isPlaying(e));
		assertFalse(p.isPlaying());

		// To the song's end: the player completes
		ErrorTest.completionTime = 0;
		AudioEditor.setEndPos(e, g.maxPos());
		e.findViewById(R.id.play).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		e.findViewById(R.id.ffwd).performClick();
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertTrue(ErrorTest.completionTime > 0);
		assertFalse(AudioEditor.isPlaying(e));
	}

	@Test
	public void savingWritesThePartsFramesRegistersAndOffersIt() throws Exception {
		TestHost.media();
		common_class.refreshcutsongs = false;
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Every data source reports 522 ms, the duration later expected in the media row.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(522, 0));
		AudioEditor e = open();
		EditorGraph g = AudioEditor.getWaveformView(e);
		// The part runs from frame 10 to frame 30, 20 frames or 8340 bytes.
		AudioEditor.setStartPos(e, g.maxPos() / 10);
		AudioEditor.setEndPos(e, g.maxPos() * 3 / 10);

		// Cancel sends nothing
		e.findViewById(R.id.save).performClick();
		FileSaveDialog d = (FileSaveDialog) ShadowDialog.getLatestDialog();
		d.findViewById(R.id.cancel).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(d.isShowing());
		File dir = new File(Environment.getExternalStorageDirectory(), "mp3cutter/Trimmed");
		// Cancel leaves the Trimmed folder uncreated.
		assertFalse(dir.exists());

		e.findViewById(R.id.save).performClick();
		d = (FileSaveDialog) ShadowDialog.getLatestDialog();
		FileSaveDialog.getFilenameView(d).setText("part");
		d.findViewById(R.id.save).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		File out = new File(dir, "part.mp3");
		// The saved file holds exactly bytes 4170 to 12510 of the song.
		assertArrayEquals(Arrays.copyOfRange(Files.readAllBytes(song.toPath()), 10 * 417, 30 * 417),
				Files.readAllBytes(out.toPath()));

		Cursor c = e.getContentResolver().query(MediaStore.Audio.Media.getContentUriForPath(out.getPath()),
				new String[] {"title", "_size", "duration", "mime_type"}, "_data=?", new String[] {out.getPath()}, null);
		assertTrue(c.moveToFirst());
		assertEquals("part", c.getString(0));
		assertEquals(20 * 417, c.getLong(1));
		assertEquals(522, c.getInt(2));
		assertEquals("audio/mpeg", c.getString(3));
		c.close();
		// Saving sets the shared refresh flag and opens the options screen on the new file.
		assertTrue(common_class.refreshcutsongs);
		Intent next = shadowOf(e).getNextStartedActivity();
		assertEquals(AudioOptions.class.getName(), next.getComponent().getClassName());
		assertEquals(Uri.fromFile(out).toString(), next.getStringExtra("Uri"));

		// A taken or empty name is refused, as merge and rename refuse it; nothing is written
		AudioEditor.setEndPos(e, g.maxPos() * 2 / 10);
		// The taken name is answered with the toast text android.R.string.no and the empty one
		// with edittext_error. The end marker is moved first so that a write would change
		// part.mp3's length.
		String[] names = {"part", ""};
		String[] said = {e.getString(android.R.string.no), e.getString(R.string.edittext_error)};
		for (int i = 0; i < names.length; i++) {
			e.findViewById(R.id.save).performClick();
			d = (FileSaveDialog) ShadowDialog.getLatestDialog();
			FileSaveDialog.getFilenameView(d).setText(names[i]);
			d.findViewById(R.id.save).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(said[i], ShadowToast.getTextOfLatestToast());
		}
		// part.mp3 keeps its 8340 bytes and no file named ".mp3" appears.
		assertEquals(20 * 417, out.length());
		assertFalse(new File(dir, ".mp3").exists());
	}

	@Test
	public void anUnreadableFileGivesAMessageAndClosesTheEditor() throws Exception {
		File bad = new File(Environment.getExternalStorageDirectory(), "bad.mp3");
		bad.getParentFile().mkdirs();
		// Plain text holds no mp3 frames, so the editor toasts editor_cannot_read and finishes.
		Files.write(bad.toPath(), "no frames here".getBytes());
		AudioEditor e = launch(bad.getPath());
		assertEquals(e.getString(R.string.editor_cannot_read), ShadowToast.getTextOfLatestToast());
		assertTrue(e.isFinishing());
	}
}
