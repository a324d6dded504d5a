/*
 * Keeps the playback queue in step with external storage being ejected or mounted. On eject, the
 * queue is saved before saving is switched off, and then files under the ejected path are closed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.altatro.musicplayer.MusicUtils;
import com.altatro.musicplayer.Service_Playbck;

public final class MediaMountReceiver extends BroadcastReceiver {

	public MediaMountReceiver(Service_Playbck service) {
		m_service = service;		
	}
	
	final Service_Playbck m_service;
	
	@Override
	public final void onReceive(final Context context, final Intent intent) {
		final String action = intent.getAction();
		if (action.equals(Intent.ACTION_MEDIA_EJECT)) {
			Service_Playbck.saveQueueOf(m_service);
			Service_Playbck.setQueueIsSaveable(m_service,false);
			m_service.closeExternalStorageFiles(intent.getData().getPath());
		} else if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
			// On mount, the mount counter is incremented and the card id is refreshed before the
			// queue is reloaded. Saving is then re-enabled, and listeners are told that both the
			// queue and the metadata changed.
			Service_Playbck.setMediaMountedCount(m_service,Service_Playbck.mediaMountedCountOf(m_service) + 1);
			Service_Playbck.setCardId(m_service,MusicUtils.getCardId(m_service));
			Service_Playbck.reloadQueueOf(m_service);
			Service_Playbck.setQueueIsSaveable(m_service,true);
			Service_Playbck.notifyChange(m_service,"com.altatro.musicplayer.queuechanged");
			Service_Playbck.notifyChange(m_service, "com.altatro.musicplayer.metachanged");
		}
	}
	
}
