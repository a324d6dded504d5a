/*
 * Maps knob rotation onto the level of equalizer band 0 and saves the inverted knob value under
 * the activity's loudness preference key.
 */
package unnamed;

import com.altatro.musicplayer.Service_Playbck;
import com.altatro.musicplayer.equalizer.EQActivity;
import com.altatro.musicplayer.extras.roundbutton;

public final class EqLoudnessKnobListener implements roundbutton.RoundKnobButtonListener {
	
	public EqLoudnessKnobListener(EQActivity activity) {
		m_activity = activity;
	}
	
	final EQActivity m_activity;
	
	@Override
	public final void onRotate(int percentage) {
		try {
			if (Service_Playbck.getEqualizer() != null) {
				// Only multiples of five act, such as 0, 5 and 10, which limits updates while the
				// knob turns.
				if(percentage%5==0)
				{
					// The knob is inverted: percentage 0 gives level 100, the top of the band
					// range.
					final int level = 100-percentage;
					int bandLevel;
					int minLevel=Service_Playbck.getEqualizer().getBandLevelRange()[0];
					// map the knob position linearly onto the band level range
					final int offset = level * (Service_Playbck.getEqualizer().getBandLevelRange()[1] - minLevel) / 100; 
					// With band range [-1500, 1500], level 50 gives an offset of 50 * 3000 / 100 =
					// 1500, so the band level is 0; level 100 gives 1500.
					bandLevel = offset + minLevel;
					Service_Playbck.getEqualizer().setBandLevel((short)0 , (short)(bandLevel));
					
					EQActivity.prefsOf(m_activity).edit().putInt(EQActivity.loudnessKeyOf(m_activity),level).commit();


				}
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	public final void onStateChange(boolean enabled) {}
	
}
