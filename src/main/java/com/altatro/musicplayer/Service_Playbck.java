/*
 * Keeps a queue of MediaStore audio ids and plays them through a MultiPlayer, with an Equalizer
 * and a BassBoost on its audio session. Bound clients reach it through ServiceStub and widget or
 * broadcast commands through CommandReceiver. The helper classes read and change its private state
 * through the static accessors. Changes of track, play state or queue are announced through
 * notifyChange, which broadcasts them, updates both widgets and saves to the "Music" preferences,
 * and onCreate restores that saved queue through reloadQueue. When nothing plays and no client is
 * bound, gotoIdle posts a delayed message to the ShutdownHandler, and onBind and onRebind cancel
 * it.
 */
package com.altatro.musicplayer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.MediaStore;

import java.io.IOException;

import unnamed.AudioFocusListener;
import unnamed.CommandReceiver;
import unnamed.MediaMountReceiver;
import unnamed.MultiPlayer;
import unnamed.PlaybackHandler;
import unnamed.ServiceStub;
import unnamed.ShutdownHandler;
import unnamed.Shuffler;

/**
 * Plays the queue of MediaStore audio ids in the background. Clients bind through mdservice;
 * widgets and broadcasts reach it through CommandReceiver.
 */
public class Service_Playbck extends Service {
	/** How long the service stays up with nothing playing and no client bound. */
	private static final int IDLE_DELAY = 60000;

	// Made on the player's audio session in onCreate; the equalizer screen reaches them statically.
	private static Equalizer sEqualizer;
	/**
	 * Both effects are static so the equalizer screen can reach them without binding; onDestroy
	 * releases them and sets them to null, so getEqualizer and getBassBoost return null
	 * afterwards.
	 */
	private static BassBoost sBassBoost;

	/**
	 * The same binder is returned to every client.
	 */
	private final IBinder mBinder = new ServiceStub(this);
	private MultiPlayer mPlayer;
	private PlaybackHandler mMediaplayerHandler;
	private final ShutdownHandler mDelayedStopHandler = new ShutdownHandler(this);
	private final CommandReceiver mIntentReceiver = new CommandReceiver(this);
	private final MediaMountReceiver mUnmountReceiver = new MediaMountReceiver(this);
	private final AudioFocusListener mAudioFocusListener = new AudioFocusListener(this);
	/**
	 * next draws its shuffle indexes from this.
	 */
	private final Shuffler mShuffler = new Shuffler((byte) 0);
	private final WidgetProvider mAppWidgetProvider = WidgetProvider.getInstance();
	private final WidgetProviderwhite mAltWidgetProvider = WidgetProviderwhite.getInstance();
	private AudioManager mAudioManager;
	private SharedPreferences mPreferences;
	private PowerManager.WakeLock mWakeLock;

	/**
	 * The queue of audio ids, never null; it is empty and mPlayPos is -1 until a queue is opened
	 * or reloaded.
	 */
	private long[] mPlayList = new long[0];
	private int mPlayPos = -1;
	/**
	 * next tests only for 1 when choosing a shuffled index.
	 */
	private int mShuffleMode = 0;
	/**
	 * next treats 2 as repeating the whole queue; at the end of the queue any other value stops
	 * unless the skip is forced.
	 */
	private int mRepeatMode = 0;
	/**
	 * The startId of the latest onStartCommand, read by helpers through serviceStartIdOf.
	 */
	private int mServiceStartId = -1;
	private boolean mServiceInUse = false;
	/**
	 * The state isPlaying reports: set only by play, cleared by pause, stop(true) and the end of
	 * the queue.
	 */
	private boolean mIsSupposedToBePlaying = false;
	/**
	 * Checked with isPlaying in onUnbind and onStartCommand, so a pause caused by focus loss does
	 * not start the idle countdown.
	 */
	private boolean mPausedByTransientLossOfFocus = false;
	/**
	 * While false, saveQueue writes nothing.
	 */
	private boolean mQueueIsSaveable = true;
	private int mMediaMountedCount = 0;
	/**
	 * The external volume id, saved with the queue so that reloadQueue drops a queue saved for
	 * another card.
	 */
	private int mCardId;

