/*
 * Click handler that empties the second song slot, which lives in static fields of the activity.
 */
package unnamed;

import android.view.View;

import com.altatro.musicplayer.fusion.fusionmaker;

public final class ClearSong2Listener implements View.OnClickListener {
    final fusionmaker activity;

    public ClearSong2Listener(final fusionmaker activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // With an empty path, the merge button refuses to start until a second song is chosen
        // again.
        fusionmaker.txt_song2.setText("");
        fusionmaker.songpath2 = "";
    }
}
