package unnamed;

import android.os.Handler;
import android.os.Message;

import com.altatro.musicplayer.Service_Playbck;

/**
 * If nothing is playing, playback is not paused by a focus loss, the service
 * is not in use and no track change is pending, the service will be ended.
 */
public final class ShutdownHandler extends Handler {
	
	public ShutdownHandler(Service_Playbck serv) {
		m_service = serv;		
	}
	
	final Service_Playbck m_service;
	
	@Override
	public final void handleMessage(final Message msg) {
		// A pending message 1 means a track change is still queued, and shutting down now would
		// drop it.
		if (!m_service.isPlaying() && !Service_Playbck.isPausedByFocusLoss(m_service) 
				&& !Service_Playbck.isServiceInUse(m_service) && !Service_Playbck
				.mediaplayerHandlerOf(m_service).hasMessages(1)) {
			
			Service_Playbck.saveQueueOf(m_service);
			// The queue is saved first; stopSelf with a start id only stops if no newer start
			// request has arrived.
			m_service.stopSelf(Service_Playbck.serviceStartIdOf(m_service));
		}
	}
	
}
