/*
 * Opens the preset name dialog. The activity's preset name is cleared first, and the dialog's
 * confirm button then gets a listener holding this object, the name field and the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.altatro.musicplayer.R;
import com.altatro.musicplayer.equalizer.EQActivity;

public final class PresetSaveClickListener implements View.OnClickListener {
	
	public PresetSaveClickListener(EQActivity activity) {
		m_activity = activity;
	}
	
	final EQActivity m_activity;
	
	@Override
	public final void onClick(View v) {
		
		EQActivity.setPresetName(m_activity,"");
		
		final Dialog dialog = new Dialog(m_activity);
		dialog.setContentView(R.layout.preset_save_dialogue);

		final EditText mEdittext = (EditText) dialog.findViewById(R.id.preset_name);

		final Button confirmButton = (Button) dialog.findViewById(R.id.button_confirm);

		// Each click builds a new dialog and a new confirm listener, so every dialog saves through
		// its own text field.
		confirmButton.setOnClickListener(new PresetNameConfirmListener(this,mEdittext,dialog));

		dialog.show();
	}
	
}
