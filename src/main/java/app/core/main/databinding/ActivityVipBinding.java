/*
 * Gives typed access to the views of the VIP page layout. inflate builds activity_vip and hands
 * its root to bind, whose constructor looks up each of the nine child views by id through require,
 * so a layout lacking any of them fails while binding instead of later at first use.
 */
package app.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zw.youpai.R;

/**
 * The member (VIP) page: cards and levels of the membership, the achievement entry and the task
 * list under a refresh layout, and the title bar over them.
 */
public final class ActivityVipBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ViewPager vpVipCard;
    @NonNull
    public final ViewPager vpVipLevel;
    @NonNull
    public final LinearLayout layoutGotoAchievement;
    @NonNull
    public final TextView tvGotoNow;
    @NonNull
    public final RecyclerView rvTaskList;
    @NonNull
    public final FrameLayout layoutTitleBar;
    @NonNull
    public final FrameLayout layoutBack;
    @NonNull
    public final TextView tvSubtitle;

    /**
     * Lookups run in field order and the first missing id throws, so a partly filled binding is
     * never returned.
     */
    private ActivityVipBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.refreshLayout = require(rootView, R.id.refresh_layout);
        this.vpVipCard = require(rootView, R.id.vp_vip_card);
        this.vpVipLevel = require(rootView, R.id.vp_vip_level);
        this.layoutGotoAchievement = require(rootView, R.id.layout_goto_achievement);
        this.tvGotoNow = require(rootView, R.id.tv_goto_now);
        this.rvTaskList = require(rootView, R.id.rv_task_list);
        this.layoutTitleBar = require(rootView, R.id.layout_title_bar);
        this.layoutBack = require(rootView, R.id.layout_back);
        this.tvSubtitle = require(rootView, R.id.tv_subtitle);
    }

    /**
     * The result type is inferred from the field being assigned, so a view of another class under
     * the same id fails with ClassCastException in the constructor.
     */
    private static <T extends View> T require(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root rather than the parent, which bind
        // needs; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipBinding bind(@NonNull View rootView) {
        // rootView must be the layout's FrameLayout root, otherwise the cast throws
        // ClassCastException.
        return new ActivityVipBinding((FrameLayout) rootView);
    }
}
