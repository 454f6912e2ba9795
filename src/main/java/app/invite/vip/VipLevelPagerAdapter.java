/*
 * Supplies ViewPager pages for a list of VIP levels. instantiateItem inflates one
 * layout_pager_vip_level page per position, shows the level name and stores the badge icon as a
 * tag. It then adds the page to the container and returns the page view itself as the key that
 * isViewFromObject and destroyItem rely on.
 */
package app.invite.vip;

import app.data.model2.UserVipLevelData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.zw.youpai.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class VipLevelPagerAdapter extends PagerAdapter {

    /**
     * Holds the caller's list reference as given. getCount and instantiateItem read it directly,
     * so any position must stay within its current size.
     */
    public final List<UserVipLevelData> items;

    public final List<UserVipLevelData> allItems = new ArrayList<>();

    public VipLevelPagerAdapter(List<UserVipLevelData> data) {
        super();
        items = data;
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        // The page is inflated without a parent because it is attached explicitly by
        // container.addView below.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_pager_vip_level, null, false);
        // id of the view reported if a required view is missing
        int missingId = R.id.iv_icon_user_level_pic;
        ImageView ivIconUserLevelPic = (ImageView) view.findViewById(R.id.iv_icon_user_level_pic);
        if (ivIconUserLevelPic != null) {
            missingId = R.id.tv_level_desc;
            TextView tvLevelDesc = (TextView) view.findViewById(R.id.tv_level_desc);
            if (tvLevelDesc != null) {
                LinearLayout root = (LinearLayout) view;
                UserVipLevelData userLevel = items.get(position);
                tvLevelDesc.setText(userLevel.getName() == null ? "" : userLevel.getName());
                // The badge icon value is kept under the vipLevelImage tag key on the image view
                // instead of being loaded here.
                ivIconUserLevelPic.setTag(R.id.vipLevelImage,userLevel.getBadge_icon());
                container.addView(root);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        // The object is the root view returned by instantiateItem, so removing it detaches exactly
        // that page.
        container.removeView(((View) object));

    }

    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        // Keys are the page views themselves, so plain equality matches a view to its key.
        return view.equals(object);
    }
}
