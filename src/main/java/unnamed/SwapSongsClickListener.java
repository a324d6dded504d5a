/*
 * Click handler that swaps the two merge slots, moving labels and paths together.
 */
package unnamed;

import android.view.View;

import com.altatro.musicplayer.fusion.fusionmaker;

public final class SwapSongsClickListener implements View.OnClickListener {

    final fusionmaker activity;

    public SwapSongsClickListener(final fusionmaker activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // The first label is saved before it is overwritten, so 'a' and 'b' become 'b' and 'a'.
        final String song1Label = fusionmaker.txt_song1.getText().toString();
        fusionmaker.txt_song1.setText(fusionmaker.txt_song2.getText().toString());
        fusionmaker.txt_song2.setText(song1Label);
        // Swapping the paths the same way keeps each label with its path and reverses the merge
        // order.
        final String songpath1 = fusionmaker.songpath1;
        fusionmaker.songpath1 = fusionmaker.songpath2;
        fusionmaker.songpath2 = songpath1;
    }
}
