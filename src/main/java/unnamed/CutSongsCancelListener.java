/*
 * Closes the cut-song delete confirmation when Cancel is pressed, so no file is removed.
 */
package unnamed;

import android.content.DialogInterface;

final class CutSongsCancelListener implements DialogInterface.OnClickListener {
	CutSongsCancelListener(CutSongsMenu menu) {
		this.menu = menu;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

	final CutSongsMenu menu;
}
