package com.altatro.musicplayer.equalizer;

import android.content.Context;
import java.util.List;

public class SpinAdapter extends android.widget.BaseAdapter {
	public List items;
	public Context context;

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
