package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.altatro.musicplayer.mp3trimmer.AdapterTrimmed;

import java.io.File;

/**
 * Plays the tone whose name was tapped, the way AudioOptions' first option does.
 */
public final class TrimmedNameClickListener implements View.OnClickListener {

    final AdapterTrimmed adapter;

    public TrimmedNameClickListener(AdapterTrimmed adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriOf(this.adapter, ((TextView) view).getText()), "audio/*");
        this.adapter.getContext().startActivity(intent);
    }

    /**
     * The file Uri of the adapter's path whose file name a row shows (rows show only the name).
     */
    static Uri uriOf(AdapterTrimmed adapter, CharSequence name) {
        for (int i = 0; i < adapter.getCount(); ++i) {
            File file = new File(adapter.getItem(i));
            if (file.getName().equals(name.toString())) {
                return Uri.fromFile(file);
            }
        }
        return null;
    }
}
