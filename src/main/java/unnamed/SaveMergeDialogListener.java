/*
 * OK handler of the naming dialog: it turns the temporary merged file into a named .mp3 in the
 * Merged folder and publishes it. With a non-empty name that is not taken yet, it renames the temp
 * file and inserts a MediaStore audio row with path, title, size, MIME type and artist. It then
 * returns the new content URI as the activity result, broadcasts a media scan and opens the
 * options screen for the file. Last, it clears both song slots and the static temp fields, so the
 * next merge starts fresh.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Toast;

import com.altatro.musicplayer.R;
import com.altatro.musicplayer.common_class;
import com.altatro.musicplayer.fusion.fusionmaker;
import com.altatro.musicplayer.mp3trimmer.AudioOptions;

import java.io.File;

final class SaveMergeDialogListener implements
        DialogInterface.OnClickListener {

    private final fusionmaker activity;
    private final EditText nameInput;

    /**
     * Keeps only the task's activity and the dialog's input field.
     */
    SaveMergeDialogListener(final MergeTask mergeTask, final EditText nameInput) {
        this.activity = mergeTask.activity;
        this.nameInput = nameInput;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final String name = this.nameInput.getText().toString();
        // An empty name, for example '', takes the else branch: a toast is shown and nothing is
        // saved.
        if (name.length() > 0) {
            // check if exists
            if (new File(Environment.getExternalStorageDirectory() + "/mp3cutter/Merged/" + name +
                    ".mp3").exists()) {
                // A file that already exists under that name is never overwritten; only a toast is
                // shown.
                Toast.makeText(activity, name + " 2131427510", Toast.LENGTH_LONG).
                        show();
            }
            else {
                // Rename temp file to real file; if that fails, nothing is registered or cleared
                if (!new File(fusionmaker.str_temp_mergedURL).renameTo(new File(Environment.
                        getExternalStorageDirectory() + "/mp3cutter/Merged/" + name + ".mp3"))) {
                    Toast.makeText(activity, R.string.merge_not_saved, Toast.LENGTH_LONG).show();
                    return;
                }

                // create media scanner intent
                final Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScannerIntent.setData(Uri.fromFile(new File(Environment.getExternalStorageDirectory() +
                        "/mp3cutter/Merged/" + name + ".mp3")));
                // Read after the rename, so it measures the file under its final name.
                final long length = new File(Environment.getExternalStorageDirectory() +
                        "/mp3cutter/Merged/" + name + ".mp3").length();
                final String artist = activity.getString(2131427433);

                // insert path into MediaStore database
                final ContentValues cv = new ContentValues();
                // The same absolute path is rebuilt for the scan, the MediaStore row and the
                // options screen, and each must match the rename target.
                cv.put(MediaStore.MediaColumns.DATA, Environment.getExternalStorageDirectory() + "/mp3cutter/Merged/" +
                        name + ".mp3");
                cv.put(MediaStore.MediaColumns.TITLE, name);
                cv.put(MediaStore.MediaColumns.SIZE, length);
                cv.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
                cv.put(MediaStore.Audio.Media.ARTIST, artist);
                // The audio table is chosen from the file's path, and the returned row URI becomes
                // the activity result.
                final Uri newUri = activity.getContentResolver().insert(
                        MediaStore.Audio.Media.getContentUriForPath(Environment.
                                getExternalStorageDirectory()
                        + "/mp3cutter/Merged/" + name + ".mp3"), cv);

                // set intent request result
                activity.setResult(Activity.RESULT_OK, new Intent().setData(newUri));
                Toast.makeText(activity, 2131427485, Toast.LENGTH_LONG).
                    show();

                // update media scanner
                activity.sendBroadcast(mediaScannerIntent);

                // open options for the merged song
                final Bundle bundle = new Bundle();
                bundle.putString("Uri", Uri.fromFile(new File(Environment.getExternalStorageDirectory() +
                        "/mp3cutter/Merged/" + name + ".mp3")).toString());
                activity.startActivity(new Intent(activity, AudioOptions.class).putExtras(bundle));

                // reset
                dialogInterface.dismiss();
                // Emptying the labels and paths means the merge button needs two new songs before
                // another run.
                fusionmaker.txt_song1.setText("");
                fusionmaker.txt_song2.setText("");
                fusionmaker.songpath1 = "";
                fusionmaker.songpath2 = "";
                fusionmaker.str_temp_name = "";
                fusionmaker.str_temp_mergedURL = "";
                // Sets the shared refreshmergesongs flag for other code to read.
                common_class.refreshmergesongs = true;
            }
        }
        else {
            Toast.makeText(activity, 2131427509, Toast.LENGTH_LONG).show();
        }
    }
}
