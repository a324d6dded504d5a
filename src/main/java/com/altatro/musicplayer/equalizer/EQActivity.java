/*
 * Builds the equalizer screen once in onCreate. It reads the service's Equalizer into one bar per
 * band, sets the two knobs from stored percentages, loads the saved presets into the shared
 * common_eq list and a spinner, and starts a banner load. All later changes are made by listener
 * objects that receive this activity and reach its state through the static accessors. Picking a
 * preset only moves the bars; their listeners then change the bands, and the curve redraws through
 * drawGraph.
 */
package com.altatro.musicplayer.equalizer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.altatro.musicplayer.R;
import com.altatro.musicplayer.Service_Playbck;
import com.altatro.musicplayer.extras.VerticalSeekBar;
import com.altatro.musicplayer.extras.roundbutton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoadListener;
import unnamed.BassBoostKnobListener;
import unnamed.EqBandSeekListener;
import unnamed.EqCloseClickListener;
import unnamed.EqLoudnessKnobListener;
import unnamed.PresetListTypeToken;
import unnamed.PresetSaveClickListener;

/**
 * The equalizer screen: one bar per band of the service's Equalizer, loudness and bass-boost
 * knobs, and the user presets kept in the "abynew" preferences.
 */
public class EQActivity extends Activity {
	/**
	 * Set in onCreate; the accessors return null before that.
	 */
	private SharedPreferences m_prefs;
	private final String m_loudnessKey = "loudness";
	private final String m_bassBoostKey = "bassboost";
	private String m_presetName;
	/**
	 * Index i is band i, and also value i of a preset.
	 */
	private final List<VerticalSeekBar> m_bars = new ArrayList<VerticalSeekBar>();
	private SpinAdapter m_presetAdapter;
	private AdView m_adView;
	private View m_graph;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eq_activity);
		m_prefs = getSharedPreferences("abynew", MODE_PRIVATE);

		// The curve through the bars' positions.
		m_graph = new View(this) {
			private final Paint m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);

			@Override
			protected void onDraw(Canvas canvas) {
				Path path = new Path();
				for (int i = 0; i < m_bars.size(); i++) {
					// Each point sits in the middle of its column: with 5 bars and width 500, bar
					// 0 is at x 50 and bar 4 at x 450.
					float x = getWidth() * (i + 0.5f) / m_bars.size();
					// Progress 100 lands at the top; with height 200, progress 75 gives y 50.
					float y = getHeight() * (100 - m_bars.get(i).getProgress()) / 100f;
					if (i == 0) {
						path.moveTo(x, y);
					} else {
						path.lineTo(x, y);
					}
				}
				m_paint.setStyle(Paint.Style.STROKE);
				m_paint.setStrokeWidth(4);
				m_paint.setColor(0xff2196f3);
				canvas.drawPath(path, m_paint);
			}
		};
		((ViewGroup) findViewById(R.id.eq_graph)).addView(m_graph);

		// No bars without an effect. The bars show the Equalizer's levels, which the service keeps
		// across starts; they are set before the listener so showing them changes no level.
		final Equalizer eq = Service_Playbck.getEqualizer();
		if (eq != null) {
			short[] range = eq.getBandLevelRange();
			// The span of the level range; a range of -1500 to 1500 gives 3000.
			float multiplier = range[1] - range[0];
			LinearLayout bars = (LinearLayout) findViewById(R.id.eq_bars);
			for (short band = 0; band < eq.getNumberOfBands(); band++) {
				VerticalSeekBar bar = new VerticalSeekBar(this);
				// Level 0 maps to progress 50 and the range's top to 100: 50 + 1500 * 100 / 3000 =
				// 100.
				bar.setProgress(Math.round(50 + eq.getBandLevel(band) * 100 / multiplier));
				bar.setOnSeekBarChangeListener(new EqBandSeekListener(this, band, multiplier));
				// Width 0 with weight 1 makes the bars share the row equally.
				bars.addView(bar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
				m_bars.add(bar);
			}
		}

		// The loudness listener stores 100 minus the knob's position.
		roundbutton loudness = (roundbutton) findViewById(R.id.eq_loudness);
		// A stored 30 puts the knob at 70; the default 50 gives the middle either way.
		loudness.setPercentage(100 - m_prefs.getInt(m_loudnessKey, 50));
		loudness.setListener(new EqLoudnessKnobListener(this));
		roundbutton bassBoost = (roundbutton) findViewById(R.id.eq_bassboost);
		bassBoost.setPercentage(m_prefs.getInt(m_bassBoostKey, 0));
		bassBoost.setListener(new BassBoostKnobListener(this));

		// Null until a preset has been saved, which gives an empty list.
		String json = m_prefs.getString("PresetArray", null);
		common_eq.Al_user_preset = json == null ? new ArrayList<PresetArray>()
				: new Gson().<ArrayList<PresetArray>>fromJson(json, new PresetListTypeToken(this).getType());
		// Row 0 is a title, so the first start selects no preset; then the presets newest first.
		List<String> names = new ArrayList<String>();
		names.add(getString(R.string.eq_presets));
		// Walks backwards because the newest preset is last in the list: presets A, B, C give rows
		// title, C, B, A.
		for (int i = common_eq.Al_user_preset.size() - 1; i >= 0; i--) {
			names.add(common_eq.Al_user_preset.get(i).name);
		}
		m_presetAdapter = new SpinAdapter(this, names);
		Spinner spinner = (Spinner) findViewById(R.id.eq_presets);
		spinner.setAdapter(m_presetAdapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				// Row pos maps back to index size - pos: with A, B, C, row 1 is C at index 2 and
				// row 3 is A at index 0.
				if (pos > 0) {
					// The bars' listeners set the bands.
					PresetArray preset = common_eq.Al_user_preset.get(common_eq.Al_user_preset.size() - pos);
					for (int i = 0; i < m_bars.size(); i++) {
						// The preset needs at least as many stored values as there are bars, each
						// a whole-number string.
						m_bars.get(i).setProgress(Integer.parseInt(preset.values.get(i)));
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		findViewById(R.id.eq_save).setOnClickListener(new PresetSaveClickListener(this));
		findViewById(R.id.eq_close).setOnClickListener(new EqCloseClickListener(this));

		// The banner stays hidden until it has loaded.
		m_adView = new AdView(this);
		m_adView.setAdSize(AdSize.SMART_BANNER);
		m_adView.setAdUnitId(getString(R.string.admob_id));
		m_adView.setVisibility(View.GONE);
		m_adView.setAdListener(new AdLoadListener(this));
		((ViewGroup) findViewById(R.id.ad_layout)).addView(m_adView);
		m_adView.loadAd(new AdRequest.Builder().build());
	}

	public static SharedPreferences prefsOf(EQActivity a) {
		return a.m_prefs;
	}

	public static String loudnessKeyOf(EQActivity a) {
		return a.m_loudnessKey;
	}

	public static String bassBoostKeyOf(EQActivity a) {
		return a.m_bassBoostKey;
	}

	public static void setPresetName(EQActivity a, String name) {
		a.m_presetName = name;
	}

	public static String presetNameOf(EQActivity a) {
		return a.m_presetName;
	}

	public static List bandSeekBarsOf(EQActivity a) {
		return a.m_bars;
	}

	public static ArrayAdapter<String> presetAdapterOf(EQActivity a) {
		return a.m_presetAdapter;
	}

	public static AdView adViewOf(EQActivity a) {
		return a.m_adView;
	}

	/** Redraws the curve after a bar has moved. */
	public void drawGraph(int id) {
		// id is not used; invalidate makes onDraw run again, reading every bar's current progress.
		m_graph.invalidate();
	}
}
