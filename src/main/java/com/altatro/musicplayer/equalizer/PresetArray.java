package com.altatro.musicplayer.equalizer;

import java.util.ArrayList;

/**
 * A user preset: its name and one band-bar progress per band, as strings. Stored with Gson.
 */
public class PresetArray {
	public String name;
	public ArrayList<String> values;

	public PresetArray(String name, ArrayList<String> values) {
		this.name = name;
		this.values = values;
	}
}
