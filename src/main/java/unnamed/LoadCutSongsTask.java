/*
 * Lists the .mp3 files in the fragment's trimmed folder on a background thread and shows their
 * path strings in the cut-songs list.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.altatro.musicplayer.fusion.adapter_trimmedsongs;
import com.altatro.musicplayer.fusion.fragment_cut_songs;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public final class LoadCutSongsTask extends AsyncTask {
	private LoadCutSongsTask(fragment_cut_songs fragment) {
		this.fragment = fragment;
	}

	public LoadCutSongsTask(fragment_cut_songs fragment, byte marker) {
		this(fragment);
	}

	@Override
	protected final Object doInBackground(Object... params) {
		ArrayList result = null;
		// When external storage is not mounted the result stays null, and onPostExecute then
		// leaves the progress bar shown.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			File[] files = this.fragment.trimmedDir.listFiles();
			ArrayList paths = new ArrayList();

			for (int i = 0; i < files.length; ++i) {
				File file = files[i];
				if (this.isCancelled()) {
					return null;
				}

				// The suffix test is case-insensitive and checks only the end, so "a.MP3" is
				// listed and "a.mp3.bak" is not.
				if (file.toString().toLowerCase(Locale.getDefault()).endsWith(".mp3")) {
					paths.add(file.toString());
				}
			}

			result = paths;
		}

		return result;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (!this.isCancelled() && result != null) {
			ListView listView = (ListView) this.fragment.rootView.findViewById(2131361975);
			// Each run creates a new adapter over the found paths and stores it in the static
			// field that the cut-songs menu and delete listener read.
			fragment_cut_songs.adapter = new adapter_trimmedsongs(this.fragment.getActivity(), (ArrayList) result);
			listView.setAdapter(fragment_cut_songs.adapter);
			listView.setOnItemClickListener(new CutSongsItemClickListener(this));
			fragment_cut_songs.getProgressBar().setVisibility(View.GONE);
		}

	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		fragment_cut_songs.getProgressBar().setVisibility(View.VISIBLE);
	}

	final fragment_cut_songs fragment;
}
