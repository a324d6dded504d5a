/*
 * Starts editor playback from the editor's current start position each time the play button is
 * tapped.
 */
package unnamed;

import android.view.View;

import com.altatro.musicplayer.mp3trimmer.AudioEditor;

public final class PlayButtonListener implements View.OnClickListener {

    final AudioEditor editor;

    public PlayButtonListener(AudioEditor editor) {
        this.editor = editor;
    }

    public final void onClick(View view) {
        AudioEditor.onPlay(this.editor, AudioEditor.getStartPos(this.editor));
    }
}
