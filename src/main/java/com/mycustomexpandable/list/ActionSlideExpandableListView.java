package com.mycustomexpandable.list;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import com.altatro.musicplayer.R;

/**
 * A ListView whose rows hold a hidden action area (R.id.expandable). A tap on a row shows or hides
 * that row's area; the action buttons named in setItemActionListener report to one listener.
 */
public class ActionSlideExpandableListView extends ListView {

	public interface OnActionClickListener {
		void onClick(View itemView, View clickedView, int position);
	}

	private OnActionClickListener actionListener;
	private int[] buttonIds = new int[0];
	// The row whose action area is open, or -1; kept by position so recycled rows bind right.
	private int openPosition = -1;
	private final View.OnClickListener clicks = new RowClickListener();

	public ActionSlideExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Wraps the adapter so that every row it makes gets the tap and button listeners. */
	@Override
	public void setAdapter(ListAdapter adapter) {
		openPosition = -1;
		super.setAdapter(adapter == null ? null : new RowAdapter(adapter));
	}

	public void setItemActionListener(OnActionClickListener listener, int... buttonIds) {
		this.actionListener = listener;
		this.buttonIds = buttonIds;
	}

	/** Opens the row's area at position, or closes it when it is the open one. */
	private void toggle(int position) {
		openPosition = position == openPosition ? -1 : position;
		for (int i = 0; i < getChildCount(); i++) {
			showArea(getChildAt(i), getFirstVisiblePosition() + i);
		}
	}

	private void showArea(View row, int position) {
		View area = row.findViewById(R.id.expandable);
		if (area != null) {
			area.setVisibility(position == openPosition ? View.VISIBLE : View.GONE);
		}
	}

	private final class RowClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			int position = getPositionForView(view);
			View itemView = getChildAt(position - getFirstVisiblePosition());
			if (view == itemView) {
				toggle(position);
			} else if (actionListener != null) {
				actionListener.onClick(itemView, view, position);
			}
		}
	}

	/** Hands everything to the given adapter and wires each row it returns. */
	private final class RowAdapter implements WrapperListAdapter {
		private final ListAdapter adapter;

		RowAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = adapter.getView(position, convertView, parent);
			row.setOnClickListener(clicks);
			for (int id : buttonIds) {
				View button = row.findViewById(id);
				if (button != null) {
					button.setOnClickListener(clicks);
				}
			}
			showArea(row, position);
			return row;
		}

		@Override public ListAdapter getWrappedAdapter() { return adapter; }
		@Override public boolean areAllItemsEnabled() { return adapter.areAllItemsEnabled(); }
		@Override public boolean isEnabled(int position) { return adapter.isEnabled(position); }
		@Override public void registerDataSetObserver(DataSetObserver observer) { adapter.registerDataSetObserver(observer); }
		@Override public void unregisterDataSetObserver(DataSetObserver observer) { adapter.unregisterDataSetObserver(observer); }
		@Override public int getCount() { return adapter.getCount(); }
		@Override public Object getItem(int position) { return adapter.getItem(position); }
		@Override public long getItemId(int position) { return adapter.getItemId(position); }
		@Override public boolean hasStableIds() { return adapter.hasStableIds(); }
		@Override public int getItemViewType(int position) { return adapter.getItemViewType(position); }
		@Override public int getViewTypeCount() { return adapter.getViewTypeCount(); }
		@Override public boolean isEmpty() { return adapter.isEmpty(); }
	}
}
