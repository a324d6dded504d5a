/*
 * Shows the list of merged songs in one pager tab and keeps that list current. onCreateView
 * inflates the list layout, starts a LoadSongsTask bound to this fragment, and wires the search
 * box so typed text reaches filter. The task, adapter, progress bar and selected index are static,
 * so they are shared across instances and are reset in onDestroy. When
 * common_class.refreshmergesongs is set, either onResume or setMenuVisibility cancels any running
 * load, starts a fresh one and clears the flag.
 */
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

import unnamed.LoadSongsTask;
import unnamed.MergeSongsSearchWatcher;

public class fragment_merge_songs extends Fragment{
	public ViewGroup rootView;
	private EditText searchField;
	public File mergedDir;
	Bundle savedInstanceState;
	private static ProgressBar progressBar;
	public static LoadSongsTask loadSongs_obj;
	public static adapter_trimmedsongs trimmedSongsAdapter;
	/**
	 * Static and reset to 0 in onDestroy, so a new fragment starts from index 0 instead of a value
	 * left by an earlier one.
	 */
	private static int selectedIndex = 0;
	
	public fragment_merge_songs() {}

	public static ProgressBar getProgressBar() {
		return progressBar;
	}

	public static void setSelectedIndex(int value){
		selectedIndex = value;
	}

	public static int getSelectedIndex() {
		return selectedIndex;
	}

	public static Fragment newInstance() {
		return new fragment_merge_songs();
	}
	
	@Override
	public void onDestroyView (){
		// An unfinished load is cancelled here because the views it was started for are going
		// away.
		if (loadSongs_obj != null && loadSongs_obj.getStatus() != AsyncTask.Status.FINISHED) {
			loadSongs_obj.cancel(true);
		}
		super.onDestroyView(); 
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = (ViewGroup) inflater.inflate(R.layout.songs_list,
                null);

		this.savedInstanceState = savedInstanceState;
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
		mergedDir = new File(Environment.getExternalStorageDirectory() + "/mp3cutter/Merged/");
		loadSongs_obj = new LoadSongsTask(this, (byte) 0);
		loadSongs_obj.execute();
		searchField = (EditText) rootView.findViewById(R.id.searchField);
		searchField.addTextChangedListener(new MergeSongsSearchWatcher(this));
		return rootView; 
	}

	/**
	 * Does nothing until trimmedSongsAdapter has been set, so text typed before then is not
	 * applied to any list.
	 */
	public void filter(CharSequence charSequence){
		if(trimmedSongsAdapter != null) {
			trimmedSongsAdapter.getFilter().filter(charSequence);
		}
	}

	/**
	 * Returns the text after the last '/', so "/sdcard/mp3cutter/Merged/a.mp3" gives "a.mp3". With
	 * no '/', lastIndexOf gives -1, the start becomes 0 and the whole string comes back. filePath
	 * must not be null.
	 */
	public static String getFileName(String filePath) { 

		return filePath.substring(filePath.lastIndexOf('/')+1, filePath.length()); 
	} 

	@Override
	public void onResume()
	{
		super.onResume();
		if(common_class.refreshmergesongs){
			if (loadSongs_obj != null && loadSongs_obj.getStatus() != AsyncTask.Status.FINISHED) {
				loadSongs_obj.cancel(true);
			}
			loadSongs_obj = new LoadSongsTask(this, (byte) 0);
			loadSongs_obj.execute();
			common_class.refreshmergesongs=false;
		}
	}

	@Override
	public void setMenuVisibility(final boolean visible) {
		super.setMenuVisibility(visible);
		// The pager keeps every tab alive, so onResume does not run when the user switches tabs.
		// This hook catches the refresh flag when the page becomes the visible one.
		if (visible) {
			if(common_class.refreshmergesongs){
				if (loadSongs_obj != null && loadSongs_obj.getStatus() != AsyncTask.Status.FINISHED) {
					loadSongs_obj.cancel(true);
				}
				loadSongs_obj = new LoadSongsTask(this, (byte) 0);
				loadSongs_obj.execute();
				common_class.refreshmergesongs=false;
			}
		}
	}
	
	@Override
	public void onDestroy()  
	{
		if (loadSongs_obj != null && loadSongs_obj.getStatus() != AsyncTask.Status.FINISHED) {  
			loadSongs_obj.cancel(true); 
		}
		// These statics outlive the fragment, so they are cleared here to stop the next instance
		// from seeing a stale adapter or index.
		trimmedSongsAdapter = null;
		selectedIndex = 0;
		super.onDestroy(); 
	}
}
