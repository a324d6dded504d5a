/*
 * Handles numbered messages: 1 track finished, 2 release the temporary wake lock, 3 media server
 * died, 4 audio focus change with the focus code in arg1, and 5 and 6 single steps of a fade down
 * or fade up. Focus changes start fades by posting 5 or 6 to the service's media player handler.
 * Pending messages of the opposite kind are removed first, so a fade down and a fade up do not
 * interleave. Each fade step reposts itself every 10 ms until it reaches its bound.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.altatro.musicplayer.Service_Playbck;

/**
 * Used to handle various events relating to audio focus, switching tracks
 * mid-stream and fading the volume while audio focus is ducked.
 */
public final class PlaybackHandler extends Handler {

	public PlaybackHandler(Service_Playbck service) {
		m_service = service;			
	}
	
	final Service_Playbck m_service;
	
	/**
	 * Current fade volume, shared by the fade steps and the focus gain branch; it starts at full
	 * volume.
	 */
	float m_volume = 1.0f;
	
	@Override
	public final void handleMessage(final Message msg) {
		System.out.println("mMediaplayerHandler.handleMessage " + msg.what);
		switch (msg.what) {
			case 1: // track finished
				// Repeat mode 1 restarts the same track; any other mode advances with next(false).
				if (Service_Playbck.repeatModeOf(m_service) == 1) { // repeat the current track
					m_service.seek(0);
					m_service.play();
				} else {
					m_service.next(false);
				}
				break;
				
			case 2: // release the temporary wake lock
				Service_Playbck.wakeLockOf(m_service).release();
				break;
				
			case 3: // media server died
				
				if (Service_Playbck.isSupposedToBePlaying(m_service)) {
					m_service.next(true);
				} else {
					// the server died while idle, so just reopen the current track
					Service_Playbck.openCurrent(m_service);
				}
				break;
			
			case 4: // audio focus change
				 switch (msg.arg1) {
		            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
		                Log.v("Service_Playbck", "AudioFocus: received AUDIOFOCUS_LOSS_TRANSIENT");
		                // The flag is set only when music was actually playing, so a later gain
		                // resumes only playback that this loss interrupted.
		                if(m_service.isPlaying()) {
		                    Service_Playbck.setPausedByFocusLoss(m_service,true);
		                }
		                m_service. pause();
		                break;
		            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
		            	// Ducking lowers the volume instead of pausing: a pending fade up is
		            	// cancelled and a fade down starts.
		            	Service_Playbck.mediaplayerHandlerOf(m_service).removeMessages(6);
		            	Service_Playbck.mediaplayerHandlerOf(m_service).sendEmptyMessage(5);
		                break;
		            case AudioManager.AUDIOFOCUS_LOSS:
		                Log.v("Service_Playbck", "AudioFocus: received AUDIOFOCUS_LOSS");
		                if(m_service.isPlaying()) {
		                    // A permanent loss clears the flag, so a later gain will not restart
		                    // playback.
		                    Service_Playbck.setPausedByFocusLoss(m_service,false);
		                }
		                m_service.pause();
		                break;
		            case AudioManager.AUDIOFOCUS_GAIN:
		                Log.v("Service_Playbck", "AudioFocus: received AUDIOFOCUS_GAIN");
		                // Only resume music playback if it was paused by a transient focus loss
		                if(!m_service.isPlaying() && Service_Playbck.isPausedByFocusLoss(m_service)) {
		                	Service_Playbck.setPausedByFocusLoss(m_service,false);
		                    m_volume = 0f;
		                    Service_Playbck.playerOf(m_service).setVolume(m_volume);
		                    m_service.play();
		                } else {
		                	// Otherwise, for example after ducking, any fade down is cancelled and
		                	// the volume fades back up.
		                	Service_Playbck.mediaplayerHandlerOf(m_service).removeMessages(5);
		                	Service_Playbck.mediaplayerHandlerOf(m_service).sendEmptyMessage(6);
		                }
		                break;
		            default:
		                Log.e("Service_Playbck", "Unknown audio focus change code");
		        }
				break;
			
			case 5: // fade down
				// The volume falls by 0.05 every 10 ms and stops at 0.2. From 1.0 this takes about
				// 16 steps, roughly 160 ms, and the last step clamps to 0.2.
				m_volume -= .05f;
				if (m_volume > .2f) {
					Service_Playbck.mediaplayerHandlerOf(m_service).sendEmptyMessageDelayed(5, 10);
				} else {
					m_volume = .2f;
				}
				Service_Playbck.playerOf(m_service).setVolume(m_volume);
				break;
				
			case 6: // fade up
				// Fading up is slower, at 0.01 every 10 ms. Going from 0.2 back to 1.0 takes about
				// 80 steps, roughly 0.8 s, and the last step clamps to 1.0.
				m_volume += .01f;
				if (m_volume < 1.0f) {
					Service_Playbck.mediaplayerHandlerOf(m_service).sendEmptyMessageDelayed(6, 10);
				} else {
					m_volume = 1.0f;
				}
				Service_Playbck.playerOf(m_service).setVolume(m_volume);
				break;
				
			default:
				break;
		}
	}
}
