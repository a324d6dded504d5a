/*
 * Shows a popup of four actions for a tapped trimmed song. The visible list holds plain file
 * paths, so each action reads the path at fragment_cut_songs' selected index: one opens the audio
 * editor, one fills a fusionmaker song slot, one confirms and deletes the file, and one opens the
 * options screen. Shown names come from fragment_cut_songs.getFileName, not a stored title.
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

import com.altatro.musicplayer.common_class;
import com.altatro.musicplayer.fusion.PopupWindow_alternate;
import com.altatro.musicplayer.fusion.fragment_cut_songs;
import com.altatro.musicplayer.fusion.fusionmaker;
import com.altatro.musicplayer.mp3trimmer.AudioEditor;
import com.altatro.musicplayer.mp3trimmer.AudioOptions;

import java.io.File;

public final class CutSongsMenu extends PopupWindow_alternate implements View.OnClickListener {
	public CutSongsMenu(View anchorView) {
		super(anchorView);
	}

	@Override
	protected final void onCreate() {
		// Same layout and button ids as the all-songs menu, so both menus offer the same four
		// buttons.
		ViewGroup root = (ViewGroup) ((LayoutInflater) this.anchor.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(2130903103, null);
		int[] buttonIds = new int[] { 2131362039, 2131362040, 2131362041, 2131362042 };

		for (int i = 0; i < 4; ++i) {
			root.findViewById(buttonIds[i]).setOnClickListener(this);
		}

		this.setContentView(root);
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		// Editor action: needs an mp3 path that still exists; the path goes to the editor under
		// "url".
		case 2131362039:
			if (!common_class.isMp3(fragment_cut_songs.adapter.getVisibleSongs()
					.get(fragment_cut_songs.getSelectedIndex()))) {
				Toast.makeText(this.anchor.getContext(),
						this.anchor.getContext().getResources().getString(2131427501), Toast.LENGTH_LONG).show();
				break;
			} else if (!(new File(fragment_cut_songs.adapter.getVisibleSongs()
					.get(fragment_cut_songs.getSelectedIndex()))).exists()) {
				Toast.makeText(this.anchor.getContext(),
						this.anchor.getContext().getResources().getString(2131427500), Toast.LENGTH_LONG).show();
				// Returning here skips dismiss(), so the popup stays open after the missing-file
				// toast.
				return;
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("url", fragment_cut_songs.adapter.getVisibleSongs()
						.get(fragment_cut_songs.getSelectedIndex()));
				this.anchor.getContext().startActivity(
						new Intent(this.anchor.getContext(), AudioEditor.class).putExtras(bundle));
				break;
			}
		// Fills fusionmaker's first slot when its text is empty, else the second, overwriting that
		// slot's title and path.
		case 2131362040:
			if (!common_class.isMp3(fragment_cut_songs.adapter.getVisibleSongs()
					.get(fragment_cut_songs.getSelectedIndex()))) {
				Toast.makeText(this.anchor.getContext(),
						this.anchor.getContext().getResources().getString(2131427501), Toast.LENGTH_LONG).show();
				break;
			} else if (!(new File(fragment_cut_songs.adapter.getVisibleSongs()
					.get(fragment_cut_songs.getSelectedIndex()))).exists()) {
				Toast.makeText(this.anchor.getContext(),
						this.anchor.getContext().getResources().getString(2131427500), Toast.LENGTH_LONG).show();
				return;
			} else if (fusionmaker.txt_song1.getText().length() > 0) {
				// First slot is taken, so fill the second one
				fusionmaker.songpath2 = "";
				fusionmaker.txt_song2.setText(fragment_cut_songs
						.getFileName(fragment_cut_songs.adapter.getVisibleSongs()
								.get(fragment_cut_songs.getSelectedIndex())));
				fusionmaker.songpath2 = (new File(fragment_cut_songs.adapter.getVisibleSongs()
						.get(fragment_cut_songs.getSelectedIndex()))).getAbsolutePath();
				break;
			} else {
				fusionmaker.songpath1 = "";
				// The slot shows the file name but stores the absolute path, so its text and path
				// differ in form for the same song.
				fusionmaker.txt_song1.setText(fragment_cut_songs
						.getFileName(fragment_cut_songs.adapter.getVisibleSongs()
								.get(fragment_cut_songs.getSelectedIndex())));
				fusionmaker.songpath1 = (new File(fragment_cut_songs.adapter.getVisibleSongs()
						.get(fragment_cut_songs.getSelectedIndex()))).getAbsolutePath();
				break;
			}
		// CutSongsDeleteListener reads the selected index again when OK is pressed, so that index
		// must still point at this file then.
		case 2131362041:
			AlertDialog.Builder builder = new AlertDialog.Builder(this.anchor.getContext());
			builder.setTitle(this.anchor.getContext().getResources().getString(2131427498));
			builder.setMessage("2131427408 "
					+ fragment_cut_songs.getFileName(fragment_cut_songs.adapter.getVisibleSongs()
							.get(fragment_cut_songs.getSelectedIndex())))
					.setCancelable(false)
					.setPositiveButton(android.R.string.ok, new CutSongsDeleteListener(this))
					.setNegativeButton(android.R.string.cancel, new CutSongsCancelListener(this));
			builder.create().show();
			break;
		case 2131362042:
			Bundle optionsBundle = new Bundle();
			// The path is wrapped as a file URI string under the "Uri" key.
			optionsBundle.putString("Uri", Uri
					.fromFile(new File(fragment_cut_songs.adapter.getVisibleSongs()
							.get(fragment_cut_songs.getSelectedIndex())))
					.toString());
			this.anchor.getContext().startActivity(
					new Intent(this.anchor.getContext(), AudioOptions.class).putExtras(optionsBundle));
			break;
		default:
			break;
		}
		// Every break path closes the popup, including the not-mp3 toasts.
		this.dismiss();
	}
}
