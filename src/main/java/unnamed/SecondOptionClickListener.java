/*
 * Reads the "Uri" string from the extras only when clicked, so the bundle must hold it by then,
 * and offers that item through a send chooser.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.altatro.musicplayer.mp3trimmer.AudioOptions;

/**
 * Shares the item given as the "Uri" extra.
 */
public final class SecondOptionClickListener implements View.OnClickListener {

    final AudioOptions options;
    private final Bundle extras;

    public SecondOptionClickListener(AudioOptions options, Bundle extras) {
        this.options = options;
        this.extras = extras;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        // Uri.parse throws on a null string, so a missing extra fails here at click time.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(this.extras.getString("Uri")));
        this.options.startActivity(Intent.createChooser(intent, null));
    }
}
