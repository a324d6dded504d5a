package com.altatro.musicplayer.equalizer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.altatro.musicplayer.R;

import java.util.List;

import unnamed.PresetDeleteClickListener;

/**
 * The preset spinner's rows: a title row, then the user presets newest first, each with a
 * delete button. PresetDeleteClickListener relies on that order.
 */
public class SpinAdapter extends ArrayAdapter<String> {
	public List items;
	public Context context;

	public SpinAdapter(Context context, List<String> items) {
		super(context, android.R.layout.simple_spinner_item, items);
		this.context = context;
		this.items = items;
	}

	// A new preset is the newest, so it goes right under the title row.
	@Override
	public void add(String name) {
		insert(name, 1);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		convertView = LayoutInflater.from(context).inflate(R.layout.eq_preset_row, parent, false);
		((TextView) convertView.findViewById(R.id.name)).setText(getItem(position));
		View delete = convertView.findViewById(R.id.delete);
		// The title row is no preset.
		delete.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
		delete.setOnClickListener(new PresetDeleteClickListener(this, position));
		return convertView;
	}
}
