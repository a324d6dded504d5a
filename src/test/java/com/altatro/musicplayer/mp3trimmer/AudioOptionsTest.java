/*
 * Checks the options screen opened on a file Uri: play and share start intents carrying the Uri,
 * "Set as" makes the Uri the default sound for each ticked box, and cancel and back close the
 * screen. The field initializer writes a 3-frame mp3 for each test instance, and open passes its
 * Uri as the "Uri" extra.
 */
package com.altatro.musicplayer.mp3trimmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;

import com.altatro.musicplayer.R;
import com.altatro.musicplayer.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AudioOptionsTest {
	private final Uri uri = Uri.fromFile(TestHost.mp3(Environment.getExternalStorageDirectory(), "tone.mp3", 3));

	private AudioOptions open() {
		Intent intent = new Intent().putExtra("Uri", uri.toString());
		return Robolectric.buildActivity(AudioOptions.class, intent).setup().get();
	}

	private void click(AudioOptions options, int id) {
		options.findViewById(id).performClick();
	}

	private Uri set(AudioOptions options, int type) {
		// Reads back the system default for one sound type, which stays null until "Set as" sets
		// it.
		return RingtoneManager.getActualDefaultRingtoneUri(options, type);
	}

	@Test
	public void playAndShareStartTheFile() {
		AudioOptions options = open();
		// A device refuses file:// Uris to other apps from target 24 (N) on.
		assertTrue(options.getApplicationInfo().targetSdkVersion < 24);
		click(options, R.id.first_option);
		Intent play = shadowOf(options).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals(uri, play.getData());
		assertEquals("audio/*", play.getType());

		click(options, R.id.second_option);
		// Share starts a chooser, and the ACTION_SEND intent inside it carries the Uri as its
		// stream.
		Intent share = shadowOf(options).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("audio/*", share.getType());
		assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void setAsSetsTheTickedDefaultsAndCancelAndBackClose() {
		AudioOptions options = open();
		View panel = options.findViewById(R.id.options_layout);
		// The first back click shows the options panel; the later one hides it again.
		click(options, R.id.back_button);
		assertEquals(View.VISIBLE, panel.getVisibility());
		((CheckBox) options.findViewById(R.id.play_before)).setChecked(true);
		((CheckBox) options.findViewById(R.id.play_after)).setChecked(true);
		click(options, R.id.cut_uri);
		assertEquals("Done", ShadowToast.getTextOfLatestToast());
		assertEquals(uri, set(options, RingtoneManager.TYPE_RINGTONE));
		assertEquals(uri, set(options, RingtoneManager.TYPE_ALARM));
		assertNull(set(options, RingtoneManager.TYPE_NOTIFICATION));

		((CheckBox) options.findViewById(R.id.play_before)).setChecked(false);
		((CheckBox) options.findViewById(R.id.play_after)).setChecked(false);
		((CheckBox) options.findViewById(R.id.play_info)).setChecked(true);
		// Ticking only the info box sets the notification default.
		click(options, R.id.cut_uri);
		assertEquals(uri, set(options, RingtoneManager.TYPE_NOTIFICATION));
		click(options, R.id.back_button);
		assertEquals(View.GONE, panel.getVisibility());

		click(options, R.id.cancel);
		assertTrue(options.isFinishing());
		AudioOptions other = open();
		other.onBackPressed();
		assertTrue(other.isFinishing());
	}

	@Test
	public void setAsWithNoBoxTickedSetsNothing() {
		AudioOptions options = open();
		// With nothing ticked, "Done" is still toasted, but no default is set.
		click(options, R.id.cut_uri);
		assertEquals("Done", ShadowToast.getTextOfLatestToast());
		assertNull(set(options, RingtoneManager.TYPE_RINGTONE));
		assertNull(set(options, RingtoneManager.TYPE_NOTIFICATION));
		assertNull(set(options, RingtoneManager.TYPE_ALARM));
	}
}
