package app.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between list items: {@code acrossSpace} between the columns of a grid and
 * {@code alongSpace} between neighbours in the scroll direction. No gap is added before the first
 * or after the last item. {@code itemCount}, when given, is the number of items to space (else the
 * adapter's count).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int acrossSpace;

    public final int alongSpace;

    public final int itemCount;

    public SpaceItemDecoration(int acrossSpace, int alongSpace) {
        this(acrossSpace, alongSpace, -1);
    }

    public SpaceItemDecoration(int acrossSpace, int alongSpace, int itemCount) {
        this.acrossSpace = acrossSpace;
        this.alongSpace = alongSpace;
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int total = itemCount >= 0 ? itemCount
                : (parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount());
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            int spanCount = grid.getSpanCount();
            int column = position % spanCount;
            int row = position / spanCount;
            // Each cell gives up an equal share, so all columns stay the same width.
            int start = column * acrossSpace / spanCount;
            int end = acrossSpace - (column + 1) * acrossSpace / spanCount;
            int before = row > 0 ? alongSpace : 0;
            if (grid.getOrientation() == RecyclerView.VERTICAL) {
                outRect.set(start, before, end, 0);
            } else {
                outRect.set(before, start, 0, end);
            }
        } else {
            boolean horizontal = layoutManager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL;
            int after = position < total - 1 ? alongSpace : 0;
            if (horizontal) {
                outRect.set(0, 0, after, 0);
            } else {
                outRect.set(0, 0, 0, after);
            }
        }
    }
}
