/*
 * Redraws the editor's display when run, so a refresh can be posted as a Runnable.
 */
package unnamed;

import com.altatro.musicplayer.mp3trimmer.AudioEditor;

public final class RefreshRunnable implements Runnable {

    final AudioEditor editor;

    public RefreshRunnable(AudioEditor editor) {
        this.editor = editor;
    }

    public final void run() {
        AudioEditor.updateDisplay(this.editor);
    }
}
