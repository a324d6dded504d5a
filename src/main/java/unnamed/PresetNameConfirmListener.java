/*
 * Handles the confirm button of the preset name dialog opened by PresetSaveClickListener. It
 * stores the typed name on the activity. When the name is not empty, it builds a preset from the
 * current progress of every band seek bar and appends it to the shared preset list and the spinner
 * adapter. It then rewrites the whole list as JSON in the activity's preferences. An empty name
 * leaves the dialog open and shows a toast.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.altatro.musicplayer.R;
import com.altatro.musicplayer.equalizer.EQActivity;
import com.altatro.musicplayer.equalizer.PresetArray;
import com.altatro.musicplayer.equalizer.common_eq;
import com.altatro.musicplayer.extras.VerticalSeekBar;
import com.google.gson.Gson;

import java.util.ArrayList;

final class PresetNameConfirmListener implements View.OnClickListener {
	
	private final EditText mEdittext;
	private final Dialog dialog;
	
	PresetNameConfirmListener(PresetSaveClickListener parent, EditText mEdittext, Dialog dialog) {
		m_parent = parent;
		this.mEdittext = mEdittext;
		this.dialog = dialog;
	}
	
	final PresetSaveClickListener m_parent;
	
	@Override
	public final void onClick(View v) {
		
		// The name is written to the activity first and then read back from it for both the empty
		// check and the new preset.
		EQActivity.setPresetName(m_parent.m_activity,mEdittext.getText().toString());
		
		if (EQActivity.presetNameOf(m_parent.m_activity).length() > 0) {
			
			final ArrayList<String> bandLevels = new ArrayList<String>();
			
			for (int i = 0; i < EQActivity.bandSeekBarsOf(m_parent.m_activity).size(); i++) {
				// Levels are stored as raw seek bar progress strings in bar order, not as
				// equalizer millibel values; each bar is cast to VerticalSeekBar.
				bandLevels.add(String.valueOf(((VerticalSeekBar) EQActivity.bandSeekBarsOf(m_parent.m_activity).get(i)).getProgress()));
			}
			
			PresetArray preset = new PresetArray(EQActivity.presetNameOf(m_parent.m_activity), bandLevels);

			common_eq.Al_user_preset.add(preset);
			
			EQActivity.presetAdapterOf(m_parent.m_activity).add(preset.name);
			
			final SharedPreferences.Editor editor = EQActivity.prefsOf(m_parent.m_activity).edit();
			
	        Gson gson = new Gson();
	        
	        // The entire list is serialised, not just the new preset, so the stored "PresetArray"
	        // value is replaced as a whole.
	        String presetsJson = gson.toJson(common_eq.Al_user_preset);
	        
	        editor.putString("PresetArray", presetsJson);
	        
	        editor.commit();
	        
	    	Toast.makeText(m_parent.m_activity.getApplicationContext(),
	        		m_parent.m_activity.getString(R.string.eq_saved), Toast.LENGTH_SHORT).show();
	    	
			// The dialog closes only after a successful save.
			dialog.dismiss();
		} else {
			
	        Toast.makeText(m_parent.m_activity.getApplicationContext(),
					m_parent.m_activity.getString(R.string.eq_cannot_save_preset), Toast.LENGTH_SHORT).show();

		}

	}
	
}
