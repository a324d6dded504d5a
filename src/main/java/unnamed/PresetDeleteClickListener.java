/*
 * Deletes the preset at a fixed position from the spinner adapter and from the shared user preset
 * list. It then writes the remaining list as JSON under "PresetArray" in the "abynew" preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.altatro.musicplayer.equalizer.SpinAdapter;
import com.altatro.musicplayer.equalizer.common_eq;
import com.google.gson.Gson;

public final class PresetDeleteClickListener implements View.OnClickListener {
	
	public PresetDeleteClickListener(SpinAdapter adapter, int pos) {
		m_adapter = adapter;
		m_pos = pos;
	}
	
	final SpinAdapter m_adapter;
	private final int m_pos;
	
	@Override
	public final void onClick(View v) {
		
		m_adapter.items.remove(m_pos);
		
		m_adapter.notifyDataSetChanged();
		
		// The list index is computed after the adapter removal, as the new adapter size minus the
		// position. With 5 items and m_pos 1, the adapter drops to 4 items and index 3 is removed
		// from the preset list.
		common_eq.Al_user_preset.remove(m_adapter.items.size() - m_pos);
		
		SharedPreferences.Editor editor = m_adapter.context.getSharedPreferences("abynew" , Context.MODE_PRIVATE).edit();
		
        Gson gson = new Gson();
        
        String presetsJson = gson.toJson(common_eq.Al_user_preset);
        
        editor.putString("PresetArray", presetsJson);
        
        editor.commit();
		
	}
	
}
