/*
 * Filters the trimmed-songs adapter's paths for a search text, then publishes the result as its
 * visible list.
 */
package unnamed;

import android.widget.Filter;

import com.altatro.musicplayer.fusion.adapter_trimmedsongs;

import java.util.ArrayList;
import java.util.Locale;

public final class TrimmedSongsFilter extends Filter {
	private TrimmedSongsFilter(adapter_trimmedsongs adapter) {
		this.adapter = adapter;
	}

	public TrimmedSongsFilter(adapter_trimmedsongs adapter, byte marker) {
		this(adapter);
	}

	@Override
	protected final FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();
		// Matching uses the whole lower-cased path, folders included: with files under
		// /music/cuts/, the query "cuts" matches every one of them.
		CharSequence query = constraint.toString().toLowerCase(Locale.getDefault());
		ArrayList matches;
		if (query != null && query.length() != 0) {
			matches = new ArrayList();
			int index = 0;

			String path;
			while (index < adapter_trimmedsongs.getSongPaths(this.adapter).size()) {
				path = adapter_trimmedsongs.getSongPaths(this.adapter).get(index);
				if (path.toLowerCase(Locale.getDefault()).contains(query)) {
					matches.add(path);
				}

				++index;
			}

			results.values = matches;
			results.count = matches.size();
		} else {
			// An empty query gives a copy of all paths, so clearing the search shows the full list
			// again.
			matches = new ArrayList(adapter_trimmedsongs.getSongPaths(this.adapter));
			results.values = matches;
			results.count = matches.size();
		}

		return results;
	}

	@Override
	protected final void publishResults(CharSequence constraint, FilterResults results) {
		// The visible list is replaced first, then the adapter is told to redraw.
		adapter_trimmedsongs.setVisibleSongs(this.adapter, (ArrayList) results.values);
		this.adapter.notifyDataSetChanged();
	}

	final adapter_trimmedsongs adapter;
}
