/*
 * Carries two public TextView references and no behaviour of its own.
 */
package unnamed;

import android.widget.TextView;

public final class TwoLineHolder {
	public TextView titleView;
	public TextView subtitleView;
}
