/*
 * Shows the playback service's current track, play state, shuffle and repeat modes and queue, and
 * turns button taps and queue gestures into service calls. It binds in onCreate and draws for the
 * first time in onServiceConnected. After that, the meta, play-state and queue broadcasts call
 * update, which reads everything again from the service and rebuilds the queue rows from
 * MediaStore titles. Taps on rows, drops and removals from TuchInterceptr go straight to the
 * service, and the broadcasts that follow redraw the screen.
 */
package com.altatro.musicplayer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.altatro.musicplayer.equalizer.EQActivity;

import java.util.HashMap;

/**
 * Now playing: the current track, the controls, and the queue, whose rows can be tapped to play,
 * dragged to move and flung away to remove.
 */
public class Activity_Playback extends Activity implements ServiceConnection, View.OnClickListener,
		AdapterView.OnItemClickListener, TuchInterceptr.DropListener, TuchInterceptr.RemoveListener {
	/**
	 * Null until bound; update and every handler call through it.
	 */
	private mdservice service;
	/**
	 * One title per queue slot, in queue order, so a row position is the queue index that
	 * setQueuePosition, moveQueueItem and removeTracks take.
	 */
	private ArrayAdapter<String> queueAdapter;

	// The service's meta, play-state and queue changes redraw the screen.
	private final BroadcastReceiver statusListener = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// All three actions lead to the same full redraw.
			update();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_playback);
		for (int id : new int[] {R.id.prev, R.id.pause, R.id.next, R.id.shuffle, R.id.repeat, R.id.equalizer}) {
			findViewById(id).setOnClickListener(this);
		}
		queueAdapter = new ArrayAdapter<String>(this, R.layout.queue_row, R.id.line1);
		TuchInterceptr queue = (TuchInterceptr) findViewById(R.id.queue);
		queue.setAdapter(queueAdapter);
		queue.setOnItemClickListener(this);
		queue.setDropListener(this);
		queue.setRemoveListener(this);
		IntentFilter f = new IntentFilter();
		// These action strings must match the ones the service passes to notifyChange.
		f.addAction("com.altatro.musicplayer.metachanged");
		f.addAction("com.altatro.musicplayer.playstatechanged");
		f.addAction("com.altatro.musicplayer.queuechanged");
		// The receiver stays registered for the life of the activity and is removed in onDestroy.
		registerReceiver(statusListener, f);
		// Bound only, not started; the browser screen is what starts the service.
		bindService(new Intent(this, Service_Playbck.class), this, BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(statusListener);
		unbindService(this);
		super.onDestroy();
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		service = mdservice.Stub.asInterface(binder);
		// The first draw waits for the binder, since update reads every value from the service.
		update();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		service = null;
	}

	// Shows the service's track, state and queue.
	private void update() {
		try {
			((TextView) findViewById(R.id.trackname)).setText(service.getTrackName());
			((TextView) findViewById(R.id.artistname)).setText(service.getArtistName());
			((TextView) findViewById(R.id.albumname)).setText(service.getAlbumName());
			((Button) findViewById(R.id.pause)).setText(service.isPlaying() ? R.string.pause : R.string.play);
			((Button) findViewById(R.id.shuffle)).setText(getResources().getStringArray(R.array.shuffle_modes)[service.getShuffleMode()]);
			((Button) findViewById(R.id.repeat)).setText(getResources().getStringArray(R.array.repeat_modes)[service.getRepeatMode()]);
			// The service hands back a copy of its queue.
			long[] ids = service.getQueue();
			// The titles of the queued ids, looked up on both volumes.
			HashMap<Long, String> titles = new HashMap<Long, String>();
			// Every audio row of both volumes goes into the map, and an id present on both volumes
			// keeps the external title because that volume is read second.
			for (Uri uri : new Uri[] {MediaStore.Audio.Media.INTERNAL_CONTENT_URI, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI}) {
				Cursor c = getContentResolver().query(uri, new String[] {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE}, null, null, null);
				while (c.moveToNext()) {
					titles.put(c.getLong(0), c.getString(1));
				}
				c.close();
			}
			// The list is rebuilt from scratch on each update.
			queueAdapter.clear();
			for (long id : ids) {
				// One row per queue entry in queue order, so an id queued twice shows twice.
				queueAdapter.add(titles.get(id));
			}
		} catch (RemoteException e) {
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		try {
			if (id == R.id.prev) {
				// From the first track, prev wraps to the last.
				service.prev();
			} else if (id == R.id.pause) {
				if (service.isPlaying()) {
					service.pause();
				} else {
					service.play();
				}
			} else if (id == R.id.next) {
				service.next();
			} else if (id == R.id.shuffle) {
				// Shuffle toggles between 0 and 1: 0 gives 1 and 1 gives 0.
				service.setShuffleMode(1 - service.getShuffleMode());
			} else if (id == R.id.repeat) {
				// none, current track, all
				service.setRepeatMode((service.getRepeatMode() + 1) % 3);
			} else {
				startActivity(new Intent(this, EQActivity.class));
			}
		} catch (RemoteException e) {
		}
		// Shuffle and repeat send no broadcast.
		update();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// The service opens and plays that slot and broadcasts metachanged, which redraws the
			// screen.
			service.setQueuePosition(position);
		} catch (RemoteException e) {
		}
	}

	@Override
	public void drop(int from, int to) {
		try {
			// The service clamps both positions to the last index, shifts the items between them
			// and broadcasts queuechanged.
			service.moveQueueItem(from, to);
		} catch (RemoteException e) {
		}
	}

	@Override
	public void remove(int which) {
		try {
			// The range which..which removes a single item, and a positive count makes the service
			// broadcast queuechanged.
			service.removeTracks(which, which);
		} catch (RemoteException e) {
		}
	}
}
