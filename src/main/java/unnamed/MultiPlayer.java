/*
 * Holds the service's MediaPlayer together with a completion listener and an error listener, which
 * post numbered messages to the public handler field. The constructor creates the player with a
 * partial wake lock mode. It leaves handler null, so handler must be assigned before either
 * listener fires.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.PowerManager;

import com.altatro.musicplayer.Service_Playbck;

/**
 * Wraps the MediaPlayer used by the playback service.
 */
public final class MultiPlayer {
	
	public final Service_Playbck service;
	
	public MultiPlayer(Service_Playbck serv) {
		service = serv;
		m_mediaplayer = new MediaPlayer();
		m_isInitialized = false;
		// Both listeners keep this wrapper so they can reach its handler, service and player.
		m_onCompletion = new PlayerCompletionListener(this);
		m_onError = new PlayerErrorListener(this);
		m_mediaplayer.setWakeMode(serv, PowerManager.PARTIAL_WAKE_LOCK);
	}
	
	public Handler handler;
	public MediaPlayer m_mediaplayer;
	/**
	 * False after construction and after reset; the error listener also clears it when the media
	 * server dies.
	 */
	public boolean m_isInitialized;
	
	public MediaPlayer.OnCompletionListener m_onCompletion;
	public MediaPlayer.OnErrorListener m_onError;
	
	public final void reset() {
		m_mediaplayer.reset();
		m_isInitialized = false;
	}
	
	/**
	 * MediaPlayer reports duration and position in milliseconds, widened here to long.
	 */
	public final long getDuration() {
		return m_mediaplayer.getDuration();
	}
	
	public final long getPosition() {
		return m_mediaplayer.getCurrentPosition();
	}
	
	/**
	 * The same volume is applied to the left and right channels.
	 */
	public final void setVolume(final float vol) {
		m_mediaplayer.setVolume(vol, vol);
	}
	
}
