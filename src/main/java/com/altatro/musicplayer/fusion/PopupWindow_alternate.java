package com.altatro.musicplayer.fusion;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import unnamed.PopupDismissTouchListener;

/**
 * A PopupWindow tied to an anchor view. Subclasses build their content in onCreate, which the
 * constructor calls, so the anchor is already set there.
 */
public class PopupWindow_alternate {
	public View anchor;
	private final PopupWindow popup;

	public PopupWindow_alternate(View anchor) {
		this.anchor = anchor;
		popup = new PopupWindow(anchor.getContext());
		popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Outside touches are delivered as ACTION_OUTSIDE to the interceptor, which dismisses.
		popup.setTouchable(true);
		popup.setOutsideTouchable(true);
		popup.setTouchInterceptor(new PopupDismissTouchListener(this));
		onCreate();
	}

	protected void onCreate() {
	}

	public void setContentView(View root) {
		popup.setContentView(root);
	}

	public void dismiss() {
		popup.dismiss();
	}

	/**
	 * Shows the popup over the anchor, offset from the anchor's top left corner on screen.
	 */
	public void showLikeQuickAction(int xOffset, int yOffset) {
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		popup.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + xOffset, location[1] + yOffset);
	}

	public static PopupWindow popupOf(PopupWindow_alternate p) {
		return p.popup;
	}

}
