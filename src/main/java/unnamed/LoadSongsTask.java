/*
 * Background task that lists the .mp3 files in the fragment's merged folder and shows them in a
 * list. The progress bar is shown before the scan, and the folder is read off the UI thread. On
 * completion the list gets a new shared adapter and an item click handler that opens the action
 * popup for the tapped song. A null result, from unmounted storage or cancellation, leaves the
 * list as it was. The progress bar is hidden only when a list is set.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.altatro.musicplayer.R;
import com.altatro.musicplayer.fusion.adapter_trimmedsongs;
import com.altatro.musicplayer.fusion.fragment_merge_songs;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public final class LoadSongsTask extends AsyncTask {

    final fragment_merge_songs fragment;

    private LoadSongsTask(final fragment_merge_songs fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Public entry point; the byte argument is ignored and only selects this overload over the
     * private constructor.
     */
    public LoadSongsTask(final fragment_merge_songs fragment, final byte marker) {
        this(fragment);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        fragment_merge_songs.getProgressBar().setVisibility(View.VISIBLE);
    }

    @Override
    protected final Object doInBackground(final Object... params) {
        ArrayList<String> list = null;
        // Without mounted external storage, the task returns null and nothing is listed.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            final File[] listFiles = this.fragment.mergedDir.listFiles();
            list = new ArrayList<String>();
            final int length = listFiles.length;
            int n = 0;
            while (true) {
                if (n < length) {
                    final File file = listFiles[n];
                    // Checked once per file, so a cancelled scan stops early; null tells
                    // onPostExecute to skip the update.
                    if (this.isCancelled()) {
                        list = null;
                        break;
                    }
                    // The match ignores case, so both 'a.MP3' and 'b.mp3' are kept and other
                    // extensions are skipped.
                    if (file.toString().toLowerCase(Locale.getDefault()).endsWith(".mp3")) {
                        list.add(file.toString());
                    }
                    ++n;
                }
                else {
                    break;
                }
            }
        }
        return list;
    }

    @Override
    protected final void onPostExecute(final Object result) {
        super.onPostExecute(result);
        if (!this.isCancelled() && (result != null)) {
            final ListView listView = (ListView) this.fragment.rootView.findViewById(R.id.trimmedsongs_list);
            // Kept in a static field, because the popup and the delete handler read the selected
            // song's path through it.
            fragment_merge_songs.trimmedSongsAdapter = new adapter_trimmedsongs(this.fragment.getActivity(),
                    (ArrayList) result);
            listView.setAdapter(fragment_merge_songs.trimmedSongsAdapter);
            listView.setOnItemClickListener(new SongItemClickListener(this));
            fragment_merge_songs.getProgressBar().setVisibility(View.GONE);
        }
    }
}
