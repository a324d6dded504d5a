/*
 * Stores the tapped row position as the shared cut-songs selection and opens the action popup at
 * that row, where each action reads that position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.altatro.musicplayer.fusion.fragment_cut_songs;

final class CutSongsItemClickListener implements AdapterView.OnItemClickListener {
	CutSongsItemClickListener(LoadCutSongsTask task) {
		this.task = task;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment_cut_songs.setSelectedIndex(position);
		(new CutSongsMenu(view)).showLikeQuickAction(0, 30);
	}

	final LoadCutSongsTask task;
}
