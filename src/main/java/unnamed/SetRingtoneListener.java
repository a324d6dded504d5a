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
     * Each ticked box sets the same file for one default sound. 4 is the alarm, 2 the notification
     * and 1 the ringtone. The toast shows even when none is ticked.
     */
    public final void onClick(View view) {
        if(this.options.thirdCheckBox.isChecked()) {
            RingtoneManager.setActualDefaultRingtoneUri(this.options, 4, this.uri);
        }

        if(this.options.secondCheckBox.isChecked()) {
            RingtoneManager.setActualDefaultRingtoneUri(this.options, 2, this.uri);
        }

        if(this.options.firstCheckBox.isChecked()) {
            RingtoneManager.setActualDefaultRingtoneUri(this.options, 1, this.uri);
        }

        Toast.makeText(this.options.getApplicationContext(), "Done", 0).show();
    }
}
