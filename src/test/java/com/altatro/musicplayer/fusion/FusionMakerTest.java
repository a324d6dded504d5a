/*
 * Drives the merge screen's three tabs (all songs, trimmed songs, merged songs) under Robolectric,
 * on files that setUp writes to a mounted external storage. AsyncTasks run inline and idle()
 * advances the main looper. Together these let a tap on a row, a quick-action popup button and the
 * confirm dialog happen in one call chain. The activity and its fragments share static state (the
 * two song slots and labels, and the fragments' adapters), so setUp clears the slots and the tests
 * read that state directly. search is the one helper that waits, because filtering runs on its own
 * thread.
 */
package com.altatro.musicplayer.fusion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altatro.musicplayer.R;
import com.altatro.musicplayer.TestHost;
import com.altatro.musicplayer.common_class;
import com.altatro.musicplayer.mp3trimmer.AudioEditor;
import com.altatro.musicplayer.mp3trimmer.AudioOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import standin.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class FusionMakerTest {
	private File trimmed, merged, alpha;
	private fusionmaker a;
	private MediaStoreProvider media;

	@Before
	public void start() throws Exception {
		// Running AsyncTasks on the calling thread makes loads and deletes finish before the next
		// assert.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File ext = Environment.getExternalStorageDirectory();
		File music = new File(ext, "Music");
		// Alpha and Beta get media rows through index, which feeds the all-songs tab; the trimmed
		// and merged folders are read from disk.
		alpha = TestHost.mp3(music, "Alpha.mp3", 2);
		TestHost.mp3(music, "Beta.mp3", 3);
		media = TestHost.media();
		media.index(music, "external");
		trimmed = new File(ext, "mp3cutter/Trimmed");
		merged = new File(ext, "mp3cutter/Merged");
		// Files hold repeated bytes (length 3 of value 1, and so on), which lets merge results be
		// checked byte for byte. note.txt lets the tests check that non-mp3 files are left out.
		write(new File(trimmed, "one.mp3"), 1, 3);
		write(new File(trimmed, "two.mp3"), 2, 2);
		write(new File(trimmed, "note.txt"), 0, 1);
		write(new File(merged, "old.mp3"), 9, 4);
		// The song slots are static and would otherwise carry picks over from an earlier test.
		fusionmaker.songpath1 = "";
		fusionmaker.songpath2 = "";
		a = Robolectric.buildActivity(fusionmaker.class).setup().get();
		idle();
	}

	@Test
	public void tabsListTheirFilesBannerShowsCancelCloses() {
		// Tab 0 lists both indexed songs, tab 1 the two mp3s but not note.txt, and tab 2 the one
		// merged file.
		assertEquals(2, list(0).getCount());
		View row = list(0).getChildAt(0);
		// Titles drop the extension, and a song with no tagged artist shows MediaStore's unknown
		// string.
		assertEquals("Alpha", text(row.findViewById(R.id.fusion_row_title)));
		assertEquals(MediaStore.UNKNOWN_STRING, text(row.findViewById(R.id.fusion_row_artist)));
		assertEquals(2, list(1).getCount());
		// The visible order of trimmed songs is read from the adapter instead of being assumed.
		assertEquals("two.mp3", text(list(1).getChildAt(fragment_cut_songs.adapter.getVisibleSongs().indexOf(
				new File(trimmed, "two.mp3").getPath()))));
		assertEquals(1, list(2).getCount());
		// the title strip shows the open tab's title between its neighbours'
		ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
		pager.setCurrentItem(1);
		idle();
		ViewGroup strip = (ViewGroup) pager.getChildAt(0);
		// After switching to tab 1, the strip's three children are expected to read the three page
		// titles in order.
		for (int i = 0; i < 3; i++) {
			assertEquals(pager.getAdapter().getPageTitle(i), text(strip.getChildAt(i)));
		}
		assertEquals(View.VISIBLE, fusionmaker.getAdView(a).getVisibility());
		a.findViewById(R.id.cancel).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void searchNarrowsThenRestoresTabs() throws Exception {
		// Matching ignores case, since "TWO" finds two.mp3, and an empty query brings every row
		// back.
		search(0, "alp", 1);
		assertEquals("Alpha", ((AudioFile) list(0).getItemAtPosition(0)).getTitle());
		search(0, "", 2);
		search(1, "TWO", 1);
		search(1, "", 2);
	}

	@Test
	public void allSongsMenuEditsFillsSlotsOpensOptionsAndDeletes() {
		// Edit closes the popup and starts the editor with the file path in "url".
		PopupWindow p = tap(0, 0, R.id.qa_edit);
		assertFalse(p.isShowing());
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(AudioEditor.class.getName(), i.getComponent().getClassName());
		assertEquals(alpha.getPath(), i.getStringExtra("url"));
		// Set-first on Beta fills slot 1; doing the same on Alpha then goes to slot 2 because slot
		// 1 is taken.
		tap(0, 1, R.id.qa_setfirst);
		tap(0, 0, R.id.qa_setfirst);
		assertEquals("Beta", text(fusionmaker.txt_song1));
		assertEquals("Alpha", text(fusionmaker.txt_song2));
		assertEquals(alpha.getPath(), fusionmaker.songpath2);
		tap(0, 0, R.id.qa_cspecific);
		i = shadowOf(a).getNextStartedActivity();
		assertEquals(AudioOptions.class.getName(), i.getComponent().getClassName());
		assertEquals(Uri.fromFile(alpha).toString(), i.getStringExtra("Uri"));
		// Delete removes the file, its row and its media entry.
		tap(0, 0, R.id.qa_deletecutsongs);
		confirm();
		assertFalse(alpha.exists());
		assertEquals(1, list(0).getCount());
		assertEquals(0, rows(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, alpha));
	}

	@Test
	public void reloadReachesTheShownListAndDeleteTakesOnlyTheChosenSong() throws Exception {
		File more = new File(Environment.getExternalStorageDirectory(), "More");
		File space = TestHost.mp3(more, "Track 1.mp3", 2);
		File under = TestHost.mp3(more, "Track_1.mp3", 2);
		media.index(more, "external");
		ListView first = list(0);
		// a second merge screen loads the shared song list again while the first one shows it
		a = Robolectric.buildActivity(fusionmaker.class).setup().get();
		idle();
		assertEquals(4, first.getCount());
		// The two tracks differ only by a space versus an underscore; deleting the second filtered
		// row must take Track_1 alone and keep Track 1 and its media row.
		search(0, "track", 2);
		tap(0, 1, R.id.qa_deletecutsongs);
		confirm();
		assertFalse(under.exists());
		assertTrue(space.exists());
		assertEquals(1, rows(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, space));
		assertEquals(1, list(0).getCount());
		search(0, "", 3);
		// a song whose media row is gone is still deleted
		a.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_data=?",
				new String[] {alpha.getPath()});
		tap(0, 0, R.id.qa_deletecutsongs);
		confirm();
		assertFalse(alpha.exists());
		assertEquals(2, list(0).getCount());
	}

	@Test
	public void cutAndMergedMenusDeleteReloadAndOpenOptions() {
		// The first visible trimmed song is read before the delete, because the delete changes the
		// visible list.
		String first = fragment_cut_songs.adapter.getVisibleSongs().get(0);
		adapter_trimmedsongs before = fragment_cut_songs.adapter;
		tap(1, 0, R.id.qa_deletecutsongs);
		confirm();
		assertFalse(new File(first).exists());
		assertEquals(1, list(1).getCount());
		((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
		idle();
		assertNotSame(before, fragment_cut_songs.adapter);
		assertFalse(common_class.refreshcutsongs);
		tap(2, 0, R.id.qa_cspecific);
		assertEquals(Uri.fromFile(new File(merged, "old.mp3")).toString(),
				shadowOf(a).getNextStartedActivity().getStringExtra("Uri"));
	}

	@Test
	public void missingOrNonMp3FileAndFailedDelete() {
		// With Alpha's file gone, set-first toasts file_missing, leaves slot 1 empty and keeps the
		// popup open until a touch outside closes it.
		assertTrue(alpha.delete());
		PopupWindow p = tap(0, 0, R.id.qa_setfirst);
		assertEquals(a.getString(R.string.file_missing), ShadowToast.getTextOfLatestToast());
		assertEquals("", fusionmaker.songpath1);
		assertTrue(p.isShowing());
		p.getContentView().getRootView().dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
		assertFalse(p.isShowing());
		// Deleting the missing file toasts my_delete_failed, after which the list shows one row.
		tap(0, 0, R.id.qa_deletecutsongs);
		confirm();
		assertEquals(a.getString(R.string.my_delete_failed), ShadowToast.getTextOfLatestToast());
		assertEquals(1, list(0).getCount());
		// A visible path is replaced with note.txt so that Edit meets a non-mp3 file.
		fragment_cut_songs.adapter.getVisibleSongs().set(0, new File(trimmed, "note.txt").getPath());
		p = tap(1, 0, R.id.qa_edit);
		assertEquals(a.getString(R.string.not_mp3), ShadowToast.getTextOfLatestToast());
		assertFalse(p.isShowing());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void mergeWritesBothSongsAndSavingRegistersAndOpensOptions() throws Exception {
		String p0 = fragment_cut_songs.adapter.getVisibleSongs().get(0);
		String p1 = fragment_cut_songs.adapter.getVisibleSongs().get(1);
		// With one slot filled, merge toasts two_songs_needed and starts no task.
		tap(1, 0, R.id.qa_setfirst);
		a.findViewById(R.id.merge).performClick();
		assertEquals(a.getString(R.string.two_songs_needed), ShadowToast.getTextOfLatestToast());
		assertNull(fusionmaker.getMergeTask(a));
		tap(1, 1, R.id.qa_setfirst);
		// Swap exchanges the slots, so slot 1 holds p1 and the merged bytes must be p1's followed
		// by p0's.
		a.findViewById(R.id.swap_songs).performClick();
		assertEquals(p1, fusionmaker.songpath1);
		byte[] both = concat(bytes(new File(p1)), bytes(new File(p0)));
		merge();
		assertArrayEquals(both, bytes(new File(fusionmaker.str_temp_mergedURL)));
		// An empty name toasts name_empty, and the merge is run again to get a fresh dialog.
		name("");
		assertEquals(a.getString(R.string.name_empty), ShadowToast.getTextOfLatestToast());
		merge();
		name("old");
		assertEquals("old 2131427510", ShadowToast.getTextOfLatestToast());
		// Naming the merge after the existing old.mp3 leaves that file's 4 bytes unchanged.
		assertEquals(4, new File(merged, "old.mp3").length());
		merge();
		name("joined");
		File out = new File(merged, "joined.mp3");
		assertArrayEquals(both, bytes(out));
		// A saved merge gets a media row, opens the options screen on its Uri, and clears both
		// slots and the first label.
		assertEquals(1, rows(MediaStore.Audio.Media.getContentUriForPath(out.getPath()), out));
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(AudioOptions.class.getName(), i.getComponent().getClassName());
		assertEquals(Uri.fromFile(out).toString(), i.getStringExtra("Uri"));
		assertEquals("", fusionmaker.songpath1 + fusionmaker.songpath2 + text(fusionmaker.txt_song1));
		((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(2);
		idle();
		// The merged tab lists the new file once it is shown again.
		assertTrue(fragment_merge_songs.trimmedSongsAdapter.getVisibleSongs().contains(out.getPath()));
	}

	@Test
	public void failedMergeOrMoveSavesNothing() throws Exception {
		tap(1, 0, R.id.qa_setfirst);
		tap(1, 1, R.id.qa_setfirst);
		File second = new File(fusionmaker.songpath2);
		// Removing the second pick makes the merge fail: merge_not_saved is toasted and no name
		// dialog appears.
		assertTrue(second.delete());
		merge();
		assertEquals(a.getString(R.string.merge_not_saved), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		write(second, 2, 2);
		merge();
		// Deleting the temporary merge before naming makes the move fail; nothing is registered,
		// no screen opens, and the slots stay filled.
		assertTrue(new File(fusionmaker.str_temp_mergedURL).delete());
		name("lost");
		assertEquals(a.getString(R.string.merge_not_saved), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals(0, rows(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new File(merged, "lost.mp3")));
		assertEquals(second.getPath(), fusionmaker.songpath2);
	}

	private void idle() {
		// Advances 50 ms of main-looper time so that delayed posts run too.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	private View page(int tab) {
		// FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", which lets
		// a tab's fragment be found without the pager's adapter.
		return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab).getView();
	}

	private ListView list(int tab) {
		return (ListView) page(tab).findViewById(R.id.trimmedsongs_list);
	}

	/** Taps row pos of a tab, then a button of the quick-action popup it shows. */
	private PopupWindow tap(int tab, int pos, int button) {
		ListView lv = list(tab);
		// performItemClick opens the popup; the popup is taken from the application shadow and
		// must be showing before its button is clicked.
		lv.performItemClick(lv.getChildAt(pos), pos, pos);
		PopupWindow p = shadowOf(a.getApplication()).getLatestPopupWindow();
		assertTrue(p.isShowing());
		p.getContentView().findViewById(button).performClick();
		idle();
		return p;
	}

	private void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	private void merge() {
		a.findViewById(R.id.merge).performClick();
		idle();
	}

	private void name(String name) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(d).getView()).setText(name);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Types into a tab's search field and waits for the filter thread's result. */
	private void search(int tab, String q, int count) throws InterruptedException {
		((EditText) page(tab).findViewById(R.id.searchField)).setText(q);
		// Polls up to 500 times, about 5 s, until the count matches; the final assert then reports
		// a timeout as a failure.
		for (int n = 0; n < 500 && list(tab).getCount() != count; n++) {
			Thread.sleep(10);
			idle();
		}
		assertEquals(count, list(tab).getCount());
	}

	private int rows(Uri uri, File f) {
		// Counts media rows whose _data column equals the file's path.
		Cursor c = a.getContentResolver().query(uri, null, "_data=?", new String[] {f.getPath()}, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	private static void write(File f, int value, int length) throws Exception {
		// Writes value length times, creating parent folders first.
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		for (int i = 0; i < length; i++) {
			out.write(value);
		}
		out.close();
	}

	private static byte[] bytes(File f) throws Exception {
		return Files.readAllBytes(f.toPath());
	}

	private static byte[] concat(byte[] x, byte[] y) {
		byte[] r = new byte[x.length + y.length];
		System.arraycopy(x, 0, r, 0, x.length);
		System.arraycopy(y, 0, r, x.length, y.length);
		return r;
	}
}
