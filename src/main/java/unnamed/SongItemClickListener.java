/*
 * List click handler that records the tapped position and shows the action popup on the tapped
 * row.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.altatro.musicplayer.fusion.fragment_merge_songs;

final class SongItemClickListener implements
    AdapterView.OnItemClickListener {

    SongItemClickListener(final LoadSongsTask loadSongsTask) {
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int selectedIndex, final long n) {
        // Stored before the popup opens, because each popup action reads this index.
        fragment_merge_songs.setSelectedIndex(selectedIndex);
        new SongActionPopup(view).showLikeQuickAction(0, 30);
    }
}
