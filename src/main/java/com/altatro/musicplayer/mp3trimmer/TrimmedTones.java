package com.altatro.musicplayer.mp3trimmer;

import android.app.Activity;
import android.widget.EditText;
import com.google.android.gms.ads.AdView;
import java.util.ArrayList;

public class TrimmedTones extends Activity {
	public ArrayList songs;
	public ArrayList filteredSongs;
	public EditText searchInput;

	public static AdView getAdView(TrimmedTones t) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static String[] listSongPaths(TrimmedTones t) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static ArrayList sortedCopy(ArrayList list) {
		throw new UnsupportedOperationException("not written yet");
	}

	public void displaylist(ArrayList list) {
		throw new UnsupportedOperationException("not written yet");
	}

}
