package com.altatro.musicplayer.fusion;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.altatro.musicplayer.R;
import com.altatro.musicplayer.common_class;

import java.io.File;

import unnamed.CutSongsSearchWatcher;
import unnamed.LoadCutSongsTask;

/**
 * Second pager tab, listing the mp3 files of mp3cutter/Trimmed. Shaped like fragment_merge_songs:
 * static adapter, progress bar, load task and selected index, and a reload when
 * common_class.refreshcutsongs is set.
 */
public class fragment_cut_songs extends Fragment {
	public View rootView;
	private EditText searchField;
	public File trimmedDir;
	private static ProgressBar progressBar;
	private static LoadCutSongsTask loadCutSongs_obj;
	public static adapter_trimmedsongs adapter;
	private static int selectedIndex = 0;

	public fragment_cut_songs() {}

	public static Fragment newInstance() {
		return new fragment_cut_songs();
	}

	public static void setSelectedIndex(int i) {
		selectedIndex = i;
	}

	public static int getSelectedIndex() {
		return selectedIndex;
	}

	public static ProgressBar getProgressBar() {
		return progressBar;
	}

	/**
	 * Returns the text after the last '/', as fragment_merge_songs.getFileName does.
	 */
	public static String getFileName(String path) {
		return path.substring(path.lastIndexOf('/') + 1);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.songs_list, null);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
		trimmedDir = new File(Environment.getExternalStorageDirectory() + "/mp3cutter/Trimmed/");
		loadCutSongs_obj = new LoadCutSongsTask(this, (byte) 0);
		loadCutSongs_obj.execute();
		searchField = (EditText) rootView.findViewById(R.id.searchField);
		searchField.addTextChangedListener(new CutSongsSearchWatcher(this));
		return rootView;
	}

	/**
	 * Does nothing until a load has set the adapter.
	 */
	public void filter(CharSequence s) {
		if (adapter != null) {
			adapter.getFilter().filter(s);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		reloadIfFlagged();
	}

	@Override
	public void setMenuVisibility(final boolean visible) {
		super.setMenuVisibility(visible);
		// A pager tab can stay resumed while another tab sets the flag, so the check also runs
		// when this tab becomes visible.
		if (visible) {
			reloadIfFlagged();
		}
	}

	// Reloads only when the shared flag is set, then clears it so later checks skip the reload.
	private void reloadIfFlagged() {
		if (common_class.refreshcutsongs) {
			if (loadCutSongs_obj != null && loadCutSongs_obj.getStatus() != AsyncTask.Status.FINISHED) {
				loadCutSongs_obj.cancel(true);
			}
			loadCutSongs_obj = new LoadCutSongsTask(this, (byte) 0);
			loadCutSongs_obj.execute();
			common_class.refreshcutsongs = false;
		}
	}

	@Override
	public void onDestroyView() {
		if (loadCutSongs_obj != null && loadCutSongs_obj.getStatus() != AsyncTask.Status.FINISHED) {
			loadCutSongs_obj.cancel(true);
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// Static state would carry into the next instance, so it is reset here.
		adapter = null;
		selectedIndex = 0;
		super.onDestroy();
	}

}
