/*
 * Filters the song list again on each change in the search box, reading the query from searchInput
 * rather than from the callback's arguments. Matches go into filteredSongs and are shown through
 * displaylist. An empty query shows the full songs list. Exceptions are printed and swallowed.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.altatro.musicplayer.mp3trimmer.TrimmedTones;

import org.apache.commons.io.FilenameUtils;

public final class SearchTextWatcher implements TextWatcher {
    final TrimmedTones tones;

    public SearchTextWatcher(TrimmedTones tones) {
        this.tones = tones;
    }

    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        try {
            // Clearing first keeps matches from the previous query out of the new results.
            this.tones.filteredSongs.clear();
            int index;
            if(this.tones.searchInput.getText().length() != 0) {
                for(index = 0; index < this.tones.songs.size(); ++index) {
                    // Only the base name is compared, not the folder or the extension. The
                    // upper-cased test ignores case, so the query Beat matches /x/mybeat.mp3
                    // through MYBEAT containing BEAT.
                    if(FilenameUtils.getBaseName(this.tones.songs.get(index).toString()).toLowerCase().contains(this.tones.searchInput.getText().toString()) || FilenameUtils.getBaseName(this.tones.songs.get(index).toString()).toUpperCase().contains(this.tones.searchInput.getText().toString().toUpperCase()) || FilenameUtils.getBaseName(this.tones.songs.get(index).toString()).equalsIgnoreCase(this.tones.searchInput.getText().toString())) {
                        this.tones.filteredSongs.add(this.tones.songs.get(index));
                    }
                }

                this.tones.displaylist(this.tones.filteredSongs);
            } else {
                // An empty box restores the unfiltered list rather than showing no rows.
                this.tones.displaylist(this.tones.songs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void afterTextChanged(Editable editable) {
    }
}
