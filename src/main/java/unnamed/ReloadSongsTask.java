/*
 * Rebuilds the song list in the background, then rebinds the list view once the background work is
 * done. doInBackground replaces the activity's songs list with the non-empty .mp3 paths.
 * onPostExecute shows a sorted copy and gives that same copy to a new ItemActionListener, so row
 * positions line up with the paths that listener uses.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.altatro.musicplayer.R;
import com.altatro.musicplayer.mp3trimmer.TrimmedTones;
import com.mycustomexpandable.list.ActionSlideExpandableListView;

import java.io.File;
import java.util.ArrayList;

public final class ReloadSongsTask extends AsyncTask {
   public ReloadSongsTask(TrimmedTones tones) {
      this.tones = tones;
   }

   protected final Object doInBackground(Object... params) {
      // A fresh list is assigned rather than the old one cleared, so anything still holding the
      // old list keeps its contents.
      this.tones.songs = new ArrayList();
      String[] paths = TrimmedTones.listSongPaths(this.tones);
      // A null path array leaves songs as an empty list.
      if(paths != null) {
         for(int i = 0; i < paths.length; ++i) {
            // Empty or missing files report a length of 0 and are skipped. Only the exact endings
            // .mp3 and .MP3 are accepted.
            if((new File(paths[i])).length() > 0L) {
               if(paths[i].endsWith(".mp3") || paths[i].endsWith(".MP3")) {
                  this.tones.songs.add(paths[i]);
               }
            }
         }

         for(int i = 0; i < this.tones.songs.size(); ++i) {
            Log.e("FileUrl", this.tones.songs.get(i).toString());
         }
      }

      return null;
   }

   protected final void onPostExecute(Object result) {
      super.onPostExecute(result);
      ActionSlideExpandableListView listView = (ActionSlideExpandableListView)this.tones.findViewById(R.id.activity_main_listview);
      ArrayList shown = TrimmedTones.sortedCopy(this.tones.songs);
      listView.setAdapter(new ArrayAdapter(this.tones, R.layout.list_item_chat_diss, R.id.list_item_text_view, shown));
      listView.setItemActionListener(new ItemActionListener(this.tones, shown), R.id.rename, R.id.delete, R.id.options);
   }

   TrimmedTones tones;
}
