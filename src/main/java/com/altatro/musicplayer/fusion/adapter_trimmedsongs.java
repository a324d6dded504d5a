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
 * the rows show getAlbums(), which is that same list until a filter publishes a narrowed copy.
 */
public class adapter_trimmedsongs extends BaseAdapter {
	private final LayoutInflater inflater;
	private final ArrayList<String> songPaths;
	private ArrayList<String> visibleSongs;
	private final Filter filter;

	public adapter_trimmedsongs(Activity activity, ArrayList<String> list) {
		inflater = activity.getLayoutInflater();
		songPaths = list;
		visibleSongs = list;
		filter = new TrimmedSongsFilter(this, (byte) 0);
	}

	public List<String> getAlbums() {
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
	public Object getItem(int p) {
		return visibleSongs.get(p);
	}

	@Override
	public long getItemId(int p) {
		return p;
	}

	@Override
	public View getView(int p, View v, ViewGroup g) {
		TrimmedSongHolder holder;
		if (v == null) {
			v = inflater.inflate(R.layout.fusion_path_row, g, false);
			holder = new TrimmedSongHolder();
			holder.titleView = v.findViewById(R.id.fusion_row_title);
			v.setTag(holder);
		} else {
			holder = (TrimmedSongHolder) v.getTag();
		}
		holder.titleView.setText(new File(visibleSongs.get(p)).getName());
		return v;
	}

}
