/*
 * Pairs a RecyclerView with a NoScrollViewPager under a RelativeLayout root. Both are stored in
 * final fields set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.widgets.NoScrollViewPager;

// 列表和禁止滑动ViewPager绑定
public final class NoScrollPagerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Typed as NoScrollViewPager, so callers get that widget's own methods directly, without a
     * cast.
     */
    @NonNull
    public final NoScrollViewPager viewPager;

    public NoScrollPagerBinding(@NonNull RelativeLayout rootLayout,
            @NonNull RecyclerView recyclerView, @NonNull NoScrollViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