	// Facts of the open track, read from the media provider; -1 and null when none is open.
	private String mFileToPlay;
	/**
	 * All -1 while no track is open.
	 */
	private long mAudioId = -1;
	private long mAlbumId = -1;
	private long mArtistId = -1;
	private String mTitle;
	private String mArtist;
	private String mAlbum;

	@Override
	public void onCreate() {
		super.onCreate();
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mPreferences = getSharedPreferences("Music", Context.MODE_PRIVATE);
		mCardId = MusicUtils.getCardId(this);

		IntentFilter mount = new IntentFilter();
		mount.addAction(Intent.ACTION_MEDIA_EJECT);
		mount.addAction(Intent.ACTION_MEDIA_MOUNTED);
		mount.addDataScheme("file");
		registerReceiver(mUnmountReceiver, mount);

		mMediaplayerHandler = new PlaybackHandler(this);
		mPlayer = new MultiPlayer(this);
		mPlayer.handler = mMediaplayerHandler;
		// The player, both effects and common_class.audiosession_id share this one session.
		int session = mPlayer.m_mediaplayer.getAudioSessionId();
		common_class.audiosession_id = session;
		sEqualizer = new Equalizer(0, session);
		sEqualizer.setEnabled(true);
		sBassBoost = new BassBoost(0, session);
		sBassBoost.setEnabled(true);
		// The equalizer's stored knobs play again, as its knob listeners apply them.
		SharedPreferences knobs = getSharedPreferences("abynew", Context.MODE_PRIVATE);
		// The stored knob times 10 gives the strength, e.g. 50 gives 500 on BassBoost's 0..1000
		// scale.
		sBassBoost.setStrength((short) (knobs.getInt("bassboost", 0) * 10));
		short[] range = sEqualizer.getBandLevelRange();
		// The loudness percent maps linearly onto band 0's level range: with a range of
		// -1500..1500 and the default 50, 50 * 3000 / 100 + -1500 = 0.
		sEqualizer.setBandLevel((short) 0, (short) (knobs.getInt("loudness", 50) * (range[1] - range[0]) / 100 + range[0]));

		// This runs after the player exists, because reloading opens and seeks the saved track.
		reloadQueue();

		IntentFilter commands = new IntentFilter();
		commands.addAction("com.altatro.musicplayer.musicservicecommand");
		commands.addAction("com.altatro.musicplayer.musicservicecommand.next");
		commands.addAction("com.altatro.musicplayer.musicservicecommand.previous");
		commands.addAction("com.altatro.musicplayer.musicservicecommand.togglepause");
		commands.addAction("com.altatro.musicplayer.musicservicecommand.pause");
		registerReceiver(mIntentReceiver, commands);

		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
		// Not reference-counted, so the single release in onDestroy frees it however many times it
		// was acquired.
		mWakeLock.setReferenceCounted(false);

		// A service restarted by the system while idle must stop again by itself.
		gotoIdle();
	}

	@Override
	public void onDestroy() {
		mPlayer.m_mediaplayer.release();
		sEqualizer.release();
		sBassBoost.release();
		sEqualizer = null;
		sBassBoost = null;
		mAudioManager.abandonAudioFocus(mAudioFocusListener);
		// Pending idle-stop and player messages are dropped so none reaches the destroyed service.
		mDelayedStopHandler.removeCallbacksAndMessages(null);
		mMediaplayerHandler.removeCallbacksAndMessages(null);
		unregisterReceiver(mIntentReceiver);
		unregisterReceiver(mUnmountReceiver);
		mWakeLock.release();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// A new client cancels a pending idle shutdown.
		mDelayedStopHandler.removeCallbacksAndMessages(null);
		mServiceInUse = true;
		return mBinder;
	}

