/*
 * Supplies the three pages of the merge screen's ViewPager: all songs, cut songs and merged songs.
 * Each page takes its tab title from string resources.
 */
package com.altatro.musicplayer.fusion;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.altatro.musicplayer.R;

public class fusion_maker_adapter extends FragmentPagerAdapter{
	private Context context; 

	public fusion_maker_adapter(Context context, FragmentManager fm) {
		super(fm);
		this.context = context; 
	}

	@Override
	public Fragment getItem(int position) {
		// Positions outside 0 to 2 get a blank Fragment. getCount keeps the pager within that
		// range.
		Fragment fragment = new Fragment(); 
		switch(position)  
		{
		case 0: fragment = fragment_all_songs.newInstance(); break;
		case 1: fragment = fragment_cut_songs.newInstance(); break;
		case 2: fragment = fragment_merge_songs.newInstance(); break;
		}
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// An unknown position yields an empty title.
		String tabName = "";
		switch(position)
		{
		case 0: tabName = context.getResources().getString(R.string.tab_songs); break;
		case 1: tabName = context.getResources().getString(R.string.tab_cutsongs); break;
		case 2: tabName = context.getResources().getString(R.string.tab_mergesongs); break;
		}
		return tabName;
	}

	@Override
	public int getCount() {
		return 3;
	}
}
