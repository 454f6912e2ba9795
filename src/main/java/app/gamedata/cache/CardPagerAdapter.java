/*
 * Feeds a ViewPager from two parallel public lists: one of prebuilt page views and one of their
 * titles. The page count comes from views alone. Returning POSITION_NONE makes the pager rebuild
 * every page after notifyDataSetChanged, so callers can replace the lists' contents and then
 * notify the adapter.
 */
package app.gamedata.cache;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter {
    public List<View> views = new ArrayList<>();

    public List<String> titles = new ArrayList<>();

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes titles by the page position, so titles must be at least as long as views or this
        // throws IndexOutOfBoundsException.
        return titles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Adds the stored view itself rather than a copy. A view that still has a parent would
        // make addView throw IllegalStateException.
        View v = views.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
