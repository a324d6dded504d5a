package unnamed;

import com.altatro.musicplayer.mp3trimmer.AudioEditor;

public final class EditorSaveTask {

    AudioEditor editor;
}