	@Override
	public void onRebind(Intent intent) {
		mDelayedStopHandler.removeCallbacksAndMessages(null);
		mServiceInUse = true;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		mServiceInUse = false;
		// The whole queue is saved when the last client leaves.
		saveQueue(true);
		if (!isPlaying() && !mPausedByTransientLossOfFocus) {
			gotoIdle();
		}
		// Returning true makes the next bind call onRebind, which cancels the idle stop as onBind
		// does.
		return true;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		mServiceStartId = startId;
		// The widget buttons send their command intents straight to the service.
		if (intent != null) {
			// Started intents go through the same CommandReceiver code as the registered
			// broadcasts.
			mIntentReceiver.onReceive(this, intent);
		}
		if (!isPlaying() && !mPausedByTransientLossOfFocus) {
			gotoIdle();
		}
		// START_STICKY lets the system restart a killed service, which is why onCreate ends by
		// going idle.
		return START_STICKY;
	}

	public static Equalizer getEqualizer() {
		return sEqualizer;
	}

	public static BassBoost getBassBoost() {
		return sBassBoost;
	}

	/**
	 * These static accessors let the helper classes read and change this instance's private fields
	 * and call its private methods.
	 */
	public static Handler mediaplayerHandlerOf(Service_Playbck s) {
		return s.mMediaplayerHandler;
	}

	public static MultiPlayer playerOf(Service_Playbck s) {
		return s.mPlayer;
	}

	public static PowerManager.WakeLock wakeLockOf(Service_Playbck s) {
		return s.mWakeLock;
	}

	public static void saveQueueOf(Service_Playbck s) {
		s.saveQueue(true);
	}

	public static int serviceStartIdOf(Service_Playbck s) {
		return s.mServiceStartId;
	}

	public static boolean isPausedByFocusLoss(Service_Playbck s) {
		return s.mPausedByTransientLossOfFocus;
	}

	public static boolean isServiceInUse(Service_Playbck s) {
		return s.mServiceInUse;
	}

	public static int repeatModeOf(Service_Playbck s) {
		return s.mRepeatMode;
	}

	public static boolean isSupposedToBePlaying(Service_Playbck s) {
		return s.mIsSupposedToBePlaying;
	}

	public static void openCurrent(Service_Playbck s) {
		s.openCurrent();
	}

	public static void setPausedByFocusLoss(Service_Playbck s, boolean v) {
		s.mPausedByTransientLossOfFocus = v;
	}

	public static void setQueueIsSaveable(Service_Playbck s, boolean v) {
		s.mQueueIsSaveable = v;
	}

	public static void setMediaMountedCount(Service_Playbck s, int v) {
		s.mMediaMountedCount = v;
	}

	public static int mediaMountedCountOf(Service_Playbck s) {
		return s.mMediaMountedCount;
	}

	public static void setCardId(Service_Playbck s, int v) {
		s.mCardId = v;
	}

	public static void reloadQueueOf(Service_Playbck s) {
		s.reloadQueue();
	}

	/**
	 * Tells clients and both widget providers of a change, and saves the queue (whole on a queue
	 * change, the position and modes otherwise).
	 */
	public static void notifyChange(Service_Playbck s, String what) {
		s.sendBroadcast(new Intent(what));
		// Only a queuechanged notice rewrites the id list; every other notice saves the position,
		// seek position and modes.
		s.saveQueue("com.altatro.musicplayer.queuechanged".equals(what));
		s.mAppWidgetProvider.onPlaybackChanged(s, what);
		s.mAltWidgetProvider.onPlaybackChanged(s, what);
	}

	public static WidgetProvider widgetProviderOf(Service_Playbck s) {
		return s.mAppWidgetProvider;
	}

	public static WidgetProviderwhite altWidgetProviderOf(Service_Playbck s) {
		return s.mAltWidgetProvider;
	}

