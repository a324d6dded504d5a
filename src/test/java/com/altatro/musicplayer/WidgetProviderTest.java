package com.altatro.musicplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {

	@Test
	public void placingAWidgetDrawsThePlaceholderAndAsksTheServiceToRefreshIt() {
		Application app = RuntimeEnvironment.getApplication();
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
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
		shadowOf(Looper.getMainLooper()).idle();

		ImageView pause = (ImageView) shadowOf(manager).getViewFor(ids[0]).findViewById(R.id.pause);
		assertEquals(R.drawable.widget_play, shadowOf(pause.getDrawable()).getCreatedFromResId());
	}
}
