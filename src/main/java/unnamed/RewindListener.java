/*
 * While audio plays, a tap moves the player 5 seconds back but never before the play start. When
 * audio is stopped, the tap focuses the start marker instead.
 */
package unnamed;

import android.view.View;

import com.altatro.musicplayer.mp3trimmer.AudioEditor;

public final class RewindListener implements View.OnClickListener {
    final AudioEditor editor;

    public RewindListener(AudioEditor editor) {
        this.editor = editor;
    }

    public final void onClick(View view) {
        if(AudioEditor.isPlaying(this.editor)) {
            int position = AudioEditor.getPlayer(this.editor).getCurrentPosition() - 5000;
            // For example, at 3000 ms with a play start of 1000 ms, the target of -2000 is clamped
            // to 1000.
            if(position < AudioEditor.getPlayStartMs(this.editor)) {
                position = AudioEditor.getPlayStartMs(this.editor);
            }

            AudioEditor.getPlayer(this.editor).seekTo(position);
        } else {
            AudioEditor.getStartMarker(this.editor).requestFocus();
            this.editor.markerFocus(AudioEditor.getStartMarker(this.editor));
        }

    }
}
