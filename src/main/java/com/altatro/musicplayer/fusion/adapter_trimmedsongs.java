/*
 * Backs a list view with a list of paths and a TrimmedSongsFilter. The filter reads the full list
 * through getSongPaths and swaps the shown list through setVisibleSongs.
 */
package com.altatro.musicplayer.fusion;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.altatro.musicplayer.R;

import unnamed.TrimmedSongHolder;
import unnamed.TrimmedSongsFilter;

/**
 * Rows of file names for a list of paths. The list given is the full list the filter searches;
 * the rows show getVisibleSongs(), which is that same list until a filter publishes a narrowed copy.
 */
public class adapter_trimmedsongs extends BaseAdapter {
	private final LayoutInflater inflater;
	/**
	 * Never reassigned; this is what the filter searches.
	 */
	private final ArrayList<String> songPaths;
	/**
	 * Starts as the same object as songPaths, so before any filtering both name one list.
	 */
	private ArrayList<String> visibleSongs;
	private final Filter filter;

	public adapter_trimmedsongs(Activity activity, ArrayList<String> list) {
		inflater = activity.getLayoutInflater();
		songPaths = list;
		visibleSongs = list;
		filter = new TrimmedSongsFilter(this, (byte) 0);
	}

	public List<String> getVisibleSongs() {
		return visibleSongs;
	}

	public Filter getFilter() {
		return filter;
	}

	public static List<String> getSongPaths(adapter_trimmedsongs a) {
		return a.songPaths;
	}

	public static void setVisibleSongs(adapter_trimmedsongs a, ArrayList<String> list) {
		a.visibleSongs = list;
	}

	@Override
	public int getCount() {
		return visibleSongs.size();
	}

	@Override
	public Object getItem(int position) {
		return visibleSongs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row's position in the shown list, so it changes when a filter narrows it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TrimmedSongHolder holder;
		// A fresh row gets its holder stored in the tag; a reused row takes it back from there.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fusion_path_row, parent, false);
			holder = new TrimmedSongHolder();
			holder.titleView = convertView.findViewById(R.id.fusion_row_title);
			convertView.setTag(holder);
		} else {
			holder = (TrimmedSongHolder) convertView.getTag();
		}
		// Only the last path part is shown: music/Trimmed/a.mp3 shows as a.mp3.
		holder.titleView.setText(new File(visibleSongs.get(position)).getName());
		return convertView;
	}

}
