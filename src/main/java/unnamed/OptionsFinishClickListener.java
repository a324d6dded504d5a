/*
 * Ties a click on whatever view it is set on to finishing the AudioOptions activity it was given;
 * it keeps no other state.
 */
package unnamed;

import android.view.View;

import com.altatro.musicplayer.mp3trimmer.AudioOptions;

public final class OptionsFinishClickListener implements View.OnClickListener {

    final AudioOptions options;

    public OptionsFinishClickListener(AudioOptions options) {
        this.options = options;
    }

    /**
     * Closes the options screen.
     */
    public final void onClick(View view) {
        this.options.finish();
    }
}
