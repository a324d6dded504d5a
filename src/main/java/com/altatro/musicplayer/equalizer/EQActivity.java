package com.altatro.musicplayer.equalizer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.ArrayAdapter;
import com.google.android.gms.ads.AdView;
import java.util.List;

public class EQActivity extends Activity {
	public static SharedPreferences prefsOf(EQActivity a) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static String loudnessKeyOf(EQActivity a) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static String bassBoostKeyOf(EQActivity a) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void setPresetName(EQActivity a, String name) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static String presetNameOf(EQActivity a) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static List bandSeekBarsOf(EQActivity a) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static ArrayAdapter<String> presetAdapterOf(EQActivity a) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static AdView adViewOf(EQActivity a) {
		throw new UnsupportedOperationException("not written yet");
	}

	public void drawGraph(int id) {
		throw new UnsupportedOperationException("not written yet");
	}

}
