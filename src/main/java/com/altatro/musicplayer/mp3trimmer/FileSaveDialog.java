package com.altatro.musicplayer.mp3trimmer;

import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.widget.EditText;

public class FileSaveDialog extends Dialog {
	public FileSaveDialog(Context context) {
		super(context);
	}

	public static Message getResponse(FileSaveDialog d) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static EditText getFilenameView(FileSaveDialog d) {
		throw new UnsupportedOperationException("not written yet");
	}

}
