/*
 * Checks how BitmapMemoryCache sizes itself from the memory class and evicts by bytes, and how
 * common_class recognises mp3 names and resolves media URIs or paths to file paths.
 */
package com.altatro.musicplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import unnamed.BitmapMemoryCache;
import unnamed.CacheKey;

@RunWith(RobolectricTestRunner.class)
public class CommonCallsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void bitmapCacheKeepsAThirdOfTheMemoryClassInBytes() {
		// With a memory class of 1 MB the limit is 0.33 * 1,048,576 ≈ 346,030 bytes; the 8m heap
		// size only counts once the large-heap flag is set below.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryClass(1);
		ShadowSystemProperties.override("dalvik.vm.heapsize", "8m");
		BitmapMemoryCache cache = new BitmapMemoryCache(app);
		assertEquals(0.33 * 1048576, cache.maxSize(), 1);
		CacheKey first = new CacheKey(), second = new CacheKey(), third = new CacheKey();
		// Sizes are in bytes: 200 * 200 * 4 = 160,000 for ARGB_8888 and 80,000 for RGB_565. The
		// third put brings the total to 400,000, over the limit, so the earliest entry, first,
		// goes and 240,000 remain.
		cache.put(first, Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
		assertEquals(160000, cache.size());
		cache.put(second, Bitmap.createBitmap(200, 200, Bitmap.Config.RGB_565));
		cache.put(third, Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
		assertNull(cache.get(first));
		assertEquals(240000, cache.size());
		assertNotNull(cache.get(second));

		// the large memory class only with the large-heap flag
		app.getApplicationInfo().flags |= ApplicationInfo.FLAG_LARGE_HEAP;
		assertEquals(0.33 * 8 * 1048576, new BitmapMemoryCache(app).maxSize(), 1);
	}

	@Test
	public void mp3NamesAndExactPathsThroughTheMediaStore() {
		assertTrue(common_class.isMp3("Song.MP3"));
		assertFalse(common_class.isMp3("song.mp3.wav"));

		File dir = new File(Environment.getExternalStorageDirectory(), "Music");
		String path = TestHost.mp3(dir, "a.mp3", 2).getAbsolutePath();
		// getContentUriForPath gives the internal volume for Robolectric's paths
		TestHost.media().index(dir, "internal");
		// Id 1 in the internal volume is the indexed file; a null, a path with no file and an id
		// with no row each give an empty string.
		assertEquals(path, common_class.getExactPath(app, "content://media/internal/audio/media/1"));
		assertEquals(path, common_class.getExactPath(app, path));
		assertEquals("", common_class.getExactPath(app, null));
		assertEquals("", common_class.getExactPath(app, path + ".x"));
		assertEquals("", common_class.getExactPath(app, "content://media/internal/audio/media/2"));
	}
}
