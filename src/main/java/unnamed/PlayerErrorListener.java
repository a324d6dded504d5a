package unnamed;

import android.media.MediaPlayer;
import android.os.PowerManager;
import android.util.Log;

final class PlayerErrorListener implements MediaPlayer.OnErrorListener {

	PlayerErrorListener(MultiPlayer owner) {
		m_owner = owner;
	}
	
	final MultiPlayer m_owner;
	
	@Override
	public final boolean onError(final MediaPlayer mp, final int what, final int extra) {
		switch (what) {
			case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
				// The old player cannot be reused once the media server has died.
				m_owner.m_isInitialized = false;
				m_owner.m_mediaplayer.release();
				// Replace the dead player with a fresh one and report the
				// server death to the handler after a delay
				m_owner.m_mediaplayer = new MediaPlayer();
				m_owner.m_mediaplayer.setWakeMode(m_owner.service, PowerManager.PARTIAL_WAKE_LOCK);
				// Message 3 reaches the handler two seconds later.
				m_owner.handler.sendMessageDelayed(m_owner.handler.obtainMessage(3), 2000);
				// Returning true marks the error handled, so the completion listener is not
				// called; other errors return false.
				return true;
			default:
				Log.d("MultiPlayer", "Error: " + what + "," + extra);
				break;
		}
		return false;
	}
	
}
