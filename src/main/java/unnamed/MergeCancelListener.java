/*
 * Cancel button of the post-merge naming dialog: it only cancels the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class MergeCancelListener implements
        DialogInterface.OnClickListener {

    /**
     * The task argument is not kept.
     */
    MergeCancelListener(final MergeTask mergeTask) {
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.cancel();
    }
}
