/*
 * Connects one equalizer band's seek bar to the shared equalizer: each progress change sets that
 * band's level and asks the activity to redraw its graph for the bar's id.
 */
package unnamed;

import android.widget.SeekBar;

import com.altatro.musicplayer.Service_Playbck;
import com.altatro.musicplayer.equalizer.EQActivity;

public final class EqBandSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	public EqBandSeekListener(EQActivity activity, short band, float multiplier) {
		m_activity = activity;
		m_band = band;
		m_multiplier = multiplier;
	}
	
	final EQActivity m_activity;
	private final short m_band;
	private final float m_multiplier;
	
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
		// Progress 50 is the centre. With multiplier 1500, progress 100 gives 50 * 1500 / 100 =
		// 750 and progress 0 gives -750. This also runs for changes made in code, since fromTouch
		// is not checked.
		Service_Playbck.getEqualizer().setBandLevel(m_band, (short)((progress - 50) * m_multiplier / 100));
		m_activity.drawGraph(seekBar.getId());
	}
	
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) { }
	
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) { }
	
}