	/** The queue as comma-separated ids, with the card id it belongs to, position and modes. */
	private void saveQueue(boolean full) {
		// While saving is switched off, the earlier saved state stays untouched.
		if (!mQueueIsSaveable) {
			return;
		}
		SharedPreferences.Editor ed = mPreferences.edit();
		if (full) {
			StringBuilder q = new StringBuilder();
			for (long id : mPlayList) {
				// E.g. a queue of 12, 7 and 40 is saved as "12,7,40", and an empty queue as "".
				q.append(q.length() > 0 ? "," : "").append(id);
			}
			ed.putString("queue", q.toString());
			ed.putInt("cardid", mCardId);
		}
		ed.putInt("curpos", mPlayPos);
		// The seek position is written only while a track is prepared; otherwise the earlier value
		// stays.
		if (mPlayer.m_isInitialized) {
			ed.putLong("seekpos", mPlayer.getPosition());
		}
		ed.putInt("repeatmode", mRepeatMode);
		ed.putInt("shufflemode", mShuffleMode);
		ed.commit();
	}

	/** Loads the saved queue if it was saved for the card now present, and opens its track. */
	private void reloadQueue() {
		// A saved card id unlike the current one discards the queue; when no card id was ever
		// saved, the default makes the two equal.
		String q = mPreferences.getInt("cardid", mCardId) == mCardId ? mPreferences.getString("queue", "") : "";
		int pos = mPreferences.getInt("curpos", 0);
		if (q.length() == 0 || pos < 0) {
			return;
		}
		String[] ids = q.split(",");
		// A saved position past the end, e.g. 5 for a three-id queue, leaves the queue empty.
		if (pos >= ids.length) {
			return;
		}
		mPlayList = new long[ids.length];
		for (int i = 0; i < ids.length; i++) {
			mPlayList[i] = Long.parseLong(ids[i]);
		}
		mPlayPos = pos;
		openCurrent();
		// seek clamps to the track's length and returns -1 without seeking when the track did not
		// open.
		seek(mPreferences.getLong("seekpos", 0));
		// The modes are restored only together with a queue.
		mRepeatMode = mPreferences.getInt("repeatmode", 0);
		mShuffleMode = mPreferences.getInt("shufflemode", 0);
	}

