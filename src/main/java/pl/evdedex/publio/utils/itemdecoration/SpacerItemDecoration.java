/*
 * Gives RecyclerView items evenly split gaps in single-column lists and in grids. The gaps depend
 * on the item's column, the span count and the orientation. getItemOffsets works out one offset
 * Rect per column and caches it in columnRect, rebuilding the cache when the span count or
 * orientation changes. Each cached Rect is added to outRect. After that, the first row gains a
 * leading gap when edges are included, or the last row loses its trailing gap when they are not.
 */
package pl.evdedex.publio.utils.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacerItemDecoration extends RecyclerView.ItemDecoration {
	private final boolean mIncludeEdges;
	private int mOrientation = RecyclerView.VERTICAL;
	/**
	 * Offsets cached by column index; a null slot means that column has not been computed yet.
	 */
	private Rect[] columnRect = new Rect[0];
	private final int mSpacing;

	public SpacerItemDecoration(@IntRange(from = 0) int spacing, boolean includeEdges) {
		mSpacing = spacing;
		mIncludeEdges = includeEdges;
	}

	public SpacerItemDecoration(@IntRange(from = 0) int spacing) {
		this(spacing, true);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		// Views that are not bound to an adapter position get NO_POSITION, which is negative, so
		// they get no offsets.
		int position = parent.getChildAdapterPosition(view);

		if (position >= 0) {
			RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
			int columnsCount = 1;
			int orientation = RecyclerView.VERTICAL;

			// GridLayoutManager extends LinearLayoutManager, so a grid passes both checks and
			// takes its span count and its orientation.
			if (layoutManager instanceof GridLayoutManager) {
				columnsCount = ((GridLayoutManager) layoutManager).getSpanCount();
			}

			if (layoutManager instanceof LinearLayoutManager) {
				orientation = ((LinearLayoutManager) layoutManager).getOrientation();
			}

			// Cached offsets are valid only for one span count and orientation, so a change to
			// either throws the whole cache away.
			if (columnsCount != columnRect.length || mOrientation != orientation) {
				columnRect = new Rect[columnsCount];
				mOrientation = orientation;
			}

			int column = position % columnsCount; // item column
			Rect rect = (columnRect.length > 0 && column <= columnRect.length) ? columnRect[column] : null;

			if (rect == null) {
				int left = 0;
				int top = 0;
				int right = 0;
				int bottom = 0;
				float spacing;
				float restSpace;


				// For spacing 12 over 3 columns with edges, columns 0 to 2 get leading/trailing
				// pairs (12,4), (8,8) and (4,12): outer edges are 12 and each inner gap is 4+8=12.
				// Without edges they get (0,8), (4,4) and (8,0).
				if (mIncludeEdges) {
					spacing = mSpacing * (1f - (float) column / (float) columnsCount);
					restSpace = mSpacing * (float) (column + 1) / (float) columnsCount;
				} else {
					spacing = mSpacing * ((float) column / (float) columnsCount);
					restSpace = mSpacing * (float) (columnsCount - 1 - column) / (float) columnsCount;
				}

				// Vertical lists split the gap across left and right and put the full spacing
				// below; horizontal ones split it across top and bottom and put it to the right.
				if (orientation == RecyclerView.VERTICAL) {
					right = (int) restSpace;
					bottom = mSpacing;
					left = (int) spacing;
				} else {
					right = mSpacing;
					bottom = (int) restSpace;
					top = (int) spacing;
				}

				columnRect[column] = rect = new Rect(left, top, right, bottom);
			}


			// The offsets are added rather than assigned, so whatever the superclass call set is
			// kept.
			outRect.top += rect.top;
			outRect.right += rect.right;
			outRect.bottom += rect.bottom;
			outRect.left += rect.left;



			if (mIncludeEdges) {
				if (position < columnsCount) { // top edge
					if (mOrientation == RecyclerView.VERTICAL) {
						outRect.top += mSpacing;
					} else {
						outRect.left += mSpacing;
					}
				}
			} else {
				// This matches the last row: with 7 items in 3 columns, (6/3)*3 = 6, so only
				// position 6 passes; with 6 items the bound is 3, so positions 3 to 5 pass.
				if (position + 1 > (((parent.getAdapter().getItemCount() - 1) / columnsCount) * columnsCount)) { // bottom edge
					if (mOrientation == RecyclerView.VERTICAL) {
						outRect.bottom -= mSpacing;
					} else {
						outRect.right -= mSpacing;
					}
				}
			}
		}
	}
}
