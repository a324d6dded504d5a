/*
 * Backs a list view with AudioFile rows and an AllSongsFilter. The filter reads the full list
 * through getFiles and swaps the shown list through setVisibleSongs.
 */
package com.altatro.musicplayer.fusion;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import java.util.ArrayList;
import java.util.List;

import com.altatro.musicplayer.R;

import unnamed.AllSongsFilter;
import unnamed.TwoLineHolder;

/**
 * Rows of title and artist. The list given is the full list the filter searches; the rows show
 * getVisibleSongs(), which is that same list until a filter publishes a narrowed copy.
 */
public class adapterfusion_allsongs extends BaseAdapter {
	private final LayoutInflater inflater;
	/**
	 * Never reassigned; this is what the filter searches.
	 */
	private final ArrayList<AudioFile> files;
	/**
	 * Starts as the same object as files, so before any filtering both name one list.
	 */
	private ArrayList<AudioFile> visibleSongs;
	private final Filter filter;

	public adapterfusion_allsongs(Activity activity, ArrayList<AudioFile> list) {
		inflater = activity.getLayoutInflater();
		files = list;
		visibleSongs = list;
		// One filter is made per adapter, so getFilter always returns the same one.
		filter = new AllSongsFilter(this, (byte) 0);
	}

	public List<AudioFile> getVisibleSongs() {
		return visibleSongs;
	}

	public Filter getFilter() {
		return filter;
	}

	public static List<AudioFile> getFiles(adapterfusion_allsongs a) {
		return a.files;
	}

	public static void setVisibleSongs(adapterfusion_allsongs a, ArrayList<AudioFile> list) {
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
		TwoLineHolder holder;
		// A fresh row gets its holder, with both text views, stored in the tag; a reused row takes
		// it back from there.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fusion_song_row, parent, false);
			holder = new TwoLineHolder();
			holder.titleView = convertView.findViewById(R.id.fusion_row_title);
			holder.subtitleView = convertView.findViewById(R.id.fusion_row_artist);
			convertView.setTag(holder);
		} else {
			holder = (TwoLineHolder) convertView.getTag();
		}
		holder.titleView.setText(visibleSongs.get(position).getTitle());
		holder.subtitleView.setText(visibleSongs.get(position).getArtist());
		return convertView;
	}

}
