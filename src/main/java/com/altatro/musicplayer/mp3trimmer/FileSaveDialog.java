package com.altatro.musicplayer.mp3trimmer;

import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.widget.EditText;

import com.altatro.musicplayer.R;

import unnamed.CancelClickListener;
import unnamed.SaveClickListener;

/**
 * Asks for the name of the new file. Save sends the response Message (name in obj, kind in arg1)
 * to its target; cancel sends nothing.
 */
public class FileSaveDialog extends Dialog {
	private final Message response;
	private final EditText filename;

	public FileSaveDialog(Context context, Message response, String name) {
		super(context);
		setTitle(R.string.editor_save_as);
		setContentView(R.layout.file_save_dialog);
		this.response = response;
		filename = (EditText) findViewById(R.id.filename);
		filename.setText(name);
		findViewById(R.id.save).setOnClickListener(new SaveClickListener(this));
		findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(this));
	}

	public static Message getResponse(FileSaveDialog d) {
		return d.response;
	}

	public static EditText getFilenameView(FileSaveDialog d) {
		return d.filename;
	}
}
