/*
 * Gives grid items horizontal offsets that keep the cells the same width and puts spacing above
 * every row after the first.
 */
package app.ui.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Used to space out the items in the grid
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration
{
    public int spanCount;
    public int spacing;

    public GridSpacingDecoration(int spacing, int spanCount)
    {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        int itemPosition = parent.getChildAdapterPosition(view);

        int column = itemPosition % spanCount;

        // With spacing 12 and 3 columns, the left and right offsets are 0 and 8, then 4 and 4,
        // then 8 and 0. Each cell loses 8 in total, and each gap between columns is 12.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (itemPosition >= spanCount)
            outRect.top = spacing;
    }
}
