/*
 * Sends each change of the search text to the cut-songs fragment's filter as the user types; the
 * other two callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.altatro.musicplayer.fusion.fragment_cut_songs;

public final class CutSongsSearchWatcher implements TextWatcher {
	public CutSongsSearchWatcher(fragment_cut_songs fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		// The full current text is passed, not just the edited span.
		this.fragment.filter(text);
	}

	final fragment_cut_songs fragment;
}
