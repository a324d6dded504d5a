/*
 * Filters the all-songs adapter's full song list for a search text on a worker thread, then
 * publishes the matches as the adapter's visible list on the UI thread. A song matches when its
 * title, album or artist contains the query, with both sides lower-cased under the default locale.
 */
package unnamed;

import android.widget.Filter;

import com.altatro.musicplayer.fusion.AudioFile;
import com.altatro.musicplayer.fusion.adapterfusion_allsongs;

import java.util.ArrayList;
import java.util.Locale;

public final class AllSongsFilter extends Filter {
	private AllSongsFilter(adapterfusion_allsongs adapter) {
		this.adapter = adapter;
	}

	public AllSongsFilter(adapterfusion_allsongs adapter, byte marker) {
		this(adapter);
	}

	@Override
	protected final FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();
		CharSequence query = constraint.toString().toLowerCase(Locale.getDefault());
		// An empty query yields a copy of the whole list, so clearing the search shows every song
		// again.
		if (query != null && query.length() != 0) {
			ArrayList matches = new ArrayList();
			int index = 0;

			while (true) {
				if (index >= adapterfusion_allsongs.getFiles(this.adapter).size()) {
					results.values = matches;
					results.count = matches.size();
					break;
				}

				AudioFile file = adapterfusion_allsongs.getFiles(this.adapter).get(index);
				// The else-if chain adds each song at most once: with query "rock", a song titled
				// "Rock On" by "Rockers" is added on the title test and the album and artist tests
				// are skipped.
				if (file.getTitle().toLowerCase(Locale.getDefault()).contains(query)) {
					matches.add(file);
				} else if (file.getAlbum().toLowerCase(Locale.getDefault()).contains(query)) {
					matches.add(file);
				} else if (file.getArtist().toLowerCase(Locale.getDefault()).contains(query)) {
					matches.add(file);
				}

				++index;
			}
		} else {
			ArrayList all = new ArrayList(adapterfusion_allsongs.getFiles(this.adapter));
			results.values = all;
			results.count = all.size();
		}

		return results;
	}

	@Override
	protected final void publishResults(CharSequence constraint, FilterResults results) {
		// Swaps in the result as the adapter's visible list, then redraws it.
		adapterfusion_allsongs.setVisibleSongs(this.adapter, (ArrayList) results.values);
		this.adapter.notifyDataSetChanged();
	}

	final adapterfusion_allsongs adapter;
}
