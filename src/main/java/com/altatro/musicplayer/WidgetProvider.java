/*
 * Keeps a home-screen music widget in step with playback. On a system update, onUpdate pushes a
 * placeholder layout with tap actions, then broadcasts a command with the widget ids that only
 * receivers registered at runtime get. refreshWidgets rebuilds the layout from the service's
 * track, artist and play state plus the external storage state, and onPlaybackChanged runs it for
 * all instances on metadata or play-state changes. Every path ends in updateAppWidgets.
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

public class WidgetProvider extends AppWidgetProvider {
    /**
     * Value of the "command" extra in the update broadcast; WidgetProviderwhite declares the same
     * string.
     */
    public static final String CMDAPPWIDGETUPDATE = "appwidgetupdate";
    private static WidgetProvider instance;

    /**
     * Synchronized so two threads calling at once cannot both see null and build two instances.
     */
    static synchronized WidgetProvider getInstance() {
        if (instance == null) {
            instance = new WidgetProvider();
        }
        return instance;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] ids) {
        // Placeholder state: the track line is hidden, the artist line shows the initial text, and
        // taps are bound as for a stopped player, since no track data is known here.
        Resources res = context.getResources();
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.widget);
        views.setViewVisibility(R.id.trackname, View.GONE);
        views.setTextViewText(R.id.artistname, res.getText(R.string.widget_initial_text));
        bindClickIntents(context, views, false);
        updateAppWidgets(context, ids, views);
        // Registered-only delivery starts no manifest receiver; the ids extra lets whoever handles
        // the command refresh just these instances.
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

        // Example: this provider owns {4, 7} and the list is {7, 9}, so only 7 is updated. An
        // empty list updates nothing, an id listed twice is pushed twice, and a null list updates
        // every instance through the ComponentName form.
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
            gm.updateAppWidget(new ComponentName(context, getClass()), views);
        }
    }

    /**
     * Handle a change notification coming over from {@link Service_Playbck}
     */
    final void onPlaybackChanged(Service_Playbck mService, String what) {
        // Skips all work when no instance of this provider is placed; other notification strings
        // are ignored.
        final boolean hasInstances = AppWidgetManager.getInstance(mService)
            .getAppWidgetIds(new ComponentName(mService, getClass())).length > 0;

        if (hasInstances) {
            if ("com.altatro.musicplayer.metachanged".equals(what) ||
                    "com.altatro.musicplayer.playstatechanged".equals(what)) {
                refreshWidgets(mService, null);
            }
        }
    }

    /**
     * A fresh RemoteViews is built on each call, so every property the layout needs must be set
     * here; null appWidgetIds means all instances.
     */
    public final void refreshWidgets(Service_Playbck service, int[] appWidgetIds) {

        Resources res = service.getResources();

        RemoteViews views = new RemoteViews(
                service.getPackageName(),
                R.layout.widget);

        final String trackName = service.getTrackName();
        final String artistName = service.getArtistName();

        CharSequence errorState = null;
        
        // Storage checks come first, so shared, unmounted or removed storage shows its message
        // even while a track is loaded.
        String status = Environment.getExternalStorageState();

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

        if (errorState != null) {
            // Show error state to user
            views.setViewVisibility(R.id.trackname, View.GONE);
            views.setTextViewText(R.id.artistname, errorState);
        
        } else {
            // Made visible explicitly because the placeholder and error states hide this line.
            views.setViewVisibility(R.id.trackname, View.VISIBLE);
            // Normal state, display track title
            views.setTextViewText(R.id.trackname, trackName);
            views.setTextViewText(R.id.artistname, artistName);
        }

        // Set correct drawable for pause state
        final boolean playing = service.isPlaying();
        // The same flag goes to bindClickIntents, so the icon and the activity opened on tap
        // agree.
        if (playing) {
            views.setImageViewResource(R.id.pause, R.drawable.widget_pause);
        } else {
            views.setImageViewResource(R.id.pause, R.drawable.widget_play);
        }

        // Link actions buttons to intents
        bindClickIntents(service, views, playing);
        
        updateAppWidgets(service, appWidgetIds, views);
    }

    /**
     * The first binding opens Activity_Playback while playing and Activity_MusicBrowser otherwise.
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

        // Pause and next share request code 0 and flags 0 but differ in action, and PendingIntent
        // matching compares actions, so each button keeps its own intent; setComponent sends both
        // only to Service_Playbck.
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
