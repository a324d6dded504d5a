/*
 * Quick-action popup for a tapped song in the merged list, with four actions: edit, place into a
 * merge slot, delete and open options. Every action reads the song's path from the shared
 * adapter's visible list at the static selected index, which the item click handler sets before
 * the popup is shown. onCreate inflates the layout and routes each button's clicks to onClick.
 * onClick runs the action and then dismisses the popup, except when edit or slot placement finds
 * the file missing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.altatro.musicplayer.R;
import com.altatro.musicplayer.common_class;
import com.altatro.musicplayer.fusion.PopupWindow_alternate;
import com.altatro.musicplayer.fusion.fragment_merge_songs;
import com.altatro.musicplayer.fusion.fusionmaker;
import com.altatro.musicplayer.mp3trimmer.AudioEditor;
import com.altatro.musicplayer.mp3trimmer.AudioOptions;

import java.io.File;

public final class SongActionPopup extends PopupWindow_alternate implements View.OnClickListener {

    public SongActionPopup(View view) {
        super(view);
    }

    @Override
    protected final void onCreate() {
        // The anchor view's context supplies the inflater, and it is also used for toasts, dialogs
        // and starting activities.
        ViewGroup viewGroup = (ViewGroup) ((LayoutInflater) this.anchor.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903103, null);
        // All four action buttons share this popup as their click listener, and onClick tells them
        // apart by view id.
        for (final int i : new int[] { R.id.qa_edit, R.id.qa_setfirst, R.id.qa_deletecutsongs, R.id.qa_cspecific }) {
            viewGroup.findViewById(i).setOnClickListener(this);
        }
        this.setContentView(viewGroup);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.qa_edit: {
                // A path that is not mp3 is refused with a toast before the file's existence is
                // checked.
                if (!common_class.isMp3(fragment_merge_songs.trimmedSongsAdapter.getVisibleSongs().get(
                        fragment_merge_songs.getSelectedIndex()))) {
                    Toast.makeText(this.anchor.getContext(),
                            this.anchor.getContext().getResources().getString(2131427501),
                            Toast.LENGTH_LONG).show();
                }
                else if (new File(fragment_merge_songs.trimmedSongsAdapter.getVisibleSongs().get(
                        fragment_merge_songs.getSelectedIndex())).exists()) {
                    // The editor screen gets the plain file path under the key 'url'.
                    final Bundle bundle = new Bundle();
                    bundle.putString("url", fragment_merge_songs.trimmedSongsAdapter.getVisibleSongs().get(
                            fragment_merge_songs.getSelectedIndex()));
                    this.anchor.getContext().startActivity(
                            new Intent(this.anchor.getContext(), AudioEditor.class).putExtras(bundle));
                }
                else {
                    Toast.makeText(this.anchor.getContext(),
                            this.anchor.getContext().getResources().getString(2131427500),
                            Toast.LENGTH_LONG).show();
                    // a missing file leaves the popup open
                    return;
                }
                break;
            }

            case R.id.qa_setfirst: {
                if (!common_class.isMp3(fragment_merge_songs.trimmedSongsAdapter.getVisibleSongs().get(
                        fragment_merge_songs.getSelectedIndex()))) {
                    Toast.makeText(this.anchor.getContext(),
                            this.anchor.getContext().getResources().getString(2131427501),
                            Toast.LENGTH_LONG).show();
                }
                else if (new File(fragment_merge_songs.trimmedSongsAdapter.getVisibleSongs().get(
                        fragment_merge_songs.getSelectedIndex())).exists()) {
                    // If the first label already has text, the song goes to slot two and replaces
                    // what was there; otherwise it fills slot one. For example, with slot one
                    // showing 'a.mp3', tapping 'b.mp3' puts b into slot two.
                    if (fusionmaker.txt_song1.getText().length() > 0) {
                        fusionmaker.songpath2 = "";
                        fusionmaker.txt_song2.
                            setText(fragment_merge_songs.getFileName(fragment_merge_songs.trimmedSongsAdapter.getVisibleSongs().
                                    get(fragment_merge_songs.getSelectedIndex())));
                        fusionmaker.songpath2 = new File(fragment_merge_songs.trimmedSongsAdapter.getVisibleSongs().
                                get(fragment_merge_songs.getSelectedIndex())).getAbsolutePath();
                    }
                    else {
                        fusionmaker.songpath1 = "";
                        fusionmaker.txt_song1.setText(fragment_merge_songs.
                                getFileName(fragment_merge_songs.trimmedSongsAdapter.getVisibleSongs().
                                        get(fragment_merge_songs.getSelectedIndex())));
                        fusionmaker.songpath1 = new File(fragment_merge_songs.trimmedSongsAdapter.getVisibleSongs().
                                get(fragment_merge_songs.getSelectedIndex())).getAbsolutePath();
                    }
                }
                else {
                    Toast.makeText(this.anchor.getContext(),
                            this.anchor.getContext().getResources().getString(2131427500),
                            Toast.LENGTH_LONG).show();
                    // As in the edit case, a missing file returns before dismiss(), so the popup
                    // stays open.
                    return;
                }
                break;
            }

            case R.id.qa_deletecutsongs: {
                // Deletion is only asked for here: the OK listener of this non-cancelable dialog
                // removes the file, and Cancel only closes the dialog.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.anchor.getContext());
                alertDialogBuilder.setTitle(this.anchor.getContext().getResources().getString(2131427498));
                alertDialogBuilder.setMessage("2131427408 " +
                        fragment_merge_songs.getFileName(fragment_merge_songs.trimmedSongsAdapter.
                                getVisibleSongs().get(fragment_merge_songs.getSelectedIndex()))).
                                setCancelable(false).setPositiveButton(android.R.string.ok,
                                        new MergeSongsDeleteListener(this)).setNegativeButton(android.R.string.cancel,
                                                new DeleteCancelListener(this));
                alertDialogBuilder.create().show();
                break;
            }

            case R.id.qa_cspecific: {
                final Bundle bundle2 = new Bundle();
                bundle2.putString("Uri", Uri.fromFile(new File(fragment_merge_songs.trimmedSongsAdapter.getVisibleSongs().get(
                        fragment_merge_songs.getSelectedIndex()))).toString());
                this.anchor.getContext().startActivity(
                        new Intent(this.anchor.getContext(), AudioOptions.class).putExtras(bundle2));
                break;
            }
        }
        // Reached in every case except the two missing-file returns, so the popup also closes
        // after the non-mp3 toasts.
        dismiss();
    }
}
