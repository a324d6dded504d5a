package com.altatro.musicplayer.fusion;

import android.view.View;
import android.widget.PopupWindow;

public class PopupWindow_alternate {
	public View anchor;

	public PopupWindow_alternate(View anchor) {
		this.anchor = anchor;
	}

	protected void onCreate() {
	}

	public void setContentView(View root) {
		throw new UnsupportedOperationException("not written yet");
	}

	public void dismiss() {
		throw new UnsupportedOperationException("not written yet");
	}

	public void showLikeQuickAction(int xOffset, int yOffset) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static PopupWindow popupOf(PopupWindow_alternate p) {
		throw new UnsupportedOperationException("not written yet");
	}

}
