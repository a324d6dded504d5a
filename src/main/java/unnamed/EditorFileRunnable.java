/*
 * Runs after audio is saved. It opens the saved file in a MediaPlayer to read its duration in
 * milliseconds, then passes the title, path, file and duration to AudioEditor.afterSavingFile,
 * using the editor held by the owning EditorSaveTask.
 */
package unnamed;

import android.media.MediaPlayer;

import com.altatro.musicplayer.mp3trimmer.AudioEditor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

final class EditorFileRunnable implements Runnable {
   final EditorSaveTask task;
   private final String path;
   private final CharSequence title;
   private final File file;


   EditorFileRunnable(EditorSaveTask task, String path, CharSequence title, File file) {
      this.task = task;
      this.path = path;
      this.title = title;
      this.file = file;
   }

   public final void run() {
      // Reads the saved file's duration, then hands the result back to the editor.
      try {
         MediaPlayer player = new MediaPlayer();
         FileInputStream in = new FileInputStream(this.path);
         player.setDataSource(in.getFD());
         player.prepare();
         // The stream is closed only after prepare() has used its descriptor. The player is
         // released only after getDuration(), because a released player can no longer report it.
         in.close();
         int duration = player.getDuration();
         player.release();
         AudioEditor.afterSavingFile(this.task.editor, this.title, this.path, this.file, duration);
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      } catch (IllegalArgumentException e) {
         e.printStackTrace();
      } catch (IllegalStateException e) {
         e.printStackTrace();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
