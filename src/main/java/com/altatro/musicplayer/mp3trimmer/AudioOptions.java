/*
 * Shows a full-screen panel of actions for one audio file, which arrives as a "Uri" string extra.
 * onCreate inflates audio_options without a title bar, stretches the window to match its parent in
 * both directions, and binds the checkboxes and buttons. Each button gets a listener built from
 * this activity and either the extras or the parsed Uri. optionsLayout, optionsShown and the
 * checkboxes are public so those listeners can read and change them.
 */
package com.altatro.musicplayer.mp3trimmer;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.altatro.musicplayer.R;

import unnamed.OptionsFinishClickListener;
import unnamed.SecondOptionClickListener;
import unnamed.SetRingtoneListener;
import unnamed.ToggleVisibilityListener;
import unnamed.ViewUriClickListener;

public class AudioOptions extends Activity {

	Button setAsButton,applyButton,firstOptionButton,secondOptionButton,cancelButton;
	public LinearLayout optionsLayout;
	public boolean optionsShown = false;
	public CheckBox ringtoneCheckBox,notificationCheckBox,alarmCheckBox;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// requestWindowFeature must come before setContentView, because Android rejects a window
		// feature requested after content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.audio_options);

		// Changing dialog width
		Window window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		// Both dimensions are set to MATCH_PARENT so the window fills the screen.
		wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setAttributes(wl);

		optionsLayout = (LinearLayout) findViewById(R.id.options_layout);
		ringtoneCheckBox = (CheckBox) findViewById(R.id.play_before);
		alarmCheckBox = (CheckBox) findViewById(R.id.play_after);
		notificationCheckBox = (CheckBox) findViewById(R.id.play_info);
		firstOptionButton = (Button) findViewById(R.id.first_option);
		secondOptionButton = (Button) findViewById(R.id.second_option);
		cancelButton = (Button) findViewById(R.id.cancel);
		setAsButton = (Button) findViewById(R.id.back_button);
		applyButton = (Button) findViewById(R.id.cut_uri);

		// The launching intent must carry extras with a "Uri" string. Without them these lines
		// fail before any listener is set.
		final Bundle extras = getIntent().getExtras();
		final Uri myUri = Uri.parse(extras.getString("Uri"));

		firstOptionButton.setOnClickListener(new ViewUriClickListener(this, extras));
		secondOptionButton.setOnClickListener(new SecondOptionClickListener(this, extras));
		cancelButton.setOnClickListener(new OptionsFinishClickListener(this));
		applyButton.setOnClickListener(new SetRingtoneListener(this, myUri));
		setAsButton.setOnClickListener(new ToggleVisibilityListener(this));
	}
	
	@Override
	public void onBackPressed() {
		// Back just closes the activity.
		finish();
	}
}
