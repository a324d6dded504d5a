/*
 * Records the tapped row position as the shared selection and opens the song action popup at that
 * row, whose handlers read that position later.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.altatro.musicplayer.fusion.fragment_all_songs;

final class AllSongsItemClickListener implements AdapterView.OnItemClickListener {
	AllSongsItemClickListener(LoadAllSongsTask task) {
		this.task = task;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment_all_songs.setSelectedIndex(position);
		(new AllSongsMenu(view)).showLikeQuickAction(0, 30);
	}

	final LoadAllSongsTask task;
}
