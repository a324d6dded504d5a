package unnamed;

import android.content.Intent;
import android.view.View;

import com.altatro.musicplayer.mp3trimmer.AdapterTrimmed;
import com.altatro.musicplayer.mp3trimmer.AudioOptions;

/**
 * Opens AudioOptions for the tone of the row the holder shows now (recycled rows keep their holder).
 */
public final class TrimmedIconClickListener implements View.OnClickListener {

    final AdapterTrimmed adapter;
    private final TrimmedViewHolder holder;

    public TrimmedIconClickListener(AdapterTrimmed adapter, TrimmedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public final void onClick(View view) {
        String uri = TrimmedNameClickListener.uriOf(this.adapter, this.holder.name.getText()).toString();
        this.adapter.getContext().startActivity(new Intent(this.adapter.getContext(), AudioOptions.class).putExtra("Uri", uri));
    }
}
