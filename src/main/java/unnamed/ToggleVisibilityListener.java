package unnamed;

import android.view.View;

import com.altatro.musicplayer.mp3trimmer.AudioOptions;

public final class ToggleVisibilityListener implements View.OnClickListener {

    final AudioOptions options;

    public ToggleVisibilityListener(AudioOptions options) {
        this.options = options;
    }

    /**
     * Flips the options panel. When optionsShown is false, the panel is shown and the flag set to
     * true. When it is true, the panel is hidden and the flag set to false.
     */
    public final void onClick(View view) {
        if(!this.options.optionsShown) {
            this.options.optionsLayout.setVisibility(View.VISIBLE);
            this.options.optionsShown = true;
        } else {
            this.options.optionsLayout.setVisibility(View.GONE);
            this.options.optionsShown = false;
        }

    }
}
