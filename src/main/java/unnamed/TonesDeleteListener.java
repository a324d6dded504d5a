/*
 * Serves as the positive button of the delete confirmation. It deletes the file at the given list
 * position, broadcasts a media scan for that path and reloads the list. If the deletion fails, a
 * toast reports it and the list stays as it is.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import com.altatro.musicplayer.R;

final class TonesDeleteListener implements DialogInterface.OnClickListener {
   final ItemActionListener itemListener;
   private final ArrayList paths;
   private final int position;


   TonesDeleteListener(ItemActionListener itemListener, ArrayList paths, int position) {
      this.itemListener = itemListener;
      this.paths = paths;
      this.position = position;
   }

   public final void onClick(DialogInterface dialog, int which) {
      File file = new File(this.paths.get(this.position).toString());
      if(file.delete()) {
         Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
         // The scan uses the path of the deleted file, so the media scanner updates its entry for
         // that path.
         scanIntent.setData(Uri.fromFile(file));
         this.itemListener.tones.sendBroadcast(scanIntent);
         (new ReloadSongsTask(this.itemListener.tones)).execute();
      } else {
         Toast.makeText(this.itemListener.tones, this.itemListener.tones.getString(R.string.my_delete_failed), Toast.LENGTH_SHORT).show();
      }

   }
}
