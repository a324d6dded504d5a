package unnamed;

import android.media.MediaPlayer;

import com.altatro.musicplayer.Service_Playbck;

/**
 * Called when a track is finished playing. Tells the service
 * handler to move on and to release the temporary wake lock.
 */
final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

	PlayerCompletionListener(MultiPlayer owner) {
		m_owner = owner;
	}
	
	final MultiPlayer m_owner;
	
	@Override
	public final void onCompletion(final MediaPlayer mp) {
		// Acquire a temporary wakelock, since when we return from this call
		// the media player will release its wake lock and allow the device to go
		// to sleep.
		Service_Playbck.wakeLockOf(m_owner.service).acquire(30000);
		// Message 1 goes first so the next track is handled while the lock is held; message 2 then
		// releases it early.
		m_owner.handler.sendEmptyMessage(1);
		m_owner.handler.sendEmptyMessage(2);	
	}
	
}
