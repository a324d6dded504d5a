package com.altatro.musicplayer.fusion;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ProgressBar;
import java.util.ArrayList;

public class fragment_all_songs extends Fragment {
	public View rootView;

	public static Fragment newInstance() {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void setSelectedIndex(int i) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static int getSelectedIndex() {
		throw new UnsupportedOperationException("not written yet");
	}

	public static adapterfusion_allsongs getSongsAdapter() {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void setSongsAdapter(adapterfusion_allsongs a) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static ArrayList<AudioFile> getAllSongs() {
		throw new UnsupportedOperationException("not written yet");
	}

	public static ProgressBar getProgressBar(fragment_all_songs f) {
		throw new UnsupportedOperationException("not written yet");
	}

	public void filter(CharSequence s) {
		throw new UnsupportedOperationException("not written yet");
	}

}
