/*
 * Pager adapter that cycles a small list of banner views. With more than one item, it reports
 * Integer.MAX_VALUE positions and maps each one to items[position % size]. As a result, one view
 * can back several live positions at once. An identity-keyed count per view tracks those
 * positions, so a view is added only when it has no parent and removed only when its last position
 * is destroyed.
 */
package selleria;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 推广位ViewPager的适配器
 */
public class BannerPagerAdapter extends PagerAdapter {
    public List<View> items = new ArrayList<>();
    // How many live positions each attached view currently backs.
    private final Map<View, Integer> liveCounts = new IdentityHashMap<>();

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // For example, with 3 items, position 7 maps to items[1].
        View active = items.get(position % items.size());
        // The same view can be instantiated for another position while it is still attached.
        // Adding it again would fail, because a view can have only one parent.
        if (active.getParent() == null) {
            container.addView(active);
        }
        Integer count = liveCounts.get(active);
        liveCounts.put(active, count == null ? 1 : count + 1);
        return active;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // A count above 1 means another live position still shows this view, so only the count is
        // lowered. For example, a count of 2 becomes 1 and the view stays attached.
        Integer count = liveCounts.get(object);
        if (count != null && count > 1) {
            liveCounts.put((View) object, count - 1);
            return;
        }
        liveCounts.remove(object);
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        int realCount = items.size();
        if (realCount > 1) {
            // Two or more items report an effectively endless count, so the pager can keep
            // scrolling forward. Zero or one item reports the real count, which turns cycling off.
            return Integer.MAX_VALUE;
        } else {
            return realCount;
        }
    }

}
