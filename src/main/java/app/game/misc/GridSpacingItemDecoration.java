/*
 * Gives grid items half the spacing on each side. An item narrower than the whole row gets
 * left/right padding. An item that fills a row, or any item under a layout manager that is not a
 * GridLayoutManager, gets top/bottom padding instead.
 */
package app.game.misc;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public int spanCount;

    public GridSpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    /**
     * Only the third argument is kept as the span count; the second is not stored.
     */
    public GridSpacingItemDecoration(int spacing, int spanCount, int spanCount1) {
        this.spacing = spacing;
        this.spanCount = spanCount1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        //调整间隔
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            //获取当前项占用的列数
            int sizeLookup = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanSize(position);
            int remainder = sizeLookup % spanCount;

            //是不是独占一行
            boolean isLine = sizeLookup == spanCount;
            //除以2是为了平分间隔值
            if (!isLine) {
                outRect.right = outRect.left = spacing / 2;
                return;
            }
        }
        outRect.bottom = outRect.top = spacing / 2;
    }
}
