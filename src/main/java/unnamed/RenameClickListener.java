/*
 * Applies a name typed in the rename dialog. It builds a new path in the same folder with the old
 * extension, renames the file, adds the new path to MediaStore, asks the media scanner to scan it
 * and reloads the list. A blank name or an existing target brings up a toast and leaves the dialog
 * open.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FilenameUtils;

import com.altatro.musicplayer.R;

final class RenameClickListener implements View.OnClickListener {
   final ItemActionListener itemListener;
   private final EditText nameField;
   private final ArrayList paths;
   private final int position;
   private final Dialog dialog;


   RenameClickListener(ItemActionListener itemListener, EditText nameField, ArrayList paths, int position, Dialog dialog) {
      this.itemListener = itemListener;
      this.nameField = nameField;
      this.paths = paths;
      this.position = position;
      this.dialog = dialog;
   }

   public final void onClick(View view) {
      // The empty check uses the trimmed text, as the new name does.
      if(this.nameField.getText().toString().trim().length() > 0) {
         File oldFile = new File(this.paths.get(this.position).toString());
         // For example, /music/a.mp3 renamed to b gives /music/b.mp3. A file without an extension
         // gives a name ending in a dot, such as b.
         String newPath = FilenameUtils.getFullPath(oldFile.getPath()) + this.nameField.getText().toString().trim() + "." + FilenameUtils.getExtension(oldFile.getPath());
         Log.e("newfilename", newPath);
         // An existing file at the new path is refused rather than overwritten.
         if(!(new File(newPath)).exists()) {
            // If renameTo returns false, no toast appears and the dialog stays open.
            if(oldFile.renameTo(new File(newPath))) {
               Toast.makeText(this.itemListener.tones, this.itemListener.tones.getString(17039370), Toast.LENGTH_SHORT).show();
               Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
               scanIntent.setData(Uri.fromFile(new File(newPath)));
               // The size is read from the renamed file, so it matches what is now on disk.
               long size = (new File(newPath)).length();
               ContentValues values = new ContentValues();
               values.put("_data", newPath);
               values.put("title", this.nameField.getText().toString().trim());
               values.put("_size", size);
               values.put("mime_type", "audio/mpeg");
               values.put("artist", "RingtoneMaker");
               Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(newPath);
               // The row is inserted into the MediaStore audio table chosen for the new path's
               // volume, and the Uri that comes back becomes the activity's result data.
               Uri insertedUri = this.itemListener.tones.getContentResolver().insert(contentUri, values);
               this.itemListener.tones.setResult(Activity.RESULT_OK, (new Intent()).setData(insertedUri));
               this.itemListener.tones.sendBroadcast(scanIntent);
               (new ReloadSongsTask(this.itemListener.tones)).execute();
               this.dialog.dismiss();
            }
         } else {
            Toast.makeText(this.itemListener.tones, android.R.string.no, Toast.LENGTH_SHORT).show();
         }
      } else {
         Toast.makeText(this.itemListener.tones, R.string.edittext_error, Toast.LENGTH_SHORT).show();
      }

   }
}