	/** Reads the facts of the track whose column equals value, on either volume; false when the provider has none. */
	private boolean loadFacts(String column, String value) {
		// Everything is cleared first, so a failed lookup leaves -1 and null throughout.
		mAudioId = mAlbumId = mArtistId = -1;
		mTitle = mArtist = mAlbum = mFileToPlay = null;
		// The external volume is searched first, and the first volume with a matching row wins.
		for (Uri uri : new Uri[] { MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.INTERNAL_CONTENT_URI }) {
			Cursor c = getContentResolver().query(uri,
					new String[] { "_id", "_data", "title", "artist", "album", "album_id", "artist_id" },
					column + "=?", new String[] { value }, null);
			if (c == null) {
				continue;
			}
			if (c.moveToFirst()) {
				mAudioId = c.getLong(0);
				mFileToPlay = c.getString(1);
				mTitle = c.getString(2);
				mArtist = c.getString(3);
				mAlbum = c.getString(4);
				mAlbumId = c.getLong(5);
				mArtistId = c.getLong(6);
			}
			c.close();
			if (mAudioId >= 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Prepares the player on a path or content URI. The listeners go on every time, since a media
	 * server death leaves MultiPlayer with a new MediaPlayer.
	 */
	private void setDataSource(String path) {
		MediaPlayer mp = mPlayer.m_mediaplayer;
		try {
			mPlayer.reset();
			// Media provider content URIs go through the context; anything else is treated as a
			// file path.
			if (path.startsWith("content://")) {
				mp.setDataSource(this, Uri.parse(path));
			} else {
				mp.setDataSource(path);
			}
			mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// prepare blocks the calling thread until the source is ready.
			mp.prepare();
		} catch (IOException e) {
			// On an IOException neither the listeners nor m_isInitialized are set here.
			return;
		}
		mp.setOnCompletionListener(mPlayer.m_onCompletion);
		mp.setOnErrorListener(mPlayer.m_onError);
		mPlayer.m_isInitialized = true;
	}

	/**
	 * Prepares the track at mPlayPos without starting it; mPlayPos must be a valid index whenever
	 * the queue is not empty.
	 */
	private void openCurrent() {
		if (mPlayList.length == 0) {
			return;
		}
		// stop(false) resets the player and clears the old facts without going idle or changing
		// the play state.
		stop(false);
		// If the provider no longer has the id, the player stays unprepared and the facts stay
		// empty.
		if (loadFacts("_id", String.valueOf(mPlayList[mPlayPos]))) {
			setDataSource(mFileToPlay);
		}
	}

	/** Shuts the service down later unless something plays or binds by then. */
	private void gotoIdle() {
		// Removing before sending keeps at most one pending stop and restarts the full delay on
		// every call.
		mDelayedStopHandler.removeCallbacksAndMessages(null);
		// IDLE_DELAY is 60000 ms, one minute.
		mDelayedStopHandler.sendEmptyMessageDelayed(0, IDLE_DELAY);
	}

	private void stop(boolean goIdle) {
		if (mPlayer.m_isInitialized) {
			mPlayer.reset();
		}
		mFileToPlay = mTitle = mArtist = mAlbum = null;
		mAudioId = mAlbumId = mArtistId = -1;
		// Only the stopping paths go idle; openCurrent passes false.
		if (goIdle) {
			gotoIdle();
			mIsSupposedToBePlaying = false;
		}
	}

	public boolean isPlaying() {
		return mIsSupposedToBePlaying;
	}

	public void next(boolean force) {
		if (mPlayList.length == 0) {
			return;
		}
		// Shuffle picks a random index and retries while it equals the current one, unless the
		// queue holds a single item; repeat mode plays no part here.
		if (mShuffleMode == 1) {
			int n;
			do {
				n = mShuffler.nextIndex(mPlayList.length);
			} while (n == mPlayPos && mPlayList.length > 1);
			mPlayPos = n;
		} else if (mPlayPos >= mPlayList.length - 1) {
			// At the end a finished track stops unless repeating all; a user's next wraps.
			if (mRepeatMode != 2 && !force) {
				gotoIdle();
				mIsSupposedToBePlaying = false;
				notifyChange(this, "com.altatro.musicplayer.playstatechanged");
				return;
			}
			mPlayPos = 0;
		} else {
			mPlayPos++;
		}
		// play and the metachanged notice follow every successful move.
		openCurrent();
		play();
		notifyChange(this, "com.altatro.musicplayer.metachanged");
	}

	public void prev() {
		if (mPlayList.length == 0) {
			return;
		}
		// From the first track prev wraps to the last, e.g. position 0 of 4 becomes 3.
		mPlayPos = mPlayPos > 0 ? mPlayPos - 1 : mPlayList.length - 1;
		openCurrent();
		play();
		notifyChange(this, "com.altatro.musicplayer.metachanged");
	}

	public void pause() {
		// Cancels the message 6 that play sends after starting.
		mMediaplayerHandler.removeMessages(6);
		if (isPlaying()) {
			mPlayer.m_mediaplayer.pause();
			gotoIdle();
			mIsSupposedToBePlaying = false;
			notifyChange(this, "com.altatro.musicplayer.playstatechanged");
		}
	}

	public void play() {
		// Focus is requested on every call, even when no track is prepared.
		mAudioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		if (mPlayer.m_isInitialized) {
			mPlayer.m_mediaplayer.start();
			// Fade up from wherever a duck or a focus regain left the volume.
			mMediaplayerHandler.removeMessages(5);
			mMediaplayerHandler.sendEmptyMessage(6);
			// A notice goes out only when the state changes, so repeated play calls broadcast
			// once.
			if (!mIsSupposedToBePlaying) {
				mIsSupposedToBePlaying = true;
				notifyChange(this, "com.altatro.musicplayer.playstatechanged");
			}
		}
	}

	public long seek(long pos) {
		if (!mPlayer.m_isInitialized) {
			return -1;
		}
		// The position is clamped to 0..duration, e.g. 90000 on a 60000 ms track seeks to 60000.
		pos = Math.max(0, Math.min(pos, mPlayer.getDuration()));
		mPlayer.m_mediaplayer.seekTo((int) pos);
		return pos;
	}

	public String getTrackName() {
		return mTitle;
	}

	public String getArtistName() {
		return mArtist;
	}

	/** Stops the open track if its file lies on the storage at path. */
	public void closeExternalStorageFiles(String path) {
		// The test is a path prefix, so any track under the given storage path is stopped.
		if (mFileToPlay != null && mFileToPlay.startsWith(path)) {
			stop(true);
		}
		// Both notices go out whether or not a track was stopped.
		notifyChange(this, "com.altatro.musicplayer.queuechanged");
		notifyChange(this, "com.altatro.musicplayer.metachanged");
	}

	public void stop() {
		boolean was = isPlaying();
		stop(true);
		if (was) {
			notifyChange(this, "com.altatro.musicplayer.playstatechanged");
		}
	}

	/** Opens a file path or media URI; a track the media provider knows becomes the whole queue. */
	public void open(String path) {
		// A media URI's last segment is used as the _id; any other string is looked up as the
		// _data path.
		if (path.startsWith("content://media/")) {
			loadFacts("_id", Uri.parse(path).getLastPathSegment());
		} else {
			loadFacts("_data", path);
		}
		if (mAudioId >= 0) {
			// A track the provider knows replaces the whole queue.
			mPlayList = new long[] { mAudioId };
			mPlayPos = 0;
			notifyChange(this, "com.altatro.musicplayer.queuechanged");
		} else {
			// An unknown path plays without any queue entry, and its title and other facts stay
			// null.
			mFileToPlay = path;
		}
		setDataSource(mFileToPlay);
		// A source that failed to prepare also clears the play state and starts the idle
		// countdown.
		if (!mPlayer.m_isInitialized) {
			stop(true);
		}
		notifyChange(this, "com.altatro.musicplayer.metachanged");
	}

	public void open(long[] list, int position) {
		// The caller's array is copied, so later changes to it do not reach the queue.
		mPlayList = list.clone();
		// position must be a valid index of list, since openCurrent reads mPlayList at it.
		mPlayPos = position;
		notifyChange(this, "com.altatro.musicplayer.queuechanged");
		// Nothing starts playing here; callers follow with play.
		openCurrent();
		notifyChange(this, "com.altatro.musicplayer.metachanged");
	}

	public int getQueuePosition() {
		return mPlayPos;
	}

	public void setQueuePosition(int pos) {
		mPlayPos = pos;
		openCurrent();
		play();
		notifyChange(this, "com.altatro.musicplayer.metachanged");
	}

	public String getAlbumName() {
		return mAlbum;
	}

	public long getAlbumId() {
		return mAlbumId;
	}

	public long getArtistId() {
		return mArtistId;
	}

	/** Action 1 plays the list now, 2 puts it after the current track, 3 at the end. */
	public void enqueue(long[] list, int action) {
		// Action 2 inserts after the current item only when one follows it; otherwise, as for
		// actions 1 and 3, the list goes at the end. E.g. with 5 items at position 1, action 2
		// gives at = 2 and action 3 gives 5.
		int at = action == 2 && mPlayPos + 1 < mPlayList.length ? mPlayPos + 1 : mPlayList.length;
		long[] q = new long[mPlayList.length + list.length];
		System.arraycopy(mPlayList, 0, q, 0, at);
		System.arraycopy(list, 0, q, at, list.length);
		System.arraycopy(mPlayList, at, q, at + list.length, mPlayList.length - at);
		mPlayList = q;
		notifyChange(this, "com.altatro.musicplayer.queuechanged");
		// Action 1 plays from the first inserted item; otherwise a queue that had no position (-1)
		// starts at 0.
		if (action == 1) {
			setQueuePosition(at);
		} else if (mPlayPos < 0) {
			setQueuePosition(0);
		}
	}

	public long[] getQueue() {
		return mPlayList.clone();
	}

	/** Moves one item; the current position follows its track. */
	public void moveQueueItem(int from, int to) {
		// Both ends are clamped to the last index.
		from = Math.min(from, mPlayList.length - 1);
		to = Math.min(to, mPlayList.length - 1);
		long id = mPlayList[from];
		int step = from < to ? 1 : -1;
		// Each item between the two ends moves one place toward from, leaving the slot at to for
		// the moved id.
		for (int i = from; i != to; i += step) {
			mPlayList[i] = mPlayList[i + step];
		}
		mPlayList[to] = id;
		if (mPlayPos == from) {
			mPlayPos = to;
		} else if (mPlayPos >= Math.min(from, to) && mPlayPos <= Math.max(from, to)) {
			mPlayPos -= step;
		}
		notifyChange(this, "com.altatro.musicplayer.queuechanged");
	}

	public String getPath() {
		return mFileToPlay;
	}

	public long getAudioId() {
		return mAudioId;
	}

	public long position() {
		return mPlayer.m_isInitialized ? mPlayer.getPosition() : -1;
	}

	public long duration() {
		return mPlayer.m_isInitialized ? mPlayer.getDuration() : -1;
	}

	public void setShuffleMode(int mode) {
		mShuffleMode = mode;
		saveQueue(false);
	}

	public int getShuffleMode() {
		return mShuffleMode;
	}

	public int removeTracks(int first, int last) {
		int n = removeTracksInternal(first, last);
		if (n > 0) {
			notifyChange(this, "com.altatro.musicplayer.queuechanged");
		}
		return n;
	}

	public int removeTrack(long id) {
		int n = 0;
		for (int i = 0; i < mPlayList.length; i++) {
			if (mPlayList[i] == id) {
				n += removeTracksInternal(i, i);
				// Stepping back checks the same index again, since the removal shifted the next
				// item into it.
				i--;
			}
		}
		if (n > 0) {
			notifyChange(this, "com.altatro.musicplayer.queuechanged");
		}
		return n;
	}

	/**
	 * Removes items first..last; a position after them moves back, and a removed current track
	 * gives way to the one after it (playing on if it played).
	 */
	private int removeTracksInternal(int first, int last) {
		// The range is clamped to the queue, and a range that ends up empty removes nothing.
		first = Math.max(first, 0);
		last = Math.min(last, mPlayList.length - 1);
		if (last < first) {
			return 0;
		}
		int n = last - first + 1;
		boolean current = first <= mPlayPos && mPlayPos <= last;
		if (current) {
			mPlayPos = first;
		} else if (mPlayPos > last) {
			// A position after the range moves back by its length, e.g. removing 1..2 with
			// position 5 gives 3.
			mPlayPos -= n;
		}
		long[] q = new long[mPlayList.length - n];
		System.arraycopy(mPlayList, 0, q, 0, first);
		System.arraycopy(mPlayList, last + 1, q, first, q.length - first);
		mPlayList = q;
		if (current) {
			if (q.length == 0) {
				// An emptied queue stops playback and leaves no position.
				stop(true);
				mPlayPos = -1;
			} else {
				boolean was = isPlaying();
				// When the removed block ended the queue, the position wraps to 0.
				mPlayPos = mPlayPos < q.length ? mPlayPos : 0;
				openCurrent();
				if (was) {
					play();
				}
			}
			// metachanged goes out only when the current track was among those removed.
			notifyChange(this, "com.altatro.musicplayer.metachanged");
		}
		return n;
	}

	public void setRepeatMode(int mode) {
		mRepeatMode = mode;
		saveQueue(false);
	}

	public int getRepeatMode() {
		return mRepeatMode;
	}

	public int getMediaMountedCount() {
		return mMediaMountedCount;
	}

	public int getAudioSessionId() {
		return mPlayer.m_mediaplayer.getAudioSessionId();
	}

}
