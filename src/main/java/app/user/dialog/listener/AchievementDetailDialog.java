/*
 * Shows a dialog that pages through the items of one achievement, read as JSON from the fragment
 * arguments, in a ViewPager2 backed by a lazily built adapter. onViewInitialized links each item
 * to the status of the item before it and fills the adapter with the achievement's total and name.
 * It also wires the previous, next and close controls and jumps to the page chosen by
 * data.firstVisibleItemPos(). PageChangeListener then calls updateNavigationButtons on each page
 * change to hide an arrow with no page behind it. When showAchievementItem is called, the dialog
 * posts an event, dismisses itself and opens AchievementGotDialog for that item.
 */
package app.user.dialog.listener;

import app.data.model2.AchievementData;
import app.data.model2.AchievementItemData;
import app.invite.vip.AchievementDetailAdapter;
import app.share.model.AchievementGotEvent;
import app.task.serial.AppContext;
import app.ui.binding.PagerBinding;
import app.ui.view.list.ListItemView;
import ui.base.dialog.BaseDialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.youzhuan.base.base.BasePresenter;
import com.android.youzhuan.v2.dialog.user.AchievementGotDialog;
import com.android.youzhuan.v2.presenter.user.AchievementDetailPresenter;
import com.google.gson.Gson;
import com.zw.youpai.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;

public final class AchievementDetailDialog extends BaseDialogFragment implements ListItemView {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Built on first access. It registers the tv_achievement_get button for child clicks so that
     * AchievementItemClickListener receives taps on it, and passes this dialog along for presenter
     * access and dismissal.
     */
    public final Lazy<AchievementDetailAdapter> adapter = AppContext.lazy(() -> {
        AchievementDetailAdapter detailAdapter = new AchievementDetailAdapter(null, 0, null, 6);
        detailAdapter.addChildClickViewIds(R.id.tv_achievement_get);
        detailAdapter.setOnItemChildClickListener(new AchievementItemClickListener(detailAdapter, this));
        return detailAdapter;
    });

    public final AchievementDetailAdapter getAdapter() {
        return (AchievementDetailAdapter)this.adapter.getValue();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        // Before each lookup, id records the view being looked up, so when any lookup returns null
        // the exception names the first missing view. For example, a layout without iv_close
        // reports iv_close and stops before layout_content is checked.
        View view = inflater.inflate(R.layout.dialog_achievement_detail, null, false);
        int id = R.id.btn_left;
        ImageView btnLeft = (ImageView) view.findViewById(R.id.btn_left);
        if (btnLeft != null) {
            id = R.id.btn_right;
            ImageView btnRight = (ImageView) view.findViewById(R.id.btn_right);
            if (btnRight != null) {
                id = R.id.iv_close;
                ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
                if (ivClose != null) {
                    id = R.id.layout_content;
                    ConstraintLayout layoutContent = (ConstraintLayout) view.findViewById(R.id.layout_content);
                    if (layoutContent != null) {
                        id = R.id.viewpager_achievement;
                        ViewPager2 pager = (ViewPager2) view.findViewById(R.id.viewpager_achievement);
                        if (pager != null) {
                            return new PagerBinding((LinearLayout) view, btnLeft, btnRight, ivClose, layoutContent, pager);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter is created with this dialog as its view.
        return new AchievementDetailPresenter(this);
    }

    @Override
    public void onViewInitialized() {
        ((PagerBinding) getBinding()).pageIndicator35.setOnClickListener(new DismissClickListener(this));
        // If the arguments are missing or lack achievement_data, the JSON string is null and
        // Gson.fromJson returns null. In that case all the setup below is skipped and the pager
        // stays empty.
        Gson gson = new Gson();
        Bundle arguments = getArguments();
        AchievementData data = gson.fromJson(arguments == null ? null
                : arguments.getString("achievement_data"), AchievementData.class);
        if (data != null) {
            // each item keeps the status of the item before it
            Iterator<AchievementItemData> iterator = data.getList().iterator();
            // index counts items as the iterator walks the list. The first item has no predecessor
            // and keeps whatever preAchievementStatus it was parsed with; for example, statuses
            // [1,0,0] give the second item 1 and the third item 0.
            int index = 0;
            while (iterator.hasNext()) {
                AchievementItemData item = iterator.next();
                if (index >= 1) {
                    List<AchievementItemData> list = data.getList();
                    item.setPreAchievementStatus(list.get(index - 1).getStatus());
                }
                index++;
            }
            ((PagerBinding) getBinding()).pageIndicator2.setOnClickListener(new PrevClickListener(this));
            ((PagerBinding) getBinding()).pageIndicator3.setOnClickListener(new NextPageClickListener(this));
            ((PagerBinding) getBinding()).pageContainer.setAdapter(getAdapter());
            // The total and the name are placed on adapter fields before setList, so they are
            // already set when rows are bound. The item list is copied into a mutable list before
            // it is handed over.
            AchievementDetailAdapter detailAdapter = getAdapter();
            List list = kotlin.collections.CollectionsKt.toMutableList(data.getList());
            int total = data.getTotal();
            String name = data.getName();
            detailAdapter.finishedCount = total;
            detailAdapter.title = name;
            detailAdapter.setList(list);
            ((PagerBinding) getBinding()).pageContainer.registerOnPageChangeCallback(new PageChangeListener(data, this));
            // ViewPager2 keeps its pages in an inner RecyclerView as its first child. Over-scroll
            // mode 2 is View.OVER_SCROLL_NEVER, which turns off the edge effect; nothing changes
            // if the child is not a RecyclerView.
            View childAt = ((PagerBinding) getBinding()).pageContainer.getChildAt(0);
            if (childAt instanceof RecyclerView) {
                ((RecyclerView) childAt).setOverScrollMode(2);
            }
            ((PagerBinding) getBinding()).pageContainer.setCurrentItem(data.firstVisibleItemPos(), false);
        }
    }

    /**
     * Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden arrow keeps its space in
     * the layout. The left flag drives pageIndicator2, which PrevClickListener serves, and the
     * right flag drives pageIndicator3, which NextPageClickListener serves.
     */
    public final void updateNavigationButtons(boolean showLeft, boolean showRight) {
        ((PagerBinding) getBinding()).pageIndicator2.setVisibility(showLeft ? 0 : 4);
        ((PagerBinding) getBinding()).pageIndicator3.setVisibility(!showRight ? 4 : 0);
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        // A tap outside the dialog closes it.
        return true;
    }

    @Override
    public void showAchievementItem(AchievementItemData data, String name) {
        // The event is posted on the default EventBus before the dismiss. The follow-up dialog
        // receives the item as JSON under achievement_item and the name under achievement_name,
        // and is shown through the parent fragment manager.
        org.greenrobot.eventbus.EventBus.getDefault().post(new AchievementGotEvent());
        this.dismiss();
        AchievementGotDialog dialog = new AchievementGotDialog();
        Bundle bundle = new Bundle();
        bundle.putString("achievement_item", new Gson().toJson(data));
        bundle.putString("achievement_name", name);
        dialog.setArguments(bundle);
        FragmentManager parentFragmentManager = this.getParentFragmentManager();
        dialog.show(parentFragmentManager, "AchievementGotDialog");
    }
}
