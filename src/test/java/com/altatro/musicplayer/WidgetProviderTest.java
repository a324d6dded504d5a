/*
 * Checks what WidgetProvider does when widgets are placed, and that the images used for buttons
 * are told apart by shape and by the words laid out with them. Placing widgets draws the initial
 * text and broadcasts an "appwidgetupdate" command carrying the new ids, and a running service
 * then fills the widgets itself.
 */
package com.altatro.musicplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {

	@Test
	public void placingAWidgetDrawsThePlaceholderAndAsksTheServiceToRefreshIt() {
		Application app = RuntimeEnvironment.getApplication();
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		// Placing two widgets at once is why the last broadcast must carry both ids.
		int[] ids = shadowOf(manager).createWidgets(WidgetProvider.class, R.layout.widget, 2);

		TextView artist = (TextView) shadowOf(manager).getViewFor(ids[1]).findViewById(R.id.artistname);
		assertEquals(app.getString(R.string.widget_initial_text), artist.getText().toString());

		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		Intent last = sent.get(sent.size() - 1);
		assertEquals("com.altatro.musicplayer.musicservicecommand", last.getAction());
		assertEquals("appwidgetupdate", last.getStringExtra("command"));
		assertArrayEquals(ids, last.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
	}

	@Test
	public void aWidgetPlacedWhileTheServiceRunsKeepsItsOwnLayout() {
		Robolectric.buildService(Service_Playbck.class).create();
		AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
		int[] ids = shadowOf(manager).createWidgets(WidgetProvider.class, R.layout.widget, 1);
		// The service handles the broadcast on the main looper, so it is idled before the view is
		// read; the button then shows widget_play from this layout's set, not the white one.
		shadowOf(Looper.getMainLooper()).idle();

		ImageView pause = (ImageView) shadowOf(manager).getViewFor(ids[0]).findViewById(R.id.pause);
		assertEquals(R.drawable.widget_play, shadowOf(pause.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void placeholdersTellTheControlsApartAndCarryTheirWords() throws Exception {
		// The play triangle points right: filled at its left edge, empty where a left-pointing one would be.
		for (String png : new String[] {"res/drawable/widget_play.png", "res/drawable/widget_play_white.png"}) {
			// Paths are relative to the working directory, so this runs from the module root; >>>
			// 24 keeps only the alpha byte of the ARGB pixel, where nonzero means drawn.
			java.awt.image.BufferedImage play = ImageIO.read(new File(png));
			assertNotEquals(0, play.getRGB(10, 14) >>> 24);
			assertEquals(0, play.getRGB(37, 14) >>> 24);
		}
		LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
		// The three arrays pair by index: each layout must hold exactly one view whose text
		// matches its word, and its image must come from a resource no earlier entry used, so even
		// the two Play/Pause buttons differ.
		int[] layouts = {R.layout.fusionmaker, R.layout.fusionmaker, R.layout.trimmedsongs_list, R.layout.widget, R.layout.widget_white};
		int[] images = {R.id.swap_songs, R.id.merge, R.id.icon, R.id.pause, R.id.pause};
		String[] words = {"Swap", "Merge", "Options", "Play/Pause", "Play/Pause"};
		List<Integer> art = new ArrayList<Integer>();
		for (int i = 0; i < layouts.length; i++) {
			View v = inflater.inflate(layouts[i], null);
			ArrayList<View> found = new ArrayList<View>();
			v.findViewsWithText(found, words[i], View.FIND_VIEWS_WITH_TEXT);
			assertEquals(words[i], 1, found.size());
			int res = shadowOf(((ImageView) v.findViewById(images[i])).getDrawable()).getCreatedFromResId();
			assertEquals(words[i], -1, art.indexOf(res));
			art.add(res);
		}
	}
}
