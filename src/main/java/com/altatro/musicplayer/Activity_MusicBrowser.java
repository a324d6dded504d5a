/*
 * Lists the music of the internal and external media volumes as one list ordered by title, either
 * every song or only those added within a stored number of weeks, and opens the other screens from
 * its buttons. onCreate starts and binds the playback service. The binder arrives in
 * onServiceConnected and is kept in service, which onItemClick uses to hand over the listed ids
 * and start playing. showSongs builds the selection, queries both volumes and puts a SortCur into
 * the adapter. showRecent passes it a date bound, and a successful return from the week selector
 * runs showRecent again.
 */
package com.altatro.musicplayer;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.altatro.musicplayer.equalizer.EQActivity;
import com.altatro.musicplayer.fusion.fusionmaker;
import com.altatro.musicplayer.mp3trimmer.TrimmedTones;

/**
 * The launcher: the songs of both volumes by title, or only the recently added ones, and the
 * buttons to the other screens. A tapped song is played through the playback service.
 */
public class Activity_MusicBrowser extends Activity implements ServiceConnection, View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * The remote playback interface: null until onServiceConnected runs, and null again after a
	 * disconnect.
	 */
	private mdservice service;
	/**
	 * Holds the current song cursor; changeCursor closes the previous one, so every showSongs call
	 * releases the old cursors.
	 */
	private SimpleCursorAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_music_browser);
		for (int id : new int[] {R.id.nowplaying, R.id.merge, R.id.tones, R.id.equalizer, R.id.all_songs,
				R.id.recent, R.id.weeks}) {
			findViewById(id).setOnClickListener(this);
		}
		adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, null,
				new String[] {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST},
				new int[] {android.R.id.text1, android.R.id.text2}, 0);
		ListView songs = (ListView) findViewById(R.id.songs);
		songs.setAdapter(adapter);
		songs.setOnItemClickListener(this);
		// The screen opens with every song, the same list as the all_songs button gives.
		showSongs(null, null);
		Intent intent = new Intent(this, Service_Playbck.class);
		// Starting the service before binding keeps it alive after unbindService in onDestroy; a
		// service that is only bound ends when its last client unbinds.
		startService(intent);
		bindService(intent, this, BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() {
		unbindService(this);
		// Passing null closes the SortCur, which also closes both volume cursors.
		adapter.changeCursor(null);
		super.onDestroy();
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		service = mdservice.Stub.asInterface(binder);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		service = null;
	}

	// Lists the music of the internal and the external volume that matches, merged by title.
	private void showSongs(String where, String[] args) {
		// IS_MUSIC=1 always applies and an extra clause is ANDed on, e.g. showRecent's
		// "date_added>?" gives "is_music=1 AND date_added>?".
		String selection = MediaStore.Audio.Media.IS_MUSIC + "=1" + (where == null ? "" : " AND " + where);
		String[] cols = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST};
		// Each volume comes back ordered by title with case ignored, the order SortCur needs for
		// its compareToIgnoreCase merge.
		String order = MediaStore.Audio.Media.TITLE + " COLLATE NOCASE";
		Cursor[] cursors = {
				getContentResolver().query(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, cols, selection, args, order),
				getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cols, selection, args, order)};
		adapter.changeCursor(new SortCur(cursors, MediaStore.Audio.Media.TITLE));
	}

	// Songs added within the last "numweeks" weeks.
	private void showRecent() {
		// DATE_ADDED is in seconds, so the millisecond clock is divided by 1000; with the default
		// of 2 weeks the bound is now minus 1,209,600 seconds, and 7L keeps the product in long.
		long since = System.currentTimeMillis() / 1000 - MusicUtils.getIntPref(this, "numweeks", 2) * 7L * 24 * 3600;
		showSongs(MediaStore.Audio.Media.DATE_ADDED + ">?", new String[] {String.valueOf(since)});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.nowplaying) {
			startActivity(new Intent(this, Activity_Playback.class));
		} else if (id == R.id.merge) {
			startActivity(new Intent(this, fusionmaker.class));
		} else if (id == R.id.tones) {
			startActivity(new Intent(this, TrimmedTones.class));
		} else if (id == R.id.equalizer) {
			startActivity(new Intent(this, EQActivity.class));
		} else if (id == R.id.all_songs) {
			showSongs(null, null);
		} else if (id == R.id.recent) {
			showRecent();
		} else {
			// The only button left is weeks; showRecent reads the week count from preferences, so
			// the result carries no data.
			startActivityForResult(new Intent(this, Week_Selector.class), 0);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any RESULT_OK switches to the recent list, whatever list was shown before.
		if (resultCode == RESULT_OK) {
			showRecent();
		}
	}

	// Queues every listed song and starts the tapped one.
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Cursor c = adapter.getCursor();
		// Every listed row goes into the queue, so a list position is also the queue index passed
		// to open.
		long[] list = new long[c.getCount()];
		for (int i = 0; c.moveToPosition(i); i++) {
			// Column 0 is _ID, the first of the columns showSongs queries.
			list[i] = c.getLong(0);
		}
		try {
			// open copies the ids and prepares the track at position; play then starts it.
			service.open(list, position);
			service.play();
		} catch (RemoteException e) {
		}
		// The now-playing screen opens even when the remote calls failed.
		startActivity(new Intent(this, Activity_Playback.class));
	}
}
