package com.altatro.musicplayer;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.RemoteViews;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import standin.MediaStoreProvider;

/**
 * The host's part for tests: the media provider stand-in and real mp3 files.
 */
public final class TestHost {
	private TestHost() {
	}

	/** Registers the media provider stand-in for authority "media" and returns it. */
	public static MediaStoreProvider media() {
		return Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
	}

	/** Starts the playback service and lets bindService hand out its binder, as the host does. */
	public static Service_Playbck service() {
		Application app = RuntimeEnvironment.getApplication();
		Service_Playbck s = Robolectric.buildService(Service_Playbck.class).create().get();
		Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, Service_Playbck.class),
				s.onBind(new Intent(app, Service_Playbck.class)));
		return s;
	}

	/**
	 * Writes an MPEG-1 Layer III file of the given number of frames (128 kbit/s, 44.1 kHz, silent)
	 * and tells Robolectric's MediaPlayer its duration.
	 */
	public static File mp3(File dir, String name, int frames) {
		dir.mkdirs();
		File file = new File(dir, name);
		// 144 * 128000 / 44100 = 417 bytes per frame without padding
		byte[] frame = new byte[417];
		frame[0] = (byte) 0xFF;
		frame[1] = (byte) 0xFB;
		frame[2] = (byte) 0x90;
		frame[3] = 0x00;
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				for (int i = 0; i < frames; i++) {
					out.write(frame);
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		int durationMs = (int) (frames * 1152L * 1000 / 44100);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
				new ShadowMediaPlayer.MediaInfo(durationMs, 0));
		return file;
	}

	/**
	 * Robolectric drops updateAppWidget(ComponentName, views); a launcher hands the views to every
	 * placed widget of that provider. Use with @Config(shadows = TestHost.WidgetHost.class).
	 */
	@Implements(AppWidgetManager.class)
	public static class WidgetHost extends ShadowAppWidgetManager {
		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			updateAppWidget(getAppWidgetIds(provider), views);
		}
	}
}
