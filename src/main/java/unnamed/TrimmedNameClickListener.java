package unnamed;

import android.view.View;

import com.altatro.musicplayer.mp3trimmer.AdapterTrimmed;

public final class TrimmedNameClickListener implements View.OnClickListener {

    final AdapterTrimmed adapter;

    public TrimmedNameClickListener(AdapterTrimmed adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        throw new UnsupportedOperationException("not written yet");
    }
}
