/*
 * Background task that joins two songs by copying the bytes of the first file, then the second,
 * into one temporary .mp3 in the Merged folder, then asks the user for a name. The source paths
 * come from the activity's static song fields. The generated temp name and temp path are written
 * back to static fields that the save handler reads. A failed copy returns null and only shows a
 * toast. Success returns 0 and opens a dialog that cannot be cancelled, whose OK button gives the
 * file its name.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.altatro.musicplayer.R;
import com.altatro.musicplayer.fusion.fusionmaker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

public final class MergeTask extends AsyncTask {

    final fusionmaker activity;

    private MergeTask(final fusionmaker activity) {
        super();
        this.activity = activity;
    }

    /**
     * Package entry point; the byte argument is unused and only selects this overload.
     */
    MergeTask(final fusionmaker fusionmaker, final byte marker) {
        this(fusionmaker);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        fusionmaker.getProgressBar(this.activity).setVisibility(View.VISIBLE);
    }

    @Override
    protected final Object doInBackground(final Object... params) {
        if (!this.isCancelled()) {
            try {
                // A random int such as -42 gives 'temp-42', and removing the minus sign makes it
                // 'temp42'.
                fusionmaker.str_temp_name = ("temp" + new Random().nextInt()).replace("-", "");
                final InputStream firstInput = new FileInputStream(fusionmaker.songpath1);
                // Each read moves up to 1,048,576 bytes (1 MiB) from the source into the temp
                // file.
                final byte[] buffer = new byte[1048576];
                // Opened in append mode, so bytes are added after any existing content of a file
                // with this name.
                final OutputStream outputStream = new FileOutputStream(new File(Environment.getExternalStorageDirectory()
                        + "/mp3cutter/Merged/" + fusionmaker.str_temp_name + ".mp3"), true);
                // append the first song, then the second one, to the temp file
                int read;
                while ((read = firstInput.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                    outputStream.flush();
                }
                firstInput.close();
                final InputStream secondInput = new FileInputStream(fusionmaker.songpath2);
                while ((read = secondInput.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                    outputStream.flush();
                }
                secondInput.close();
                outputStream.close();
                // Set only after both copies finish and all streams are closed.
                fusionmaker.str_temp_mergedURL = Environment.getExternalStorageDirectory() + "/mp3cutter/Merged/"
                        + fusionmaker.str_temp_name + ".mp3";
                // Any non-null result marks success for onPostExecute.
                return 0;
            }
            catch (final FileNotFoundException ex) {
                ex.printStackTrace();
            }
            catch (final Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected final void onPostExecute(final Object result) {
        super.onPostExecute(result);
        // A cancelled task skips the whole UI update, progress bar included.
        if (!this.isCancelled()) {
            fusionmaker.getProgressBar(this.activity).setVisibility(View.GONE);
            // A failed merge says so and opens no name dialog.
            if (result == null) {
                Toast.makeText(this.activity, R.string.merge_not_saved, Toast.LENGTH_LONG).show();
                return;
            }
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);
            alertDialogBuilder.setTitle("");
            alertDialogBuilder.setMessage("");
            // Not cancelable, so the dialog closes only through OK or Cancel.
            alertDialogBuilder.setCancelable(false);
            final EditText editText = new EditText(this.activity);
            alertDialogBuilder.setView(editText);
            // The OK listener gets the EditText and reads the chosen file name from it.
            alertDialogBuilder.setPositiveButton(android.R.string.ok, new SaveMergeDialogListener(this, editText)).
                    setNegativeButton(android.R.string.cancel, new MergeCancelListener(this));
            alertDialogBuilder.show();
        }
    }
}
