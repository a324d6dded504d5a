package unnamed;

import android.view.View;

import com.altatro.musicplayer.mp3trimmer.AdapterTrimmed;

public final class TrimmedIconClickListener implements View.OnClickListener {

    final AdapterTrimmed adapter;
    private final TrimmedViewHolder holder;

    public TrimmedIconClickListener(AdapterTrimmed adapter, TrimmedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public final void onClick(View view) {
        throw new UnsupportedOperationException("not written yet");
    }
}
