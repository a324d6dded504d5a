/*
 * Click handler that starts a merge of the two chosen songs and allows only one merge task at a
 * time.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.altatro.musicplayer.fusion.fusionmaker;

public final class MergeClickListener implements View.OnClickListener {

    final fusionmaker activity;

    public MergeClickListener(final fusionmaker activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // only start a merge when no merge task is running
        if ((fusionmaker.getMergeTask(this.activity) == null) ||
                (fusionmaker.getMergeTask(this.activity).getStatus() == AsyncTask.Status.FINISHED)) {
            // Both slots must hold a path; with either one empty, for example only song one
            // chosen, a long toast is shown instead.
            if ((fusionmaker.songpath1.length() > 0) && (fusionmaker.songpath2.length() > 0)) {
                // The task is stored on the activity before it runs, so a tap while it is pending
                // or running does nothing.
                fusionmaker.setMergeTask(this.activity, new MergeTask(this.activity, (byte) 0));
                fusionmaker.getMergeTask(this.activity).execute();
            }
            else {
                Toast.makeText(this.activity, this.activity.getResources().getString(2131427505),
                        Toast.LENGTH_LONG).show();
            }
        }
    }
}
