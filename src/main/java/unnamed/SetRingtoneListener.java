/*
 * Sets the audio Uri given at construction as the device's default alarm, notification or ringtone
 * sound, for each of the three AudioOptions check boxes that is ticked when the button is tapped.
 */
package unnamed;

import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.altatro.musicplayer.mp3trimmer.AudioOptions;

public final class SetRingtoneListener implements View.OnClickListener {

    final AudioOptions options;
    private final Uri uri;

    public SetRingtoneListener(AudioOptions options, Uri uri) {
        this.options = options;
        this.uri = uri;
    }

    /**
     * Each ticked box sets the same file for one default sound. The toast shows even when none is
     * ticked.
     */
    public final void onClick(View view) {
        if(this.options.alarmCheckBox.isChecked()) {
            // setActualDefaultRingtoneUri writes to system settings, so the app needs permission
            // to modify them.
            RingtoneManager.setActualDefaultRingtoneUri(this.options, RingtoneManager.TYPE_ALARM, this.uri);
        }

        if(this.options.notificationCheckBox.isChecked()) {
            RingtoneManager.setActualDefaultRingtoneUri(this.options, RingtoneManager.TYPE_NOTIFICATION, this.uri);
        }

        if(this.options.ringtoneCheckBox.isChecked()) {
            RingtoneManager.setActualDefaultRingtoneUri(this.options, RingtoneManager.TYPE_RINGTONE, this.uri);
        }

        Toast.makeText(this.options.getApplicationContext(), "Done", Toast.LENGTH_SHORT).show();
    }
}
