package com.altatro.musicplayer.equalizer;

import java.util.ArrayList;

/**
 * Static state shared by the equalizer screen and its listeners.
 */
public class common_eq {
	public static ArrayList<PresetArray> Al_user_preset = new ArrayList<PresetArray>();
}
