package com.altatro.musicplayer.fusion;

import android.app.Activity;
import android.widget.BaseAdapter;
import android.widget.Filter;
import java.util.ArrayList;
import java.util.List;

public class adapter_trimmedsongs extends BaseAdapter {
	public adapter_trimmedsongs(Activity activity, ArrayList<String> list) {
		throw new UnsupportedOperationException("not written yet");
	}

	public List getAlbums() {
		throw new UnsupportedOperationException("not written yet");
	}

	public Filter getFilter() {
		throw new UnsupportedOperationException("not written yet");
	}

	public static List getSongPaths(adapter_trimmedsongs a) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void setVisibleSongs(adapter_trimmedsongs a, ArrayList list) {
		throw new UnsupportedOperationException("not written yet");
	}

	@Override
	public int getCount() {
		throw new UnsupportedOperationException("not written yet");
	}

	@Override
	public Object getItem(int p) {
		throw new UnsupportedOperationException("not written yet");
	}

	@Override
	public long getItemId(int p) {
		throw new UnsupportedOperationException("not written yet");
	}

	@Override
	public android.view.View getView(int p, android.view.View v, android.view.ViewGroup g) {
		throw new UnsupportedOperationException("not written yet");
	}

}
