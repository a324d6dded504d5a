/*
 * Deletes the trimmed file at the selected index once the user confirms.
 */
package unnamed;

import android.content.DialogInterface;

import com.altatro.musicplayer.common_class;
import com.altatro.musicplayer.fusion.fragment_cut_songs;

import java.io.File;

final class CutSongsDeleteListener implements DialogInterface.OnClickListener {
	CutSongsDeleteListener(CutSongsMenu menu) {
		this.menu = menu;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only when the file is really removed from disk is the refresh flag set and the entry
		// dropped from the visible list; a failed delete changes nothing and shows no message.
		if ((new File(fragment_cut_songs.adapter.getVisibleSongs()
				.get(fragment_cut_songs.getSelectedIndex()))).delete()) {
			common_class.refreshcutsongs = true;
			fragment_cut_songs.adapter.getVisibleSongs().remove(fragment_cut_songs.getSelectedIndex());
			if (fragment_cut_songs.adapter != null) {
				fragment_cut_songs.adapter.notifyDataSetChanged();
			}
		}

	}

	final CutSongsMenu menu;
}
