/*
 * Puts the entered filename into the dialog's response Message as obj and 3 as arg1, sends it to
 * its target handler, then closes the dialog. Both fields must be set before sendToTarget delivers
 * the message.
 */
package unnamed;

import android.view.View;

import com.altatro.musicplayer.mp3trimmer.FileSaveDialog;

public final class SaveClickListener implements View.OnClickListener {

    final FileSaveDialog dialog;

    public SaveClickListener(FileSaveDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        FileSaveDialog.getResponse(this.dialog).obj = FileSaveDialog.getFilenameView(this.dialog).getText();
        FileSaveDialog.getResponse(this.dialog).arg1 = 3;
        FileSaveDialog.getResponse(this.dialog).sendToTarget();
        this.dialog.dismiss();
    }

}
