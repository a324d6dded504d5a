/*
 * Holds app-wide static state and helpers: flags and a session id that other code reads and
 * writes, two image-loader display option sets, an mp3 extension test, and a lookup that turns a
 * media path or content URI into the file path stored in MediaStore.
 */
package com.altatro.musicplayer;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Locale;

public class common_class {
	
	public  static Boolean showedrating = false;
	public static int audiosession_id = 0;
	public static boolean refreshcutsongs = false;
	public static boolean refreshmergesongs = false;
	public static String str_current_clicked_url;
	
	/**
	 * Built during class initialization, and the no-argument Handler needs a Looper on that
	 * thread, so the class must first be touched on a looper thread, such as the main one, or
	 * initialization throws. RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, halving the
	 * memory-cached bitmaps.
	 */
	public static DisplayImageOptions options = new DisplayImageOptions.Builder()
	.resetViewBeforeLoading(true) // 読み込み前にViewをリセット
	.delayBeforeLoading(100) // 開始時に100msの待機
	.cacheInMemory(true) // メモリへの読み込みキャッシュを有効
	.cacheOnDisk(false) // ディスクへの読み込みキャッシュを無効
	.considerExifParams(false) // EXIF情報による画像補正を無効
	.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2) // 縮小の指定
	.bitmapConfig(Bitmap.Config.RGB_565) // Bitmapの色合いを設定
	.displayer(new FadeInBitmapDisplayer(500)) // フェードイン
	.handler(new Handler()) // 表示用のHandler
	.build();
	
	
	/**
	 * Same loading settings as options.
	 */
	public static DisplayImageOptions optionsforsmall = new DisplayImageOptions.Builder()
	.displayer(new FadeInBitmapDisplayer(500)) // フェードイン
	.resetViewBeforeLoading(true) // 読み込み前にViewをリセット
	.delayBeforeLoading(100) // 開始時に100msの待機
	.cacheInMemory(true) // メモリへの読み込みキャッシュを有効
	.cacheOnDisk(false) // ディスクへの読み込みキャッシュを無効
	.considerExifParams(false) // EXIF情報による画像補正を無効
	.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2) // 縮小の指定
	.bitmapConfig(Bitmap.Config.RGB_565) // Bitmapの色合いを設定
	.displayer(new FadeInBitmapDisplayer(500)) // フェードイン
	.handler(new Handler()) // 表示用のHandler
	.build();
	
	/**
	 * Case-insensitive suffix test: "Song.MP3" gives true, "a.mp3x" false; a null str throws
	 * NullPointerException.
	 */
	public static Boolean isMp3(String str) { //ファイル形式がMP3ならtrueが返る
			str = str.toLowerCase(Locale.getDefault());
			if (str.endsWith(".mp3")) {
				return true;
			} else {
				return false;
			}
		}
	
	/**
	 * Returns "" for a null path, a null cursor, no matching row or an unsupported query, and
	 * otherwise the first row's DATA value, which can itself be null.
	 */
	public static String getExactPath(Context context, String path) {
	    if (path == null) {
	        return "";
	    }

	    Cursor c = null;

	    final String[] cols = new String[] {
	            "audio._id AS _id",
	            MediaStore.Audio.Media.ARTIST,
	            MediaStore.Audio.Media.ALBUM,
	            MediaStore.Audio.Media.TITLE,
	            MediaStore.Audio.Media.DATA,
	            MediaStore.Audio.Media.MIME_TYPE,
	            MediaStore.Audio.Media.ALBUM_ID,
	            MediaStore.Audio.Media.ARTIST_ID,
	            MediaStore.Audio.Media.IS_PODCAST,
	            MediaStore.Audio.Media.BOOKMARK
	    };

	    final ContentResolver resolver = context.getContentResolver();
	    
	    Uri uri;
	    String where;
	    String[] selectionArgs;
	    if (path.startsWith("content://media/")) {
	        uri = Uri.parse(path);
	        where = null;
	        selectionArgs = null;
	    }else{
	        uri = MediaStore.Audio.Media.getContentUriForPath(path);
	        where = MediaStore.Audio.Media.DATA + "=?";
	        selectionArgs = new String[] { path };
	    }
	    String ret = "";
	    try {
	        c = resolver.query(uri, cols, where, selectionArgs, null);
	        if (c != null) {

	            final int size = c.getCount();
	            if (size == 0) {
	                c.close();
	                // Nulling c stops the finally block from closing the cursor a second time.
	                c = null;
	                return "";
	            }
	            // Only the first row is read; index 4 is DATA only while cols keeps its present
	            // order.
	            c.moveToNext();
	            // column 4 is the file path (_data)
	            ret = c.getString(4);
	        }
	    } catch (UnsupportedOperationException ex) {
	    } finally {
	        if (c != null) {
	            c.close();
	        }
	    }
	    return ret;
	}
	
}
