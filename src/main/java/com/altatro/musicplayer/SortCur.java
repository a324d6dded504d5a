package com.altatro.musicplayer;

import android.database.AbstractCursor;
import android.database.Cursor;

import unnamed.SortCurObserver;

/**
 * One cursor over several cursors of the same columns, each already ordered by one text column
 * (case ignored): their rows merged in that order, e.g. the internal and external songs by title.
 */
public class SortCur extends AbstractCursor {
	private final Cursor[] cursors;
	private final int sortColumn;
	// For each row: the cursor it comes from and its row there; null until the next move.
	private int[][] rows;
	private Cursor current;

	public SortCur(Cursor[] cursors, String sortColumn) {
		this.cursors = cursors;
		this.sortColumn = cursors[0].getColumnIndexOrThrow(sortColumn);
		for (Cursor c : cursors) {
			c.registerDataSetObserver(new SortCurObserver(this));
		}
	}

	/** A cursor below changed: back before the first row, and merge again on the next move. */
	public static void handleDataSetChange(SortCur c) {
		c.mPos = -1;
		c.rows = null;
	}

	// Merges the cursors' rows, taking the smallest head each time.
	private void merge() {
		rows = new int[getCount()][];
		int[] next = new int[cursors.length];
		for (int k = 0; k < rows.length; k++) {
			int best = -1;
			String bestKey = null;
			for (int i = 0; i < cursors.length; i++) {
				if (cursors[i].moveToPosition(next[i])) {
					String key = cursors[i].getString(sortColumn);
					if (best < 0 || key.compareToIgnoreCase(bestKey) < 0) {
						best = i;
						bestKey = key;
					}
				}
			}
			rows[k] = new int[] {best, next[best]++};
		}
	}

	@Override
	public boolean onMove(int oldPosition, int newPosition) {
		if (rows == null) {
			merge();
		}
		current = cursors[rows[newPosition][0]];
		return current.moveToPosition(rows[newPosition][1]);
	}

	@Override
	public int getCount() {
		int count = 0;
		for (Cursor c : cursors) {
			count += c.getCount();
		}
		return count;
	}

	@Override
	public String[] getColumnNames() {
		return cursors[0].getColumnNames();
	}

	@Override
	public String getString(int column) {
		return current.getString(column);
	}

	@Override
	public short getShort(int column) {
		return current.getShort(column);
	}

	@Override
	public int getInt(int column) {
		return current.getInt(column);
	}

	@Override
	public long getLong(int column) {
		return current.getLong(column);
	}

	@Override
	public float getFloat(int column) {
		return current.getFloat(column);
	}

	@Override
	public double getDouble(int column) {
		return current.getDouble(column);
	}

	@Override
	public boolean isNull(int column) {
		return current.isNull(column);
	}

	@Override
	public void close() {
		super.close();
		for (Cursor c : cursors) {
			c.close();
		}
	}
}
