/*
 * OK button of the delete confirmation: it removes the selected song's file, then drops the song
 * from the shared list adapter.
 */
package unnamed;

import android.content.DialogInterface;

import com.altatro.musicplayer.common_class;
import com.altatro.musicplayer.fusion.fragment_merge_songs;

import java.io.File;

final class MergeSongsDeleteListener implements
    DialogInterface.OnClickListener {

    MergeSongsDeleteListener(final SongActionPopup songActionPopup) {
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, int n) {
        // The song is found by the static selected index that was set when its row was tapped.
        if (new File(fragment_merge_songs.trimmedSongsAdapter.getVisibleSongs().get(
                fragment_merge_songs.getSelectedIndex())).delete()) {
            // Only a successful file delete updates the list and sets the shared refreshcutsongs
            // flag.
            common_class.refreshcutsongs = true;
            fragment_merge_songs.trimmedSongsAdapter.getVisibleSongs().remove(fragment_merge_songs.getSelectedIndex());
            if (fragment_merge_songs.trimmedSongsAdapter != null) {
                fragment_merge_songs.trimmedSongsAdapter.notifyDataSetChanged();
            }
        }
    }
}
