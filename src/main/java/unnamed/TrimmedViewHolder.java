package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of one AdapterTrimmed row.
 */
public final class TrimmedViewHolder {
	public TextView name;
	public ImageView icon;
	public LinearLayout rowBackground;
}
