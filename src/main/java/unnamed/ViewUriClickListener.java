/*
 * Opens the file whose Uri string is stored under the "Uri" extra in an app that handles viewing
 * audio, and also logs that Uri.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.altatro.musicplayer.mp3trimmer.AudioOptions;

public final class ViewUriClickListener implements View.OnClickListener {

    final AudioOptions options;
    private final Bundle extras;

    public ViewUriClickListener(AudioOptions options, Bundle extras) {
        this.options = options;
        this.extras = extras;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(this.extras.getString("Uri")), "audio/*");
        Log.e("geturi.getString(Uri)", this.extras.getString("Uri"));
        this.options.startActivity(intent);
    }
}
