/*
 * Applies knob rotation to the playback service's bass boost effect and stores the raw knob
 * percentage under the activity's bass boost preference key.
 */
package unnamed;

import com.altatro.musicplayer.Service_Playbck;
import com.altatro.musicplayer.equalizer.EQActivity;
import com.altatro.musicplayer.extras.roundbutton;

public final class BassBoostKnobListener implements roundbutton.RoundKnobButtonListener {
	
	public BassBoostKnobListener(EQActivity activity) {
		m_activity = activity;
	}
	
	final EQActivity m_activity;
	
	@Override
	public final void onRotate(int percentage) {
		try{
			// Only every fifth step acts: percentages 4, 9, 14 and so on pass. This limits how
			// often the effect is updated and the preferences are written while the knob turns.
			if(percentage%5==4)
			{
				if (Service_Playbck.getBassBoost() != null) {
					
					// The percentage is scaled by ten, so 49 becomes strength 490, while the
					// preference keeps the unscaled 49.
					final short progress = (short) (percentage*10);
		    		
					Service_Playbck.getBassBoost().setStrength(progress);
					
					EQActivity.prefsOf(m_activity).edit().putInt(EQActivity.bassBoostKeyOf(m_activity),
		    				percentage).commit();

				}
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	public final void onStateChange(boolean enabled) {}
	
}
