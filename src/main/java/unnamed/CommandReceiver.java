/*
 * Translates broadcast playback commands into calls on the playback service. A command may arrive
 * as a "command" string extra or as a full action name, and either one selects a branch. Branches
 * are tested in a fixed order and the first match wins. Every pause made here clears the
 * paused-by-focus-loss flag, so a later audio focus gain in PlaybackHandler will not resume
 * playback on its own.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.altatro.musicplayer.Service_Playbck;

/**
 * Handles commands send from various sources as an Intent.
 * e.g. by pushing a widget button
 */
public final class CommandReceiver extends BroadcastReceiver {

	public CommandReceiver(Service_Playbck service) {
		m_service = service;		
	}
	
	final Service_Playbck m_service;
	
	@Override
	public final void onReceive(final Context context, final Intent intent) {
		final String action = intent.getAction();
		final String command = intent.getStringExtra("command");
		System.out.println("mIntentReceiver.onReceive " + action + " / " + command);
		// Uses next(true), the same form the binder stub uses; track completion in PlaybackHandler
		// calls next(false) instead.
		if ("next".equals(command) || "com.altatro.musicplayer.musicservicecommand.next".equals(action)) {
			m_service.next(true);
		} else if ("previous".equals(command) || "com.altatro.musicplayer.musicservicecommand.previous".equals(action)) {
			m_service.prev();
		} else if ("togglepause".equals(command) || "com.altatro.musicplayer.musicservicecommand.togglepause".equals(action)) {
			// togglepause chooses pause or play from the current playing state; only the pause
			// path clears the focus-loss flag.
			if (m_service.isPlaying()) {
				m_service.pause();
				Service_Playbck.setPausedByFocusLoss(m_service,false);
			} else {
				m_service.play();
			}
		} else if ("pause".equals(command) || "com.altatro.musicplayer.musicservicecommand.pause".equals(action)) {
			m_service.pause();
			Service_Playbck.setPausedByFocusLoss(m_service,false);
		} else if ("stop".equals(command)) {
			m_service.pause();
			Service_Playbck.setPausedByFocusLoss(m_service,false);
			m_service.seek(0);
		} else if ("appwidgetupdate".equals(command)) {
			// Someone asked us to refresh a set of specific widgets.
			final int[] appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
			// The same id array goes to both widget providers, passed on as given, including null
			// when the intent carries no ids extra.
			Service_Playbck.widgetProviderOf(m_service).refreshWidgets(m_service, appWidgetIds);
			
			Service_Playbck.altWidgetProviderOf(m_service).refreshWidgets(m_service, appWidgetIds);
		}
	}

}
