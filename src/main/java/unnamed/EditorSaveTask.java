/*
 * Runs one save of a frame range. The constructor fixes the editor, frames, range, title and
 * target file. doInBackground writes them and hands back any IOException as its result instead of
 * throwing. onPostExecute then chooses the follow-up by whether that result is null.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.altatro.musicplayer.R;
import com.altatro.musicplayer.mp3trimmer.AudioEditor;
import com.altatro.musicplayer.mp3trimmer.Mp3Frames;

import java.io.File;
import java.io.IOException;

/**
 * Writes the chosen frames to the new file off the main thread, then measures and registers it
 * back on the main thread through EditorFileRunnable.
 */
public final class EditorSaveTask extends AsyncTask<Void, Void, IOException> {

    AudioEditor editor;
    private final Mp3Frames frames;
    private final int start;
    private final int end;
    private final CharSequence title;
    private final File file;

    public EditorSaveTask(AudioEditor editor, Mp3Frames frames, int start, int end, CharSequence title, File file) {
        this.editor = editor;
        this.frames = frames;
        this.start = start;
        this.end = end;
        this.title = title;
        this.file = file;
    }

    /**
     * The exception is returned, not thrown, so a failed write reaches onPostExecute as data. A
     * null result means each frame from start up to end was written.
     */
    protected final IOException doInBackground(Void... params) {
        try {
            this.frames.write(this.start, this.end, this.file);
            return null;
        } catch (IOException e) {
            return e;
        }
    }

    protected final void onPostExecute(IOException error) {
        if (error == null) {
            new EditorFileRunnable(this, this.file.getPath(), this.title, this.file).run();
        } else {
            Toast.makeText(this.editor, R.string.editor_save_failed, Toast.LENGTH_LONG).show();
        }
    }
}
