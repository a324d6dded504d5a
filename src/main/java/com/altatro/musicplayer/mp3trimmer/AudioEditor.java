package com.altatro.musicplayer.mp3trimmer;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.altatro.musicplayer.R;
import com.altatro.musicplayer.common_class;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import unnamed.CompletionListener;
import unnamed.EditorHandler;
import unnamed.EditorSaveTask;
import unnamed.FastForwardListener;
import unnamed.PlayButtonListener;
import unnamed.RefreshRunnable;
import unnamed.RewindListener;
import unnamed.ZoomInListener;
import unnamed.ZoomLevelRunnable;
import unnamed.ZoomOutListener;

/**
 * Cuts a part of the mp3 at the "url" extra: the waveform of its frames, a start and an end marker
 * dragged by touch, playback of the part, and saving it as mp3cutter/Trimmed/<name>.mp3.
 * Positions are pixels of the waveform at its current zoom.
 */
public class AudioEditor extends Activity
		implements EditorGraph.WaveformListener, View.OnTouchListener, View.OnClickListener {

	private EditorGraph waveformView;
	private View startMarker, endMarker;
	private TextView startText, endText;
	private Button playButton, zoomInButton, zoomOutButton;
	private final Handler handler = new Handler();
	private final RefreshRunnable refresher = new RefreshRunnable(this);
	private Mp3Frames frames;
	private MediaPlayer player;
	private String name;
	private boolean isPlaying;
	private int startPos, endPos, maxPos, offset, targetOffset, playStartMs, playEndMs, fileKind;
	private int touchStartPos;
	private float touchStartX;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.audio_editor);
		waveformView = (EditorGraph) findViewById(R.id.waveform);
		startMarker = findViewById(R.id.startmarker);
		endMarker = findViewById(R.id.endmarker);
		startText = (TextView) findViewById(R.id.starttext);
		endText = (TextView) findViewById(R.id.endtext);
		playButton = (Button) findViewById(R.id.play);
		zoomInButton = (Button) findViewById(R.id.zoom_in);
		zoomOutButton = (Button) findViewById(R.id.zoom_out);
		startMarker.setOnTouchListener(this);
		endMarker.setOnTouchListener(this);
		playButton.setOnClickListener(new PlayButtonListener(this));
		findViewById(R.id.rewind).setOnClickListener(new RewindListener(this));
		findViewById(R.id.ffwd).setOnClickListener(new FastForwardListener(this));
		zoomInButton.setOnClickListener(new ZoomInListener(this));
		zoomOutButton.setOnClickListener(new ZoomOutListener(this));
		findViewById(R.id.save).setOnClickListener(this);

		String path = getIntent().getStringExtra("url");
		name = new File(path).getName().replaceFirst("\\.[^.]*$", "");
		try {
			frames = new Mp3Frames(new File(path));
			player = new MediaPlayer();
			player.setDataSource(path);
			player.prepare();
		} catch (IOException e) {
			Toast.makeText(this, R.string.editor_cannot_read, Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		player.setOnCompletionListener(new CompletionListener());
		waveformView.setFrames(frames, this);
		// The largest zoom at which the whole song fits the screen's width
		int zoom = EditorGraph.MAX_ZOOM;
		while (zoom > 0 && (frames.offsets.length << zoom >> 2) > getResources().getDisplayMetrics().widthPixels) {
			zoom--;
		}
		waveformView.setZoomLevel(zoom);
		maxPos = waveformView.maxPos();
		endPos = maxPos;
		updateZoomButtons(this);
		// A view's posts run after its first layout, when its width is known
		waveformView.post(new ZoomLevelRunnable(this, zoom));
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		if (player != null) {
			player.release();
		}
		super.onDestroy();
	}

	/** The save button: the dialog's response goes to an EditorHandler, which saves. */
	@Override
	public void onClick(View view) {
		new FileSaveDialog(this, Message.obtain(new EditorHandler(this)), name).show();
	}

	/** Drags a marker by the finger's travel since it went down; start stays before end. */
	@Override
	public boolean onTouch(View marker, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchStartX = event.getRawX();
			touchStartPos = marker == startMarker ? startPos : endPos;
		} else {
			int pos = touchStartPos + (int) (event.getRawX() - touchStartX);
			if (marker == startMarker) {
				startPos = Math.max(0, Math.min(pos, endPos));
			} else {
				endPos = Math.min(maxPos, Math.max(pos, startPos));
			}
			updateDisplay(this);
		}
		return true;
	}

	/** A fling scrolls on by half a second of its speed. */
	@Override
	public void waveformFling(float x) {
		targetOffset = offset - (int) (x / 2);
		updateDisplay(this);
	}

	/** Scrolls so that the marker stands in the middle of the view. */
	public void markerFocus(View marker) {
		targetOffset = (marker == startMarker ? startPos : endPos) - waveformView.getWidth() / 2;
		updateDisplay(this);
	}

	/**
	 * Shows the state: moves the offset a step towards its target, stops playback at the end of
	 * the part or when the player has finished, and keeps refreshing while either goes on.
	 */
	public static void updateDisplay(AudioEditor e) {
		int playPos = -1;
		if (e.isPlaying) {
			int now = e.player.getCurrentPosition();
			if (now >= e.playEndMs || !e.player.isPlaying()) {
				e.handlePause();
			} else {
				playPos = e.waveformView.msToPixels(now);
			}
		}
		e.targetOffset = Math.max(0, Math.min(e.targetOffset, e.maxPos - e.waveformView.getWidth()));
		int step = (e.targetOffset - e.offset) / 4;
		e.offset = step == 0 ? e.targetOffset : e.offset + step;
		e.waveformView.setParameters(e.startPos, e.endPos, e.offset, playPos);
		e.startMarker.setTranslationX(e.startPos - e.offset);
		e.endMarker.setTranslationX(e.endPos - e.offset - e.endMarker.getWidth());
		e.startText.setText(time(e.waveformView.pixelsToMs(e.startPos)));
		e.endText.setText(time(e.waveformView.pixelsToMs(e.endPos)));
		e.handler.removeCallbacks(e.refresher);
		if (e.isPlaying || e.offset != e.targetOffset) {
			e.handler.postDelayed(e.refresher, 30);
		}
	}

	private static String time(int ms) {
		return String.format(Locale.US, "%d:%05.2f", ms / 60000, ms % 60000 / 1000f);
	}

	private void handlePause() {
		if (player.isPlaying()) {
			player.pause();
		}
		isPlaying = false;
		playButton.setText(R.string.editor_play);
	}

	/** Plays from the given position to the end marker, or pauses when playing. */
	public static void onPlay(AudioEditor e, int startPosition) {
		if (e.isPlaying) {
			e.handlePause();
			return;
		}
		e.playStartMs = e.waveformView.pixelsToMs(startPosition);
		e.playEndMs = e.waveformView.pixelsToMs(e.endPos);
		e.player.seekTo(e.playStartMs);
		e.player.start();
		e.isPlaying = true;
		e.playButton.setText(R.string.editor_pause);
		updateDisplay(e);
	}

	public static void updateZoomButtons(AudioEditor e) {
		e.zoomInButton.setEnabled(e.waveformView.canZoomIn());
		e.zoomOutButton.setEnabled(e.waveformView.canZoomOut());
	}

	/**
	 * Writes the frames between the markers in the background (EditorSaveTask). An empty or taken
	 * name is refused, as merge and rename refuse it.
	 */
	public static void saveAudio(AudioEditor e, CharSequence title) {
		File file = new File(Environment.getExternalStorageDirectory(), "mp3cutter/Trimmed/" + title + ".mp3");
		if (title.length() == 0 || file.exists()) {
			Toast.makeText(e, title.length() == 0 ? R.string.edittext_error : android.R.string.no, Toast.LENGTH_SHORT).show();
			return;
		}
		file.getParentFile().mkdirs();
		new EditorSaveTask(e, e.frames, e.waveformView.frameAt(e.startPos), e.waveformView.frameAt(e.endPos),
				title.toString(), file).execute();
	}

	/** Registers the saved file with the media provider, has the cut songs reload and offers it. */
	public static void afterSavingFile(AudioEditor e, CharSequence title, String path, File file, int duration) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, path);
		values.put(MediaStore.MediaColumns.TITLE, title.toString());
		values.put(MediaStore.MediaColumns.SIZE, file.length());
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
		values.put(MediaStore.Audio.AudioColumns.DURATION, duration);
		values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, e.fileKind == 3);
		e.getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(path), values);
		common_class.refreshcutsongs = true;
		e.startActivity(new Intent(e, AudioOptions.class).putExtra("Uri", Uri.fromFile(file).toString()));
	}

	public static EditorGraph getWaveformView(AudioEditor e) {
		return e.waveformView;
	}

	public static View getStartMarker(AudioEditor e) {
		return e.startMarker;
	}

	public static View getEndMarker(AudioEditor e) {
		return e.endMarker;
	}

	public static MediaPlayer getPlayer(AudioEditor e) {
		return e.player;
	}

	public static float getDensity(AudioEditor e) {
		return e.getResources().getDisplayMetrics().density;
	}

	public static boolean isPlaying(AudioEditor e) {
		return e.isPlaying;
	}

	public static int getStartPos(AudioEditor e) {
		return e.startPos;
	}

	public static void setStartPos(AudioEditor e, int v) {
		e.startPos = v;
	}

	public static void setEndPos(AudioEditor e, int v) {
		e.endPos = v;
	}

	public static void setMaxPos(AudioEditor e, int v) {
		e.maxPos = v;
	}

	public static int getOffset(AudioEditor e) {
		return e.offset;
	}

	public static void setOffset(AudioEditor e, int v) {
		e.offset = v;
	}

	public static void setTargetOffset(AudioEditor e, int v) {
		e.targetOffset = v;
	}

	public static int getPlayStartMs(AudioEditor e) {
		return e.playStartMs;
	}

	public static int getPlayEndMs(AudioEditor e) {
		return e.playEndMs;
	}

	/** The kind of file to save; 3 (music) is what FileSaveDialog sends. */
	public static void setFileKind(AudioEditor e, int v) {
		e.fileKind = v;
	}
}
