package com.altatro.musicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start as the host runs it, not a test (see README, "Start"): the mp3 files of
 * -Dmp3.dir become the device's external music, the launcher opens with the playback service
 * bound, prints the titles it lists and draws its screen into the PNG file -Dscreen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		TestHost.media().index(new File(System.getProperty("mp3.dir")), "external");
		// The host's player knows each file's length as the media provider read it.
		Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[] {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION}, null, null, null);
		while (c.moveToNext()) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(c.getString(0)), new ShadowMediaPlayer.MediaInfo(c.getInt(1), 0));
		}
		c.close();
		TestHost.service();
		Activity a = Robolectric.buildActivity(Activity_MusicBrowser.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		for (String title : BrowserTest.titles(a)) {
			System.out.println(title);
		}
		View screen = a.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(b));
		FileOutputStream out = new FileOutputStream(System.getProperty("screen.png"));
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
