package com.altatro.musicplayer.mp3trimmer;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.altatro.musicplayer.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mycustomexpandable.list.ActionSlideExpandableListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.CloseClickListener;
import unnamed.ItemActionListener;
import unnamed.ReloadSongsTask;
import unnamed.SearchTextWatcher;
import unnamed.TonesAdLoadedListener;

/**
 * My tones: the mp3 files of mp3cutter/Trimmed, with rename, delete and options per row and a
 * search field over the file names.
 */
public class TrimmedTones extends Activity {
	// ReloadSongsTask fills songs; SearchTextWatcher refills filteredSongs on every keystroke.
	public ArrayList songs = new ArrayList();
	public ArrayList filteredSongs = new ArrayList();
	public EditText searchInput;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trimmed_tones);

		searchInput = (EditText) findViewById(R.id.searchField);
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));

		new ReloadSongsTask(this).execute();
		loadBannerAd();
	}

	private void loadBannerAd() {
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(getResources().getString(R.string.admob_id));
		LinearLayout ad_layout = (LinearLayout) findViewById(R.id.ad_layout);
		ad_layout.removeAllViews();
		ad_layout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
		// Hidden until TonesAdLoadedListener hears that a banner loaded.
		adView.setVisibility(View.GONE);
		adView.setAdListener(new TonesAdLoadedListener(this));
	}

	@Override
	public void onPause() {
		adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	/**
	 * Shows the given paths (the search result, or all songs) by file name, sorted like the first
	 * listing; the row actions act on that shown copy.
	 */
	public void displaylist(ArrayList list) {
		ActionSlideExpandableListView listView = (ActionSlideExpandableListView) findViewById(R.id.activity_main_listview);
		ArrayList shown = sortedCopy(list);
		listView.setAdapter(new AdapterTrimmed(this, R.layout.trimmedsongs_list, shown));
		listView.setItemActionListener(new ItemActionListener(this, shown), R.id.rename, R.id.delete, R.id.options);
	}

	public static AdView getAdView(TrimmedTones t) {
		return t.adView;
	}

	/** The paths in mp3cutter/Trimmed, or null when the folder cannot be read. */
	public static String[] listSongPaths(TrimmedTones t) {
		File[] files = new File(Environment.getExternalStorageDirectory(), "mp3cutter/Trimmed").listFiles();
		if (files == null) {
			return null;
		}
		String[] paths = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			paths[i] = files[i].getPath();
		}
		return paths;
	}

	/** A copy sorted without regard to case; the given list keeps its order. */
	public static ArrayList sortedCopy(ArrayList list) {
		ArrayList copy = new ArrayList(list);
		Collections.sort(copy, String.CASE_INSENSITIVE_ORDER);
		return copy;
	}
}
