package unnamed;

import android.view.View;

import com.altatro.musicplayer.mp3trimmer.AudioOptions;

public final class FinishClickListener2 implements View.OnClickListener {

    final AudioOptions options;

    public FinishClickListener2(AudioOptions options) {
        this.options = options;
    }

    /**
     * Closes the options screen.
     */
    public final void onClick(View view) {
        this.options.finish();
    }
}
