/*
 * Shifts each grid item sideways so the columns spread over the full RecyclerView width with equal
 * gaps and the outer edges stay flush. With a single column, or a layout manager that is not a
 * GridLayoutManager, no offsets are set.
 */
package app.game.misc;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridEqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public GridEqualSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = 1;// 有多少列
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        if (spanCount <= 1) {
            return;
        }
        // Example: width 1000, spacing 20, 3 spans. x = 940, picWidth 313, spacing_x 470,
        // realSpacing 157, so the three columns get left offsets of 0, 157 and 314. Setting right
        // to minus left moves an item without shrinking it.
        int totLeft = spacing * spanCount;
        int x = parent.getWidth() - totLeft;
        int picWidth = x / spanCount;
        // 每个item的宽度
        int spacing_x = x / (spanCount - 1);
        int realSpacing = spacing_x - picWidth;
        outRect.left = realSpacing * (position % spanCount); // item left
        outRect.right = -outRect.left;
    }
}
