package com.altatro.musicplayer;

import android.app.Activity;

public class Activity_MusicBrowser extends Activity {
}
