/*
 * Logs each playback completion and stores its wall-clock time in a static field on ErrorTest. The
 * method is synchronized on this listener.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

import com.altatro.musicplayer.mp3trimmer.ErrorTest;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final synchronized void onCompletion(MediaPlayer player) {
        Log.i("Ringdroid", "Got callback");
        ErrorTest.completionTime = System.currentTimeMillis();
    }
}
