/*
 * Adapts a list of song file paths to list rows that each show a file's name, with a clickable
 * name and icon. getView inflates trimmedsongs_list only when no recycled row is given. It stores
 * the row's widgets in a TrimmedViewHolder as the view's tag and reuses that holder when a row is
 * recycled.
 */
package com.altatro.musicplayer.mp3trimmer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altatro.musicplayer.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.TrimmedIconClickListener;
import unnamed.TrimmedNameClickListener;
import unnamed.TrimmedViewHolder;

public class AdapterTrimmed extends ArrayAdapter<String> {

	Activity activity;
	ArrayList<String> songPaths;
	public AdapterTrimmed(Activity context,int item,ArrayList<String> songs)
	{	
		super(context,item,songs);
		this.activity     = context; 
		// Holds the list passed to the constructor, and getView reads from it by position.
		this.songPaths = songs;
	}
	
	@Override
	@SuppressLint("NewApi")

	public View getView(int pos, View convertView, ViewGroup parent) {
		
		TrimmedViewHolder holder;
		final LayoutInflater inflater = activity.getLayoutInflater();
		
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.trimmedsongs_list, parent, false);
			holder = new TrimmedViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.rowBackground = (LinearLayout) convertView.findViewById(R.id.row_background);
			
			convertView.setTag(holder);
		} 
		else 
			holder = (TrimmedViewHolder) convertView.getTag();
		
		// Only the file name is shown, so "/sdcard/mp3cutter/Trimmed/a.mp3" appears as "a.mp3".
		final String currentSong = songPaths.get(pos);
		holder.name.setText(new File(currentSong).getName());	
		
		// The listeners are set on every call, so a recycled row always gets listeners built for
		// its current holder.
		holder.name.setOnClickListener(new TrimmedNameClickListener(this));
		holder.icon.setOnClickListener(new TrimmedIconClickListener(this,holder));
			
		
		return convertView;
	}
}
