/*
 * Serves as the negative button of the delete confirmation built by ItemActionListener and closes
 * that alert with the file left alone. It dismisses the stored alert and ignores the dialog passed
 * to onClick.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
   final ItemActionListener itemListener;
   private final AlertDialog alertDialog;


   DismissDialogListener(ItemActionListener itemListener, AlertDialog alertDialog) {
      this.itemListener = itemListener;
      this.alertDialog = alertDialog;
   }

   public final void onClick(DialogInterface dialog, int which) {
      this.alertDialog.dismiss();
   }
}
