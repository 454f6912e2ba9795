/*
 * Renders each DailyTaskData as a task-panel row. inflateBinding looks up the row's child views by
 * id and wraps them in a ScrollableListBinding, and convert fills that binding on every bind.
 * convert sets the title and shows the extra icon for repeatable tasks. It shows each reward label
 * only when its amount is nonzero, fills a nested horizontal RecyclerView of games through a
 * TaskGameAdapter, and styles the action button by status. Data and getContext() come from the
 * TaskListAdapter superclass, through the list passed to the constructor.
 */
package app.task.adapter;

import app.ui.binding.ScrollableListBinding;
import app.data.model2.DailyTaskData;
import app.binding.adapter.ViewBindingHolder;
import app.binding.adapter.BindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.Collection;
import java.util.List;

/**
 * 任务面板 recyclerview 的 adapter
 */
public final class DailyTaskAdapter extends TaskListAdapter {
    public DailyTaskAdapter(List list) {
        super(list);
    }

    @Override
    public void convert(BaseViewHolder baseHolder, Object o) {
        ViewBindingHolder holder = (ViewBindingHolder) baseHolder;
        DailyTaskData item = (DailyTaskData) o;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The cast relies on inflateBinding below, which either returns a ScrollableListBinding or
        // throws, never anything else.
        ScrollableListBinding binding = (ScrollableListBinding) holder.binding;
        binding.fourthText.setText(item.getTaskTitle());
        // Only a task_limit above 1 shows iconImage (0 is View.VISIBLE, 8 is View.GONE). A limit
        // of 1 or less hides it. Both branches set visibility, so a recycled row never keeps the
        // previous item's state.
        if (item.getTask_limit() > 1) {
            ImageView ivTaskMore = binding.iconImage;
            Intrinsics.checkNotNullExpressionValue(ivTaskMore, "ivTaskMore");
            Intrinsics.checkNotNullParameter(ivTaskMore, "<this>");
            ivTaskMore.setVisibility(0);
        } else {
            ImageView ivTaskMore2 = binding.iconImage;
            Intrinsics.checkNotNullExpressionValue(ivTaskMore2, "ivTaskMore");
            Intrinsics.checkNotNullParameter(ivTaskMore2, "<this>");
            ivTaskMore2.setVisibility(8);
        }
        TextView tvGrowth = binding.secondText;
        // hasGames starts true and becomes false only when the item's game list is null or empty.
        boolean hasGames = true;
        // Each reward label is shown only for a nonzero amount, but its text is set either way.
        // For example, reward_growth 5 shows "成长值*5", while 0 hides the label. A negative amount
        // also counts as nonzero and is shown.
        tvGrowth.setVisibility((item.getReward_growth() != 0) ? 0 : 8);
        tvGrowth.setText("成长值*" + item.getReward_growth());
        TextView tvPoint = binding.thirdText;
        tvPoint.setVisibility((item.getReward_integral() != 0) ? 0 : 8);
        tvPoint.setText("积分*" + item.getReward_integral());
        TextView tvActiveness = binding.firstText;
        tvActiveness.setVisibility((item.getReward_active() != 0) ? 0 : 8);
        tvActiveness.setText("活跃度*" + item.getReward_active());
        Collection list = item.getList();
        if (list == null || list.isEmpty()) {
            hasGames = false;
        }
        if (hasGames) {
            View layoutTaskGameAd = binding.tagLayout;
            Intrinsics.checkNotNullExpressionValue(layoutTaskGameAd, "layoutTaskGameAd");
            Intrinsics.checkNotNullParameter(layoutTaskGameAd, "<this>");
            layoutTaskGameAd.setVisibility(0);
            RecyclerView recyclerViewTaskAd = binding.listRecyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerViewTaskAd, "recyclerViewTaskAd");
            Context context = getContext();
            Intrinsics.checkNotNullParameter(recyclerViewTaskAd, "<this>");
            Intrinsics.checkNotNullParameter(context, "ctx");
            // A new horizontal LinearLayoutManager (orientation 0, not reversed) is installed on
            // every bind, before the adapter check below.
            recyclerViewTaskAd.setLayoutManager(new LinearLayoutManager(context, 0, false));
            // A recycled row may already hold a TaskGameAdapter. In that case its list is replaced
            // through setList, so the nested adapter is reused. Only a row without one, or with
            // some other adapter type, gets a new TaskGameAdapter.
            RecyclerView.Adapter<?> adapter = binding.listRecyclerView.getAdapter();
            if (adapter != null && (adapter instanceof TaskGameAdapter)) {
                ((TaskGameAdapter) adapter).setList(item.getList());
            } else {
                binding.listRecyclerView.setAdapter(new TaskGameAdapter(item.getList()));
            }
        } else {
            // With no games the whole tagLayout is hidden, and the nested RecyclerView keeps
            // whatever adapter it already had.
            View layoutTaskGameAd2 = binding.tagLayout;
            Intrinsics.checkNotNullExpressionValue(layoutTaskGameAd2, "layoutTaskGameAd");
            Intrinsics.checkNotNullParameter(layoutTaskGameAd2, "<this>");
            layoutTaskGameAd2.setVisibility(8);
        }
        // status picks the button state through early returns. A status of 1 falls through to the
        // "领取" style at the end. A status of 2 shows "已完成" with the second disabled drawable. Any
        // other value, including 0 or a negative one, shows "去完成" in the red text color.
        int status = item.getStatus();
        if (status != 1) {
            if (status != 2) {
                binding.titleText.setText("去完成");
                binding.titleText.setTextColor(ContextCompat.getColor(getContext(), com.zw.youpai.R.color.common_text_color_red));
                binding.titleText.setBackgroundResource(com.zw.youpai.R.drawable.shape_common_btn_disable);
                return;
            }
            binding.titleText.setText("已完成");
            binding.titleText.setTextColor(Color.parseColor("#dadbe0"));
            binding.titleText.setBackgroundResource(com.zw.youpai.R.drawable.shape_common_btn_disable2);
            return;
        }
        binding.titleText.setText("领取");
        // -1 is the ARGB int 0xFFFFFFFF, so the text is opaque white on the enable drawable.
        binding.titleText.setTextColor(-1);
        binding.titleText.setBackgroundResource(com.zw.youpai.R.drawable.shape_common_btn_enable);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false, so the parent only supplies layout params and the RecyclerView
        // attaches the row itself.
        View view = inflater.inflate(R.layout.item_daily_task, parent, false);
        // Bind the required child views; a missing one is reported by its resource name.
        int id = R.id.btn_finish_task;
        TextView btnFinishTask = (TextView) view.findViewById(R.id.btn_finish_task);
        if (btnFinishTask != null) {
            id = R.id.btn_more_games;
            ImageView btnMoreGames = (ImageView) view.findViewById(R.id.btn_more_games);
            if (btnMoreGames != null) {
                id = R.id.iv_task_more;
                ImageView ivTaskMore = (ImageView) view.findViewById(R.id.iv_task_more);
                if (ivTaskMore != null) {
                    id = R.id.layout_task_game_ad;
                    LinearLayout layoutTaskGameAd = (LinearLayout) view.findViewById(R.id.layout_task_game_ad);
                    if (layoutTaskGameAd != null) {
                        id = R.id.recycler_view_task_ad;
                        RecyclerView recyclerViewTaskAd = (RecyclerView) view.findViewById(R.id.recycler_view_task_ad);
                        if (recyclerViewTaskAd != null) {
                            id = R.id.scrollview_task_award;
                            HorizontalScrollView scrollviewTaskAward = (HorizontalScrollView) view.findViewById(R.id.scrollview_task_award);
                            if (scrollviewTaskAward != null) {
                                id = R.id.tv_activeness;
                                TextView tvActiveness = (TextView) view.findViewById(R.id.tv_activeness);
                                if (tvActiveness != null) {
                                    id = R.id.tv_growth;
                                    TextView tvGrowth = (TextView) view.findViewById(R.id.tv_growth);
                                    if (tvGrowth != null) {
                                        id = R.id.tv_point;
                                        TextView tvPoint = (TextView) view.findViewById(R.id.tv_point);
                                        if (tvPoint != null) {
                                            id = R.id.tv_task_title;
                                            TextView tvTaskTitle = (TextView) view.findViewById(R.id.tv_task_title);
                                            if (tvTaskTitle != null) {
                                                // The layout's root must be a ConstraintLayout for
                                                // this cast. The views are passed positionally, so
                                                // this argument order must match the constructor's
                                                // parameter order.
                                                ScrollableListBinding inflate = new ScrollableListBinding((ConstraintLayout) view, btnFinishTask, btnMoreGames, ivTaskMore,
                                                        layoutTaskGameAd, recyclerViewTaskAd, scrollviewTaskAward, tvActiveness, tvGrowth, tvPoint, tvTaskTitle);
                                                // This check cannot fail, because inflate was just
                                                // constructed. It only keeps the non-null contract
                                                // of the returned value.
                                                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
                                                return inflate;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null, so the method never returns a
        // partial binding.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
