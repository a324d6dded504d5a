/*
 * Robolectric tests of the launcher screen, the weeks picker and the merging cursor SortCur, each
 * built on the media provider that TestHost.media() registers for the "media" authority. A test
 * writes silent mp3 files with TestHost.mp3 and indexes their folder into the internal or external
 * volume. It then builds Activity_MusicBrowser and idles the main looper so the list queries
 * finish before titles() reads the rows. Clicks are judged by the Activity they start or by the
 * state of the Service_Playbck that TestHost.service() created.
 */
package com.altatro.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;

import com.altatro.musicplayer.equalizer.EQActivity;
import com.altatro.musicplayer.fusion.fusionmaker;
import com.altatro.musicplayer.mp3trimmer.TrimmedTones;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
	static final Uri IN = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
	static final Uri EX = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

	/**
	 * Takes column 1 of each row's cursor as the title. AppStart prints this result, and each
	 * expectation here compares it with the file name minus ".mp3", so a change to the launcher's
	 * column order breaks both.
	 */
	static List<String> titles(Activity a) {
		ListView songs = (ListView) a.findViewById(R.id.songs);
		List<String> t = new ArrayList<String>();
		for (int i = 0; i < songs.getCount(); i++) {
			t.add(((Cursor) songs.getItemAtPosition(i)).getString(1));
		}
		return t;
	}

	/**
	 * The expected order mixes the two volumes and ignores case: a case-sensitive sort would give
	 * "Bravo", "Charlie", "Delta", "alpha".
	 */
	@Test
	public void launcherListsBothVolumesByTitleAndATapPlaysThatSong() {
		File sd = Environment.getExternalStorageDirectory();
		TestHost.mp3(new File(sd, "Ringtones"), "Bravo.mp3", 5);
		TestHost.mp3(new File(sd, "Ringtones"), "Delta.mp3", 5);
		TestHost.mp3(new File(sd, "Music"), "alpha.mp3", 5);
		TestHost.mp3(new File(sd, "Music"), "Charlie.mp3", 5);
		MediaStoreProvider media = TestHost.media();
		media.index(new File(sd, "Ringtones"), "internal");
		media.index(new File(sd, "Music"), "external");
		// The service is created before the activity so the activity's bindService call receives
		// its binder and the tap below can start playback.
		Service_Playbck service = TestHost.service();
		Activity_MusicBrowser a = Robolectric.buildActivity(Activity_MusicBrowser.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("alpha", "Bravo", "Charlie", "Delta"), titles(a));

		ListView songs = (ListView) a.findViewById(R.id.songs);
		// Row 1 is "Bravo", which comes from the internal volume, so this checks that a song
		// outside the external volume plays and that Activity_Playback opens.
		songs.performItemClick(songs.getChildAt(1), 1, 0); // an internal-volume song
		assertEquals("Bravo", service.getTrackName());
		assertTrue(service.isPlaying());
		assertEquals(Activity_Playback.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void launcherButtonsOpenTheOtherScreens() {
		TestHost.media();
		Activity_MusicBrowser a = Robolectric.buildActivity(Activity_MusicBrowser.class).setup().get();
		int[] buttons = {R.id.nowplaying, R.id.merge, R.id.tones, R.id.equalizer};
		Class<?>[] screens = {Activity_Playback.class, fusionmaker.class, TrimmedTones.class, EQActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			a.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void recentlyAddedListsOnlySongsInsideTheChosenWeeks() {
		File dir = new File(Environment.getExternalStorageDirectory(), "Music");
		TestHost.mp3(dir, "New.mp3", 5);
		// Five weeks back is 5 * 7 * 24 * 3600 * 1000 = 3,024,000,000 ms; the trailing L makes the
		// last product long, since an int result would pass the int limit of 2,147,483,647.
		TestHost.mp3(dir, "Old.mp3", 5).setLastModified(System.currentTimeMillis() - 5 * 7 * 24 * 3600 * 1000L);
		TestHost.media().index(dir, "external");
		Activity_MusicBrowser a = Robolectric.buildActivity(Activity_MusicBrowser.class).setup().get();
		a.findViewById(R.id.recent).performClick();
		assertEquals(Arrays.asList("New"), titles(a));

		a.findViewById(R.id.weeks).performClick();
		Intent weeks = shadowOf(a).getNextStartedActivity();
		assertEquals(Week_Selector.class.getName(), weeks.getComponent().getClassName());
		// The stored weeks change to 6 before any result arrives, so the canceled result shows the
		// list reloads only on RESULT_OK; after that, six weeks reach past the five-week-old file
		// and "Old" follows "New".
		MusicUtils.setIntPref(a, "numweeks", 6);
		shadowOf(a).receiveResult(weeks, Activity.RESULT_CANCELED, null);
		assertEquals(Arrays.asList("New"), titles(a));
		shadowOf(a).receiveResult(weeks, Activity.RESULT_OK, null);
		assertEquals(Arrays.asList("New", "Old"), titles(a));
	}

	@Test
	public void weekSelectorSaveStoresThePickedWeeksAndCancelStoresNothing() {
		Context app = RuntimeEnvironment.getApplication();
		MusicUtils.setIntPref(app, "numweeks", 4);
		Week_Selector s = Robolectric.buildActivity(Week_Selector.class).setup().get();
		assertEquals(4, s.weekPicker.getValue());
		s.weekPicker.setValue(7);
		s.findViewById(R.id.cancel).performClick();
		assertEquals(4, MusicUtils.getIntPref(app, "numweeks", 0));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(s).getResultCode());
		assertTrue(s.isFinishing());

		s = Robolectric.buildActivity(Week_Selector.class).setup().get();
		s.weekPicker.setValue(7);
		s.findViewById(R.id.save).performClick();
		assertEquals(7, MusicUtils.getIntPref(app, "numweeks", 0));
		assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
		assertTrue(s.isFinishing());
	}

	/**
	 * Inserts a row carrying only a title, with no file behind it.
	 */
	static void add(ContentResolver r, Uri volume, String title) {
		ContentValues v = new ContentValues();
		v.put(MediaStore.Audio.Media.TITLE, title);
		r.insert(volume, v);
	}

	/**
	 * SortCur merges the two title-sorted cursors by their "title" column, so "alpha" from the
	 * external volume precedes "Beta" from the internal one. Requerying one source resets the
	 * position to -1 and the count takes in the new row, so a caller must move again after a
	 * change.
	 */
	@Test
	public void sortCurStartsOverAfterADataSetChange() {
		TestHost.media();
		ContentResolver r = RuntimeEnvironment.getApplication().getContentResolver();
		add(r, IN, "Beta");
		add(r, EX, "alpha");
		String[] cols = {MediaStore.Audio.Media.TITLE};
		Cursor ex = r.query(EX, cols, null, null, "title COLLATE NOCASE");
		SortCur c = new SortCur(new Cursor[] {r.query(IN, cols, null, null, "title COLLATE NOCASE"), ex}, "title");
		c.moveToPosition(1);
		assertEquals("Beta", c.getString(0));

		add(r, EX, "Gamma");
		ex.requery();
		assertEquals(-1, c.getPosition());
		assertEquals(3, c.getCount());
		c.moveToPosition(2);
		assertEquals("Gamma", c.getString(0));
		c.close();
	}
}
