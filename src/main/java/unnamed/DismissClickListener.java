/*
 * Closes the rename dialog built by ItemActionListener when its cancel button is tapped. The
 * stored item listener plays no part in the click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
   final ItemActionListener itemListener;
   private final Dialog dialog;


   DismissClickListener(ItemActionListener itemListener, Dialog dialog) {
      this.itemListener = itemListener;
      this.dialog = dialog;
   }

   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
