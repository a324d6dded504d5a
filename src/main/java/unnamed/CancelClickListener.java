/*
 * Closes the save dialog when its cancel button is tapped, with no response sent.
 */
package unnamed;

import android.view.View;

import com.altatro.musicplayer.mp3trimmer.FileSaveDialog;

public final class CancelClickListener implements View.OnClickListener {

    final FileSaveDialog dialog;

    public CancelClickListener(FileSaveDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
