/*
 * Closes the delete confirmation dialog when Cancel is pressed, leaving the song untouched.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener {
	CancelListener(AllSongsMenu menu) {
		this.menu = menu;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

	final AllSongsMenu menu;
}
