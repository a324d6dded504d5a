package unnamed;

import android.media.AudioManager;

import com.altatro.musicplayer.Service_Playbck;

/**
 * Forwards audio focus changes, e.g. caused by an incoming call or another
 * music player, to the media player handler.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

	public AudioFocusListener(Service_Playbck service) {
		m_service = service;		
	}
	
	final Service_Playbck m_service;
	
	@Override
	public final void onAudioFocusChange(final int focusChange) {
		// The change code travels in arg1 of message 4, so it is handled on the handler's thread
		// rather than here.
		Service_Playbck.mediaplayerHandlerOf(m_service).obtainMessage(4,focusChange, 0).sendToTarget();
	}
	
}
