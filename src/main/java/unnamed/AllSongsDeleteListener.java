package unnamed;

import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.altatro.musicplayer.fusion.AudioFile;
import com.altatro.musicplayer.fusion.fragment_all_songs;

import java.io.File;

/**
 * On OK, removes the selected song's MediaStore row, deletes the file, and drops the song from the
 * all-songs list.
 */
final class AllSongsDeleteListener implements DialogInterface.OnClickListener {
	AllSongsDeleteListener(AllSongsMenu menu) {
		this.menu = menu;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AudioFile file = null;
		String path = fragment_all_songs.getSongsAdapter().getVisibleSongs()
				.get(fragment_all_songs.getSelectedIndex()).getData();
		Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		String[] projection = new String[]{"_id", "artist", "album", "album_id", "track", "title", "duration", "_data",
				"year"};
		String sortOrder = "_data";
		// Look up the MediaStore entry of exactly the selected file's path
		Cursor cursor = this.menu.anchor.getContext().getContentResolver().query(contentUri, projection, "_data = ?",
				new String[]{path}, sortOrder);
		// Only the first matching row is used.
		if (cursor.moveToFirst()) {
			file = new AudioFile(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3),
					cursor.getInt(4), cursor.getString(5), cursor.getLong(6), cursor.getString(7), cursor.getInt(8));
		}
		cursor.close();

		// A song without a MediaStore row still has its file deleted below.
		if (file != null) {
			this.menu.anchor.getContext().getContentResolver().delete(file.getUri(), null, null);
		}
		// If the file delete fails, a toast appears, but the MediaStore row is already gone and
		// the list entry is still removed below.
		if (!new File(path).delete()) {
			Toast.makeText(this.menu.anchor.getContext(),
					this.menu.anchor.getContext().getResources().getString(2131427499), Toast.LENGTH_SHORT).show();
		}

		// The selected index is one of the shown list, which a search may have narrowed, so the
		// song is taken from it and then from the full list.
		fragment_all_songs.getAllSongs().remove(fragment_all_songs.getSongsAdapter().getVisibleSongs()
				.remove(fragment_all_songs.getSelectedIndex()));
		if (fragment_all_songs.getSongsAdapter() != null) {
			fragment_all_songs.getSongsAdapter().notifyDataSetChanged();
		}

	}

	final AllSongsMenu menu;
}
