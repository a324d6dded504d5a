/*
 * Finishes the trimmed-tones screen when tapped and swaps the default exit animation for a fade.
 * The override comes after finish() so that it applies to this exit.
 */
package unnamed;

import android.view.View;

import com.altatro.musicplayer.R;
import com.altatro.musicplayer.mp3trimmer.TrimmedTones;

public final class CloseClickListener implements View.OnClickListener {

    final TrimmedTones tones;

    public CloseClickListener(TrimmedTones tones) {
        this.tones = tones;
    }

    public final void onClick(View view) {
        this.tones.finish();
        this.tones.overridePendingTransition(R.anim.fade_in_place_from, R.anim.fade_out_place_to);
    }
}
