/*
 * While audio plays, a tap moves the player 5 seconds forward but never past the play end. When
 * audio is stopped, the tap focuses the end marker instead.
 */
package unnamed;

import android.view.View;

import com.altatro.musicplayer.mp3trimmer.AudioEditor;

public final class FastForwardListener implements View.OnClickListener {

    final AudioEditor editor;

    public FastForwardListener(AudioEditor editor) {
        this.editor = editor;
    }

    public final void onClick(View view) {
        if(AudioEditor.isPlaying(this.editor)) {
            int position = AudioEditor.getPlayer(this.editor).getCurrentPosition() + 5000;
            // For example, at 58000 ms with a play end of 60000 ms, the target of 63000 is clamped
            // to 60000.
            if(position > AudioEditor.getPlayEndMs(this.editor)) {
                position = AudioEditor.getPlayEndMs(this.editor);
            }

            AudioEditor.getPlayer(this.editor).seekTo(position);
        } else {
            AudioEditor.getEndMarker(this.editor).requestFocus();
            this.editor.markerFocus(AudioEditor.getEndMarker(this.editor));
        }

    }
}
