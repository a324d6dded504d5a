/*
 * Exercises the equalizer screen under Robolectric against the effects of a playback service that
 * setUp creates; the screen reads and writes that service's static Equalizer and bass boost.
 * Helpers start and settle the screen, fetch its band seek bars and fake touches, and turn
 * converts a knob position in percent into a point on a circle around the knob's centre. The tests
 * move bars, knobs and presets, then check the effect levels and the stored preferences. They also
 * open a fresh screen to see that the values come back. The service has to exist before a screen
 * starts, so every test depends on setUp having run first.
 */
package com.altatro.musicplayer.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.altatro.musicplayer.R;
import com.altatro.musicplayer.Service_Playbck;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EQActivityTest {
	private ServiceController<Service_Playbck> svc;
	private Equalizer eq;

	@Before
	public void setUp() {
		// The service is created before its equalizer is read, because getEqualizer is reached
		// only through the service class.
		svc = Robolectric.buildService(Service_Playbck.class).create();
		eq = Service_Playbck.getEqualizer();
		// With this range the asserted pairs follow level = (progress - 50) * 30, so progress 75
		// gives 750 and 90 gives 1200.
		eq.setParameter(new int[] {Equalizer.PARAM_LEVEL_RANGE}, new short[] {-1500, 1500});
		// the shadow answers no band level that was never set
		for (short b = 0; b < 5; b++) {
			eq.setBandLevel(b, (short) 0);
		}
	}

	private static EQActivity start() {
		EQActivity a = Robolectric.buildActivity(EQActivity.class).setup().get();
		// Idling the main looper lets posted work, such as the banner load, finish before the test
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	private static SeekBar bar(EQActivity a, int i) {
		return (SeekBar) EQActivity.bandSeekBarsOf(a).get(i);
	}

	private static void touch(View v, float x, float y) {
		// A lone ACTION_MOVE with no DOWN is sent, and the asserts show the bar and knobs react to
		// it.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
	}

	/** Turns a knob to the middle of position pct. */
	private static void turn(EQActivity a, int id, int pct) {
		View k = a.findViewById(id);
		// Position p maps to (p + 0.5) * 3.6 - 180 degrees, measured clockwise from straight up,
		// so 0 starts at the bottom. For 25 this gives -88.2 degrees, just above the centre on the
		// left, and the +0.5 aims at the middle of the 3.6-degree step.
		double r = Math.toRadians((pct + 0.5) * 3.6 - 180);
		// The point lies 40 px from the centre, and the cosine term is subtracted because screen y
		// grows downward.
		touch(k, k.getWidth() / 2f + (float) (40 * Math.sin(r)), k.getHeight() / 2f - (float) (40 * Math.cos(r)));
	}

	@Test
	public void bandBarSetsItsBandAndIsKept() {
		EQActivity a = start();
		assertEquals(5, EQActivity.bandSeekBarsOf(a).size());
		SeekBar b = bar(a, 2);
		// The bar's top is 100, so a touch a quarter of the way down reads as 75 and sets band 2
		// to (75 - 50) * 30 = 750.
		touch(b, 5, b.getHeight() / 4f);
		assertEquals(75, b.getProgress());
		assertEquals(750, eq.getBandLevel((short) 2));
		// a progress set in code, as a preset sets it, puts the thumb where the touch put it
		Rect touched = new Rect(b.getThumb().getBounds());
		// Moving the thumb to the middle first means setProgress has to move it back, so the
		// comparison proves code and touch place the thumb alike.
		touch(b, 5, b.getHeight() / 2f);
		b.setProgress(75);
		assertEquals(touched, b.getThumb().getBounds());
		assertEquals(50, bar(a, 1).getProgress());
		// A fresh screen reads band 2's level of 750 back from the equalizer and shows 75.
		assertEquals(75, bar(start(), 2).getProgress());
		// the banner shows once loaded; close ends the screen
		assertEquals(View.VISIBLE, EQActivity.adViewOf(a).getVisibility());
		a.findViewById(R.id.eq_close).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void knobsSetLoudnessAndBassBoostAndAreKept() {
		EQActivity a = start();
		SharedPreferences p = EQActivity.prefsOf(a);
		// Turning the loudness knob to 25 sets band 0 to 750 and stores 75; the next one-step turn
		// to 26 must leave both unchanged.
		turn(a, R.id.eq_loudness, 25);
		assertEquals(750, eq.getBandLevel((short) 0));
		assertEquals(75, p.getInt("loudness", -1));
		turn(a, R.id.eq_loudness, 26);
		assertEquals(750, eq.getBandLevel((short) 0));
		assertEquals(75, p.getInt("loudness", -1));
		// Bass boost moves ten strength units per step, so 49 gives 490; as with loudness, the
		// turn to 50 changes nothing.
		turn(a, R.id.eq_bassboost, 49);
		assertEquals(490, Service_Playbck.getBassBoost().getRoundedStrength());
		assertEquals(49, p.getInt("bassboost", -1));
		turn(a, R.id.eq_bassboost, 50);
		assertEquals(490, Service_Playbck.getBassBoost().getRoundedStrength());
		assertEquals(49, p.getInt("bassboost", -1));
		// restored knobs are already at those positions, so turning there reports nothing
		eq.setBandLevel((short) 0, (short) 0);
		Service_Playbck.getBassBoost().setStrength((short) 0);
		a = start();
		turn(a, R.id.eq_loudness, 25);
		turn(a, R.id.eq_bassboost, 49);
		assertEquals(0, eq.getBandLevel((short) 0));
		assertEquals(0, Service_Playbck.getBassBoost().getRoundedStrength());
		// With the service destroyed, turns to new positions leave the stored 75 and 49 in place.
		svc.destroy();
		turn(a, R.id.eq_loudness, 30);
		turn(a, R.id.eq_bassboost, 54);
		assertEquals(75, p.getInt("loudness", -1));
		assertEquals(49, p.getInt("bassboost", -1));
	}

	/** An Equalizer with the device's usual level range from its start. */
	@Implements(Equalizer.class)
	public static class RangedEqualizer extends ShadowEqualizer {
		@Override
		protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
			// Key and value are laid out in native byte order, since the shadow compares the raw
			// parameter bytes. Any other parameter falls through to the stock shadow.
			byte[] key = new byte[4];
			byte[] range = new byte[4];
			ByteBuffer.wrap(key).order(ByteOrder.nativeOrder()).putInt(Equalizer.PARAM_LEVEL_RANGE);
			ByteBuffer.wrap(range).order(ByteOrder.nativeOrder()).putShort((short) -1500).putShort((short) 1500);
			return parameter.equals(ByteBuffer.wrap(key)) ? Optional.of(ByteBuffer.wrap(range)) : super.getDefaultParameter(parameter);
		}
	}

	@Test
	@Config(shadows = RangedEqualizer.class)
	public void storedKnobsAreAppliedWhenTheServiceStartsAgain() {
		EQActivity a = start();
		turn(a, R.id.eq_bassboost, 64);
		turn(a, R.id.eq_loudness, 40);
		svc.destroy();
		// The restarted service applies the stored knob values: 64 becomes strength 640, and
		// loudness 40 becomes a band 0 level of 300.
		Robolectric.buildService(Service_Playbck.class).create();
		assertEquals(640, Service_Playbck.getBassBoost().getRoundedStrength());
		assertEquals(300, Service_Playbck.getEqualizer().getBandLevel((short) 0));
	}

	private static void save(EQActivity a, String name) {
		// Opens the save dialog, types the preset name and confirms it.
		a.findViewById(R.id.eq_save).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.preset_name)).setText(name);
		d.findViewById(R.id.button_confirm).performClick();
	}

	@Test
	public void presetsAreSavedDeletedKeptAndChosen() {
		EQActivity a = start();
		// The first preset keeps band 0 at 80; the second keeps band 0 at 20 and band 4 at 90.
		bar(a, 0).setProgress(80);
		save(a, "first");
		bar(a, 0).setProgress(20);
		bar(a, 4).setProgress(90);
		save(a, "second");
		SpinAdapter s = (SpinAdapter) EQActivity.presetAdapterOf(a);
		// After two saves "second" sits at position 1, so the delete in the drop-down row at
		// position 2 removes "first".
		assertEquals("second", s.getItem(1));
		s.getDropDownView(2, null, null).findViewById(R.id.delete).performClick();
		// A freshly opened screen shows the deletion was stored: two entries remain, with "second"
		// still at 1.
		a = start();
		s = (SpinAdapter) EQActivity.presetAdapterOf(a);
		assertEquals(2, s.getCount());
		assertEquals("second", s.getItem(1));
		// The bars are moved to 50 so that choosing the preset has to move them.
		bar(a, 0).setProgress(50);
		bar(a, 4).setProgress(50);
		((Spinner) a.findViewById(R.id.eq_presets)).setSelection(1);
		// Idling lets the spinner's posted selection callback run and apply the preset.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(20, bar(a, 0).getProgress());
		assertEquals(90, bar(a, 4).getProgress());
		// Band 4 at progress 90 becomes (90 - 50) * 30 = 1200 on the equalizer.
		assertEquals(1200, eq.getBandLevel((short) 4));
	}
}
