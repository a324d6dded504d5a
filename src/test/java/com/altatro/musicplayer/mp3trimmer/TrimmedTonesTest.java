/*
 * Drives the TrimmedTones activity under Robolectric over a folder of test files. It checks that
 * the activity lists the folder's tones in sorted order, expands a tapped row, renames, deletes,
 * opens AudioOptions, plays a tone and filters the list by a search. The setup writes the files
 * before the activity is built, and the first list is checked right after that. The helpers lay
 * the ListView out by hand to get row views, then click rows or touch their words. Each step idles
 * the main looper so that posted work, dialogs and list reloads finish before a check reads the
 * screen.
 */
package com.altatro.musicplayer.mp3trimmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.altatro.musicplayer.R;
import com.altatro.musicplayer.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrimmedTonesTest {
	private File dir;
	private TrimmedTones tones;

	@Before
	public void open() {
		// Any AsyncTask the activity starts now runs at once on the calling thread. This is set
		// before the activity is built, so the first load and later reloads finish inside the call
		// that starts them.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		dir = new File(Environment.getExternalStorageDirectory(), "mp3cutter/Trimmed");
		// notes.txt is made like the mp3s, yet the first test expects only three rows. So the
		// listing leaves out the .txt file and keeps "Gamma.MP3", whose extension is upper case.
		for (String name : new String[] {"beta.mp3", "Alpha.mp3", "Gamma.MP3", "notes.txt"}) {
			TestHost.mp3(dir, name, 3);
		}
		// Made with 0 where the others get 3; it never appears in the listing either.
		TestHost.mp3(dir, "empty.mp3", 0);
		tones = Robolectric.buildActivity(TrimmedTones.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String path(String name) {
		return new File(dir, name).getPath();
	}

	/** Row i of the list, laid out by hand (the blank banner stand-in takes the screen's height). */
	private View row(int i) {
		// Idling first lets a pending reload reach the adapter before the layout builds child
		// views from it.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) tones.findViewById(R.id.activity_main_listview);
		list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 320, 600);
		// getChildAt counts only laid-out children and gives null past the last one; texts()
		// relies on that null to stop.
		return list.getChildAt(i);
	}

	private List<String> texts(int id) {
		List<String> out = new ArrayList<>();
		// row(i) is called twice per pass; each call idles and lays out again, which is harmless
		// here.
		for (int i = 0; row(i) != null; i++) {
			out.add(((TextView) row(i).findViewById(id)).getText().toString());
		}
		return out;
	}

	/** Taps row i open and clicks one of its action buttons. */
	private void action(int i, int button) {
		row(i).performClick();
		// Fetching the row again re-lays out the list after the tap, so the expanded row's buttons
		// are in place when clicked.
		row(i).findViewById(button).performClick();
	}

	/** Touches the middle of a row's word as a finger does, so the touch goes to whatever lies under it. */
	private void touchWord(View row, String word) {
		ArrayList<View> found = new ArrayList<>();
		row.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		View v = found.get(0);
		// Turns the word view's centre into row coordinates by adding each ancestor's offset up to
		// the row. For example, a 40 px wide view at left 100 inside a child at left 10 gives x =
		// 20 + 100 + 10 = 130.
		float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
		for (; v != row; v = (View) v.getParent()) {
			x += v.getLeft();
			y += v.getTop();
		}
		// Unlike performClick, a dispatched down/up pair is handled by whichever view lies topmost
		// at that point.
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Says yes to the delete prompt; its listener runs from the main looper. */
	private void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String nextUri() {
		// getNextStartedActivity removes the intent it returns, so successive calls see successive
		// launches.
		return shadowOf(tones).getNextStartedActivity().getStringExtra("Uri");
	}

	@Test
	public void listsTheFolderSortedShowsTheBannerAndCloses() {
		// Full paths sorted without regard to case: plain String order would give Alpha, Gamma,
		// beta.
		assertEquals(Arrays.asList(path("Alpha.mp3"), path("beta.mp3"), path("Gamma.MP3")), texts(R.id.list_item_text_view));
		// The banner is shown once the activity is set up and the looper has idled.
		assertEquals(View.VISIBLE, TrimmedTones.getAdView(tones).getVisibility());
		tones.findViewById(R.id.close).performClick();
		assertTrue(tones.isFinishing());
	}

	@Test
	public void aRowTapShowsItsActionsAndRenameRenamesRegistersAndReloads() {
		row(0).performClick();
		assertEquals(View.VISIBLE, row(0).findViewById(R.id.expandable).getVisibility());
		// Only the tapped row expands; a second tap on it collapses it again.
		assertEquals(View.GONE, row(1).findViewById(R.id.expandable).getVisibility());
		row(0).performClick();
		assertEquals(View.GONE, row(0).findViewById(R.id.expandable).getVisibility());

		TestHost.media();
		action(0, R.id.rename);
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText field = (EditText) dialog.findViewById(R.id.name_edit_field);
		// An empty name is refused with the edittext_error toast, and the dialog stays open for
		// another try.
		dialog.findViewById(R.id.dialogButtonOK).performClick();
		assertEquals(tones.getString(R.string.edittext_error), ShadowToast.getTextOfLatestToast());
		field.setText("beta");
		// "beta" would collide with the existing beta.mp3, so the rename is refused and Alpha.mp3
		// is left in place.
		dialog.findViewById(R.id.dialogButtonOK).performClick();
		assertEquals(tones.getString(android.R.string.no), ShadowToast.getTextOfLatestToast());
		assertTrue(new File(path("Alpha.mp3")).exists());

		// The trailing space is dropped: "cut " becomes cut.mp3. The list then reloads in sorted
		// order with cut.mp3 between beta and Gamma.
		field.setText("cut ");
		dialog.findViewById(R.id.dialogButtonOK).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(new File(path("Alpha.mp3")).exists());
		assertEquals(Arrays.asList(path("beta.mp3"), path("cut.mp3"), path("Gamma.MP3")), texts(R.id.list_item_text_view));
		// The renamed file is registered in the media store under its new path, with the name
		// minus its extension as the title.
		Cursor c = tones.getContentResolver().query(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, new String[] {"title"}, "_data=?", new String[] {path("cut.mp3")}, null);
		assertTrue(c.moveToFirst());
		assertEquals("cut", c.getString(0));

		// "cut" also occurs in the folder's path (mp3cutter): only the file's own name changes
		action(1, R.id.rename);
		// After the reload, row 1 is cut.mp3.
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.name_edit_field)).setText("intro");
		dialog.findViewById(R.id.dialogButtonOK).performClick();
		assertTrue(new File(path("intro.mp3")).exists());
	}

	@Test
	public void deleteRemovesTheFileAndReloadsAndAFailedDeleteSaysSo() {
		// Row 1 is beta.mp3 in the sorted list.
		action(1, R.id.delete);
		confirm();
		assertFalse(new File(path("beta.mp3")).exists());
		assertEquals(Arrays.asList(path("Alpha.mp3"), path("Gamma.MP3")), texts(R.id.list_item_text_view));

		action(0, R.id.delete);
		// The file is removed behind the activity's back, so the confirmed delete fails and says
		// so.
		new File(path("Alpha.mp3")).delete();
		confirm();
		assertEquals(tones.getString(R.string.my_delete_failed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void optionsOpensAudioOptionsForTheRowsFile() {
		action(2, R.id.options);
		// Peeking leaves the intent in place for nextUri below.
		Intent intent = shadowOf(tones).peekNextStartedActivity();
		assertEquals(AudioOptions.class.getName(), intent.getComponent().getClassName());
		assertEquals(Uri.fromFile(new File(path("Gamma.MP3"))).toString(), nextUri());
	}

	@Test
	public void searchNarrowsTheListWhoseRowsActOnTheShownToneAndClearingRestoresIt() {
		String gamma = Uri.fromFile(new File(path("Gamma.MP3"))).toString();
		// "MM" matches only Gamma.MP3, so the search ignores case. Filtered rows show the bare
		// file name in R.id.name.
		tones.searchInput.setText("MM");
		assertEquals(Arrays.asList("Gamma.MP3"), texts(R.id.name));

		row(0).findViewById(R.id.name).performClick();
		Intent play = shadowOf(tones).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals(gamma, play.getDataString());
		assertEquals("audio/*", play.getType());
		touchWord(row(0), "Options");
		// Row 0 of the filtered list acts on Gamma, not on Alpha, which is row 0 of the full list:
		// row positions follow what is shown.
		assertEquals(gamma, nextUri());
		action(0, R.id.options);
		assertEquals(gamma, nextUri());

		// Clearing the search brings back all three rows in their sorted order.
		tones.searchInput.setText("");
		assertEquals(Arrays.asList("Alpha.mp3", "beta.mp3", "Gamma.MP3"), texts(R.id.name));
	}
}
