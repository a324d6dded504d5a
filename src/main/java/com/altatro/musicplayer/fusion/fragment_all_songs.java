/*
 * Lists songs in a fragment. The view inflates the list layout, starts a LoadAllSongsTask and
 * passes search text to the adapter's filter. The task is cancelled when the view goes, and the
 * static adapter and selected index are reset when the fragment is destroyed, so every new
 * instance starts from the same state.
 */
package com.altatro.musicplayer.fusion;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.altatro.musicplayer.R;

import java.util.ArrayList;

import unnamed.AllSongsSearchWatcher;
import unnamed.LoadAllSongsTask;

/**
 * First pager tab, listing the media provider's mp3 music. As in fragment_merge_songs, the
 * adapter, the song list, the load task and the selected index are static, so the row menu and
 * its delete listener reach them.
 */
public class fragment_all_songs extends Fragment {
	public View rootView;
	private EditText searchField;
	private ProgressBar progressBar;
	private static LoadAllSongsTask loadAllSongs_obj;
	private static adapterfusion_allsongs songsAdapter;
	private static final ArrayList<AudioFile> allSongs = new ArrayList<AudioFile>();
	private static int selectedIndex = 0;

	public fragment_all_songs() {}

	public static Fragment newInstance() {
		return new fragment_all_songs();
	}

	public static void setSelectedIndex(int i) {
		selectedIndex = i;
	}

	public static int getSelectedIndex() {
		return selectedIndex;
	}

	public static adapterfusion_allsongs getSongsAdapter() {
		return songsAdapter;
	}

	public static void setSongsAdapter(adapterfusion_allsongs a) {
		songsAdapter = a;
	}

	public static ArrayList<AudioFile> getAllSongs() {
		return allSongs;
	}

	/**
	 * Static, but it reads the instance's bar, which stays null until onCreateView has run.
	 */
	public static ProgressBar getProgressBar(fragment_all_songs f) {
		return f.progressBar;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.songs_list, null);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
		// Each new view starts a new task; only the latest is kept, so onDestroyView can cancel
		// only that one.
		loadAllSongs_obj = new LoadAllSongsTask(this, (byte) 0);
		loadAllSongs_obj.execute();
		searchField = (EditText) rootView.findViewById(R.id.searchField);
		searchField.addTextChangedListener(new AllSongsSearchWatcher(this));
		return rootView;
	}

	/**
	 * Does nothing while songsAdapter is null, which is the case after onDestroy until
	 * setSongsAdapter is called again.
	 */
	public void filter(CharSequence s) {
		if (songsAdapter != null) {
			songsAdapter.getFilter().filter(s);
		}
	}

	@Override
	public void onDestroyView() {
		// A finished task is left alone; cancel(true) may also interrupt one that is running.
		if (loadAllSongs_obj != null && loadAllSongs_obj.getStatus() != AsyncTask.Status.FINISHED) {
			loadAllSongs_obj.cancel(true);
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		songsAdapter = null;
		selectedIndex = 0;
		super.onDestroy();
	}

}
