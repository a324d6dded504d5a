/*
 * Gson type token for ArrayList<PresetArray>. Subclassing TypeToken keeps the generic element
 * type, so preset JSON can be read back as a typed list.
 */
package unnamed;

import com.altatro.musicplayer.equalizer.EQActivity;
import com.altatro.musicplayer.equalizer.PresetArray;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class PresetListTypeToken extends TypeToken<ArrayList<PresetArray>> {
	
	public PresetListTypeToken(EQActivity activity) {
		m_activity = activity;
	}

	final EQActivity m_activity;
	
}
