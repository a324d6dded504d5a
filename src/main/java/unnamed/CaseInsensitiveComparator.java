/*
 * Orders two strings by their lower-cased forms under the default locale, so "apple" sorts before
 * "Banana". Both arguments must be Strings, or the casts throw ClassCastException; compare does
 * not read the stored adapter.
 */
package unnamed;

import com.altatro.musicplayer.fusion.adapterfusion_allsongs;

import java.util.Comparator;
import java.util.Locale;

public final class CaseInsensitiveComparator implements Comparator {
	public CaseInsensitiveComparator(adapterfusion_allsongs adapter) {
		this.adapter = adapter;
	}

	@Override
	public final int compare(Object first, Object second) {
		String left = (String) first;
		String right = (String) second;
		return left.toLowerCase(Locale.getDefault()).compareTo(right.toLowerCase(Locale.getDefault()));
	}

	final adapterfusion_allsongs adapter;
}
