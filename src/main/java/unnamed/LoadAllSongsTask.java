/*
 * Loads music entries from MediaStore on a background thread and shows them in the all-songs list.
 * doInBackground reads rows flagged IS_MUSIC ordered by title, keeping paths ending in .mp3;
 * onPostExecute copies them into the fragment's shared song list and attaches a new adapter and
 * click listener to the list view. The progress bar shown in onPreExecute is hidden once a
 * non-empty list is shown.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import com.altatro.musicplayer.fusion.AudioFile;
import com.altatro.musicplayer.fusion.adapterfusion_allsongs;
import com.altatro.musicplayer.fusion.fragment_all_songs;

import java.util.ArrayList;
import java.util.Locale;

public final class LoadAllSongsTask extends AsyncTask {
	private LoadAllSongsTask(fragment_all_songs fragment) {
		this.fragment = fragment;
	}

	public LoadAllSongsTask(fragment_all_songs fragment, byte marker) {
		this(fragment);
	}

	@Override
	protected final Object doInBackground(Object... params) {
		ContentResolver resolver = this.fragment.getActivity().getContentResolver();

		String[] projection = new String[]{"_id", "artist", "album", "album_id", "track", "title", "duration", "_data",
				"year"};
		AudioFile file;

		// The projection order fixes the cursor indexes read below: 0 is _id, 7 is _data, 8 is
		// year.
		Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "IS_MUSIC",
				null, "Title");
		if (cursor != null) {
			// The rows are gathered here and put into the shared list on the UI thread, so a null
			// cursor keeps the previous entries.
			ArrayList<AudioFile> songs = new ArrayList<AudioFile>();

			while (cursor.moveToNext()) {
				// Cancelling stops partway through and leaves the shared list as it was.
				if (this.isCancelled()) {
					cursor.close();
					return null;
				}

				try {
					// Only mp3 files are listed
					if (cursor.getString(7).toLowerCase(Locale.getDefault()).endsWith(".mp3")) {
						file = new AudioFile(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
								cursor.getLong(3), cursor.getInt(4), cursor.getString(5), cursor.getLong(6),
								cursor.getString(7), cursor.getInt(8));
						songs.add(file);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			cursor.close();
			return songs;
		} else {
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		// A null result, from a null cursor or a cancel, leaves the shared list untouched.
		if (!this.isCancelled() && result != null) {
			fragment_all_songs.getAllSongs().clear();
			fragment_all_songs.getAllSongs().addAll((ArrayList<AudioFile>) result);
			// An adapter that already shows the shared list is told that it changed.
			if (fragment_all_songs.getSongsAdapter() != null) {
				fragment_all_songs.getSongsAdapter().notifyDataSetChanged();
			}
		}
		// This block checks the shared list rather than result, so an earlier non-empty list is
		// shown again even when this load returned null; an empty list keeps the progress bar
		// visible.
		if (!this.isCancelled() && fragment_all_songs.getAllSongs() != null
				&& fragment_all_songs.getAllSongs().size() != 0) {
			ListView listView = (ListView) this.fragment.rootView.findViewById(2131361975);
			// A fresh adapter wraps the shared list on every run, replacing any set before.
			fragment_all_songs.setSongsAdapter(new adapterfusion_allsongs(this.fragment.getActivity(),
					fragment_all_songs.getAllSongs()));
			listView.setAdapter(fragment_all_songs.getSongsAdapter());
			listView.setOnItemClickListener(new AllSongsItemClickListener(this));
			fragment_all_songs.getProgressBar(this.fragment).setVisibility(View.GONE);
		}

	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		fragment_all_songs.getProgressBar(this.fragment).setVisibility(View.VISIBLE);
	}

	final fragment_all_songs fragment;
}
