package com.altatro.musicplayer;

import android.app.Activity;

public class Activity_Playback extends Activity {
}
