package com.altatro.musicplayer.fusion;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ProgressBar;
import java.io.File;

public class fragment_cut_songs extends Fragment {
	public View rootView;
	public File trimmedDir;
	public static adapter_trimmedsongs adapter;

	public static Fragment newInstance() {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void setSelectedIndex(int i) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static int getSelectedIndex() {
		throw new UnsupportedOperationException("not written yet");
	}

	public static String getFileName(String path) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static ProgressBar getProgressBar() {
		throw new UnsupportedOperationException("not written yet");
	}

	public void filter(CharSequence s) {
		throw new UnsupportedOperationException("not written yet");
	}

}
