/*
 * Hosts the song-merging screen: a three-tab ViewPager of song lists, two song labels, swap, merge
 * and cancel controls, and a banner ad. onCreate clears both refresh flags, creates the mp3cutter
 * working folders on external storage and attaches the pager adapter. Song paths and labels live
 * in static fields so other classes can reach them. The running MergeTask, the progress bar and
 * the ad view belong to each instance and are exposed through static accessors that take the
 * activity. onDestroy releases the ad and cancels an unfinished merge.
 */
package com.altatro.musicplayer.fusion;

import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altatro.musicplayer.R;
import com.altatro.musicplayer.common_class;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;

import unnamed.AdLoadedListener;
import unnamed.ClearSong1Listener;
import unnamed.ClearSong2Listener;
import unnamed.FinishClickListener;
import unnamed.MergeClickListener;
import unnamed.MergeTask;
import unnamed.SwapSongsClickListener;

public class fusionmaker extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Both flags start false for each new screen, so the tabs reload only after something sets
		// them again.
		common_class.refreshcutsongs =false;
		common_class.refreshmergesongs=false;

		int sdkVersion = Build.VERSION.SDK_INT;
		// setTheme is called before setContentView so the inflated views pick up the Holo theme.
		if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB)
			this.setTheme(android.R.style.Theme_Holo_NoActionBar); 
		setContentView(R.layout.fusionmaker);
		
		LinearLayout cancel = (LinearLayout) findViewById(R.id.cancel);
		cancel.setOnClickListener(new FinishClickListener(this));
		progressBar = (ProgressBar) findViewById (R.id.progressBar);
		
		ImageView swap_songs = (ImageView) findViewById(R.id.swap_songs);
		swap_songs.setOnClickListener(new SwapSongsClickListener(this));
		
		ImageView merge = (ImageView) findViewById(R.id.merge);
		merge.setOnClickListener(new MergeClickListener(this));
		
		txt_song1 = (TextView) findViewById(R.id.txt_song1);
		txt_song1.setOnClickListener(new ClearSong1Listener(this));
		
		txt_song2 = (TextView) findViewById(R.id.txt_song2);
		txt_song2.setOnClickListener(new ClearSong2Listener(this));

		File createDir;
		String[] folders = new String[] {
				"Trimmed", "Merged", ".T.m.p"
		};

		for (String folder : folders) {
			createDir = new File(Environment.getExternalStorageDirectory() + File.separator + "mp3cutter"
					+ File.separator + folder);

			// mkdirs is skipped when the path already exists. A failed mkdirs is only logged, so
			// onCreate carries on either way.
			if (!createDir.exists() && !createDir.isDirectory()) {
				if (createDir.mkdirs()) {
					Log.i("CreateDir", "App dir created");
				} else {
					Log.w("CreateDir", "Unable to create app dir!");
				}
			} else {
				Log.i("CreateDir", "App dir already exists");
			}
		}

		// With three pages, the offscreen limit set below keeps all of them created, so their
		// views survive tab switches.
		viewPager = (ViewPager) findViewById(R.id.pager);

		//Keep 2 off screen viewpager
		viewPager.setOffscreenPageLimit(2);  

		FragmentManager fragment_manager = getSupportFragmentManager();

		fusion_maker_adapter pagerAdapter = new fusion_maker_adapter(this, fragment_manager);

		viewPager.setAdapter(pagerAdapter);
		loadBannerAd();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// A smart banner is sized from the screen width, so a new one is built whenever the
		// configuration changes.
		loadBannerAd();
	}

	private void loadBannerAd() {

		try {
			// Any earlier banner is destroyed first, so only one AdView exists and ad_layout holds
			// just the new one after removeAllViews.
			if (adView != null) {
				adView.destroy();
				adView = null;
			}

			// Create a new AdView
			adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(getResources().getString(R.string.admob_id));
			
			//Get AdView layout
			LinearLayout ad_layout = (LinearLayout) findViewById(R.id.ad_layout);
			ad_layout.removeAllViews();
			ad_layout.addView(adView);
			
			//Request Ad
			AdRequest adRequest = new AdRequest.Builder().build();

			adView.loadAd(adRequest);
			adView.setVisibility(View.GONE);
			adView.setAdListener(new AdLoadedListener(this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPause() {
		// The ad is paused here along with the activity and resumed after super.onResume.
		if(adView != null)
			adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if(adView != null)
			adView.resume();
	}

	@Override  
	protected void onDestroy() { 
		if(adView != null) {
			adView.destroy(); 
			adView = null;
		}
		// An unfinished merge is cancelled so it does not run past the activity that started it.
		if (mergeTask != null && mergeTask.getStatus() != AsyncTask.Status.FINISHED) {  
			mergeTask.cancel(true); 
		}
		super.onDestroy();  
	} 
	private AdView adView; 

	private ViewPager viewPager;
    /**
     * These are static, so the values persist across activity instances until something reassigns
     * them.
     */
    public static String songpath1 = "";
	public static String songpath2 = "";
	public static String str_temp_name = "";
	public static String str_temp_mergedURL = "";
	public static TextView txt_song1;
	public static TextView txt_song2;
	private ProgressBar progressBar;
	private MergeTask mergeTask;

	/**
	 * These static accessors take the activity as an argument because the fields they reach belong
	 * to each instance.
	 */
	public static void setMergeTask(fusionmaker context,MergeTask task)
	{
		context.mergeTask = task;
	}

	public static MergeTask getMergeTask(fusionmaker context)
	{
		return context.mergeTask;
	}

	public static ProgressBar getProgressBar(fusionmaker context)
	{
		return context.progressBar;
	}

	public static AdView getAdView(fusionmaker context)
	{
		return context.adView;
	}
}
