package com.altatro.musicplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

/**
 * Preference and storage helpers shared by the player's parts.
 */
public class MusicUtils {

	public static void setIntPref(Context context, String name, int value) {
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		prefs.edit().putInt(name, value).commit();
	}

	public static int getIntPref(Context context, String name, int def) {
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		return prefs.getInt(name, def);
	}

	/**
	 * The id of the external volume as the media provider gives it, or -1 when it has none.
	 */
	public static int getCardId(Context context) {
		int id = -1;
		Cursor c = context.getContentResolver().query(Uri.parse("content://media/external/fs_id"), null, null, null, null);
		if (c != null) {
			if (c.moveToFirst()) {
				id = c.getInt(0);
			}
			c.close();
		}
		return id;
	}
}
