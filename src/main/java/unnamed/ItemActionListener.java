/*
 * Handles the action buttons of an expanded row in the trimmed-tones list, chosen by the clicked
 * view's id. Rename opens a custom dialog wired to RenameClickListener and DismissClickListener.
 * Delete opens a confirmation wired to TonesDeleteListener and DismissDialogListener. Options
 * starts AudioOptions for that file. Each helper receives this listener so it can reach the
 * activity, along with the shared path list and the row position.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.altatro.musicplayer.R;
import com.altatro.musicplayer.mp3trimmer.AudioOptions;
import com.altatro.musicplayer.mp3trimmer.TrimmedTones;
import com.mycustomexpandable.list.ActionSlideExpandableListView;

import java.io.File;
import java.util.ArrayList;

public final class ItemActionListener implements ActionSlideExpandableListView.OnActionClickListener {

    final TrimmedTones tones;
    /**
     * Row positions index this list, so it must be the same list the adapter displays.
     */
    private final ArrayList paths;

    public ItemActionListener(TrimmedTones tones, ArrayList paths) {
        this.tones = tones;
        this.paths = paths;
    }

    public final void onClick(View itemView, View clickedView, int position) {
        // A click on any other view id matches no branch and does nothing.
        if(clickedView.getId() == R.id.rename) {
            Dialog dialog = new Dialog(this.tones);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.name_customeize_dialog);
            Button cancelButton = (Button)dialog.findViewById(R.id.dialogButtonCANCEL);
            Button okButton = (Button)dialog.findViewById(R.id.dialogButtonOK);
            EditText nameField = (EditText)dialog.findViewById(R.id.name_edit_field);
            cancelButton.setOnClickListener(new DismissClickListener(this, dialog));
            okButton.setOnClickListener(new RenameClickListener(this, nameField, this.paths, position, dialog));
            dialog.show();
        } else if(clickedView.getId() == R.id.delete) {
            // The confirmation is built fresh on each click, and the row position is captured in
            // the listeners when it is built.
            AlertDialog alertDialog = (new AlertDialog.Builder(this.tones)).create();
            alertDialog.setTitle(this.tones.getString(R.string.delete));
            alertDialog.setMessage(this.tones.getString(R.string.delete) + " ?");
            // The positive button deletes the file. The negative button only closes the dialog.
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, this.tones.getString(17039379), new TonesDeleteListener(this, this.paths, position));
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.tones.getString(17039369), new DismissDialogListener(this, alertDialog));
            alertDialog.show();
        } else if(clickedView.getId() == R.id.options) {
            Bundle extras = new Bundle();
            // The path becomes a file Uri string under the "Uri" key, which ViewUriClickListener
            // reads back on the options screen.
            extras.putString("Uri", Uri.fromFile(new File(this.paths.get(position).toString())).toString());
            Intent intent = (new Intent(this.tones, AudioOptions.class)).putExtras(extras);
            this.tones.startActivity(intent);
        }

    }
}
