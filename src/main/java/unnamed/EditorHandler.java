/*
 * Handles a message whose arg1 becomes the editor's file kind and whose obj is the title to save
 * under. The kind is set before saveAudio so that the save uses it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.altatro.musicplayer.mp3trimmer.AudioEditor;

public final class EditorHandler extends Handler {

    final AudioEditor editor;

    public EditorHandler(AudioEditor editor) {
        this.editor = editor;
    }

    public final void handleMessage(Message message) {
        CharSequence title = (CharSequence)message.obj;
        AudioEditor.setFileKind(this.editor, message.arg1);
        AudioEditor.saveAudio(this.editor, title);
    }
}
