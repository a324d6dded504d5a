/*
 * Cancel button of the delete confirmation dialog: it only cancels the dialog, and the file stays.
 */
package unnamed;

import android.content.DialogInterface;

final class DeleteCancelListener implements
    DialogInterface.OnClickListener {

    /**
     * The popup argument is not kept.
     */
    DeleteCancelListener(final SongActionPopup songActionPopup) {
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.cancel();
    }
}
