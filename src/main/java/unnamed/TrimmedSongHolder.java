/*
 * Carries one public TextView reference and no behaviour of its own.
 */
package unnamed;

import android.widget.TextView;

public final class TrimmedSongHolder {
	public TextView titleView;
}
