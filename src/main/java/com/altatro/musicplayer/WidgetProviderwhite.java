/*
 * Same widget logic as WidgetProvider, drawn with the white layout and white play and pause icons.
 * onUpdate shows a placeholder and broadcasts the refresh command with the ids to receivers
 * registered at runtime. refreshWidgets derives text from storage state and the service's track
 * data, and onPlaybackChanged calls it with no ids on metadata or play-state changes.
 * updateAppWidgets pushes the result only to instances owned by this class.
 */
package com.altatro.musicplayer;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Environment;
import android.view.View;
import android.widget.RemoteViews;

public class WidgetProviderwhite extends AppWidgetProvider {
    public static final String CMDAPPWIDGETUPDATE = "appwidgetupdate";
    /**
     * Shared instance from getInstance; built on first request and never cleared in this class.
     */
    private static WidgetProviderwhite instance;

    static synchronized WidgetProviderwhite getInstance() {
        if (instance == null) {
            instance = new WidgetProviderwhite();
        }
        return instance;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] ids) {
        // Until the service answers, the artist line holds the initial text and taps behave as if
        // nothing plays.
        Resources res = context.getResources();
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.widget_white);
        views.setViewVisibility(R.id.trackname, View.GONE);
        views.setTextViewText(R.id.artistname, res.getText(R.string.widget_initial_text));
        bindClickIntents(context, views, false);
        updateAppWidgets(context, ids, views);
        // Carries the ids under the standard widget-ids extra and the command under "command";
        // registered-only delivery limits it to receivers registered at runtime.
        Intent updateIntent = new Intent("com.altatro.musicplayer.musicservicecommand");
        updateIntent.putExtra("command", CMDAPPWIDGETUPDATE);
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        updateIntent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
        context.sendBroadcast(updateIntent);
    }

    /**
     * Update all active widget instances by pushing changes
     */
    private void updateAppWidgets(Context context, int[] appWidgetIds, RemoteViews views) {
        final AppWidgetManager gm = AppWidgetManager.getInstance(context);

        // Ids not owned by this class are skipped because the same list reaches both providers;
        // for example owned {3} against given {3, 5} updates only 3.
        if (appWidgetIds != null) {
            // The refresh command carries the same ids to both providers, so only this
            // provider's own instances get its views.
            for (int own : gm.getAppWidgetIds(new ComponentName(context, getClass()))) {
                for (int id : appWidgetIds) {
                    if (id == own) {
                        gm.updateAppWidget(id, views);
                    }
                }
            }
        } else {
            // No id list: every placed instance of this provider gets the new views in one call.
            gm.updateAppWidget(new ComponentName(context, getClass()), views);
        }
    }

    /**
     * Handle a change notification coming over from {@link Service_Playbck}
     */
    final void onPlaybackChanged(Service_Playbck mService, String what) {
        // Checking for placed instances first avoids building views that no widget would show.
        final boolean hasInstances = AppWidgetManager.getInstance(mService)
            .getAppWidgetIds(new ComponentName(mService, getClass())).length > 0;

        if (hasInstances) {
            if ("com.altatro.musicplayer.metachanged".equals(what) ||
                    "com.altatro.musicplayer.playstatechanged".equals(what)) {
                // Passing null makes updateAppWidgets reach every instance of this provider.
                refreshWidgets(mService, null);
            }
        }
    }

    public final void refreshWidgets(Service_Playbck service, int[] appWidgetIds) {

        Resources res = service.getResources();

        // Each refresh starts from the bare white layout, so visibility, texts, icon and clicks
        // are all set again below.
        RemoteViews views = new RemoteViews(
                service.getPackageName(),
                R.layout.widget_white);

        final String trackName = service.getTrackName();
        final String artistName = service.getArtistName();

        CharSequence errorState = null;
        
        String status = Environment.getExternalStorageState();

        // The first case that matches wins: shared or unmounted storage gives the busy text,
        // removed storage gives the missing text, and only then does a null track name give the
        // now-playing description.
        if (status.equals(Environment.MEDIA_SHARED)
                || status.equals(Environment.MEDIA_UNMOUNTED)) {
            if ( Environment.isExternalStorageRemovable() ) {
                errorState = res.getText(R.string.sdcard_busy_title);
            } else {
                errorState = res.getText(R.string.sdcard_busy_title);
            }
        } else if (status.equals(Environment.MEDIA_REMOVED)) {
            if ( Environment.isExternalStorageRemovable() ) {
                errorState = res.getText(R.string.sdcard_missing_title);
            } else {
                errorState = res.getText(R.string.sdcard_missing_title);
            }
        } else if (trackName == null) {
            errorState = res.getText(R.string.nowplaying_desc);
        }

        // The artist line always carries visible text; in the error state it holds the message and
        // the track line is hidden.
        if (errorState != null) {
            // Show error state to user
            views.setViewVisibility(R.id.trackname, View.GONE);
            views.setTextViewText(R.id.artistname, errorState);
        
        } else {
            views.setViewVisibility(R.id.trackname, View.VISIBLE);
            // Normal state, display track title
            views.setTextViewText(R.id.trackname, trackName);
            views.setTextViewText(R.id.artistname, artistName);
        }

        // Set correct drawable for pause state
        final boolean playing = service.isPlaying();
        // White play and pause icons are used here so the button matches this layout.
        if (playing) {
            views.setImageViewResource(R.id.pause, R.drawable.widget_pause_white);
        } else {
            views.setImageViewResource(R.id.pause, R.drawable.widget_play_white);
        }

        // Link actions buttons to intents
        bindClickIntents(service, views, playing);
        
        updateAppWidgets(service, appWidgetIds, views);
    }

    /**
     * Static, so it needs only the context; it is called from onUpdate with playing false and from
     * refreshWidgets with the service's play state.
     */
    private static void bindClickIntents(Context context, RemoteViews views, boolean playing) {
        final ComponentName serviceName = new ComponentName(context, Service_Playbck.class);

        // Connect up various buttons and touch events
        if (playing) {
            views.setOnClickPendingIntent(2131362073,
                    PendingIntent.getActivity(context, 0,
                            new Intent(context, Activity_Playback.class), 0 /* no flags */)
            );
        } else {
            views.setOnClickPendingIntent(2131362073,
                    PendingIntent.getActivity(context, 0,
                            new Intent(context, Activity_MusicBrowser.class), 0 /* no flags */)
            );
        }

        Intent intent;

        // An explicit component plus a distinct action per button keeps the two service
        // PendingIntents separate despite equal request codes.
        intent = new Intent("com.altatro.musicplayer.musicservicecommand.togglepause");
        intent.setComponent(serviceName);
        views.setOnClickPendingIntent(R.id.pause, PendingIntent.getService(context,
                0 /* no requestCode */, intent, 0 /* no flags */));

        intent = new Intent("com.altatro.musicplayer.musicservicecommand.next");
        intent.setComponent(serviceName);
        views.setOnClickPendingIntent(R.id.next, PendingIntent.getService(context,
                0 /* no requestCode */, intent, 0 /* no flags */));
    }
}
