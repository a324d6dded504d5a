/*
 * Click handler that closes the activity with a custom exit animation.
 */
package unnamed;

import android.view.View;

import com.altatro.musicplayer.fusion.fusionmaker;

public final class FinishClickListener implements View.OnClickListener {

    final fusionmaker activity;

    public FinishClickListener(final fusionmaker activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
        // Called right after finish() so it applies to this exit; both arguments are animation
        // resource ids.
        this.activity.overridePendingTransition(2130968586, 2130968587);
    }
}
