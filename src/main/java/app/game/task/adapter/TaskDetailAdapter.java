/*
 * Lists the steps of a task, with restricted steps first. setNewData sorts the list with
 * AllowedTypeComparator and counts the steps whose allowed_member_type is not 0 into
 * restrictedCount. Only then does it give the list to the base adapter, and convert uses that
 * count to number the unrestricted rows from 1. Rows with member type 1 or 2 show a new-user or
 * old-user label, and all others show a sequence number. Each row's styling depends on the step's
 * is_receivable flag: dark, dark with a pending label, or dimmed. inflateBinding builds
 * EllipsizeItemBinding from item_game_detail and throws a NullPointerException naming the first
 * required view it cannot find.
 */
package app.game.task.adapter;

import app.data.model2.StepProgress;
import app.data.model2.TaskStep;
import app.ui.binding.EllipsizeItemBinding;
import app.binding.adapter.BindingAdapter;
import app.binding.adapter.ViewBindingHolder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.widgets.EllipsizeLayout;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.Collections;
import java.util.List;

public final class TaskDetailAdapter extends BindingAdapter {
    /**
     * Number of steps at the front of the list that are limited to a member type; setNewData sets
     * it before any row of the new list is bound.
     */
    public int restrictedCount;
    /**
     * When false, the divider above the row at adapter position 0 is hidden; rows at every other
     * position show it.
     */
    public boolean firstTopLineVisible = true;

    @Override
    public void setNewData(List data) {
        // Sorting needs at least two steps. The list passed in is sorted in place, and because
        // Collections.sort is stable, steps within each group keep their given order.
        if (data != null && data.size() > 1) {
            AllowedTypeComparator comparator = new AllowedTypeComparator<>();
            Collections.sort(data, comparator);
        }
        // Restricted steps are sorted first; the numbering of the other steps starts after them.
        int newCount = 0;
        if (data != null) {
            newCount = 0;
            for (Object step : data) {
                // Any nonzero type counts, which matches the comparator's test.
                if (((TaskStep) step).getAllowed_member_type() != 0) {
                    newCount++;
                }
            }
        }
        // The count is stored before super.setNewData, so rows bound from the new list already see
        // it; a null list stores 0.
        restrictedCount = newCount;
        super.setNewData(data);
    }

    @Override
    public void convert(BaseViewHolder baseHolder, Object data) {
        ViewBindingHolder holder = (ViewBindingHolder) baseHolder;
        TaskStep item = (TaskStep) data;
        EllipsizeItemBinding binding = (EllipsizeItemBinding) holder.binding;

        // Checks the absolute adapter position, so only the first data row can lose its divider.
        if (!this.firstTopLineVisible && holder.getAbsoluteAdapterPosition() == 0) {
            binding.dividerView.setVisibility(View.GONE);
        } else {
            binding.dividerView.setVisibility(View.VISIBLE);
        }
        binding.timeText.setText(item.getRequirement_title() == null ? "" : item.getRequirement_title());
        binding.dateText.setText(item.getReward_value() == null ? "" : item.getReward_value());
        // Types 1 and 2 hide the number tag and show a label instead: red text for new users only,
        // purple text for old users only.
        if (item.getAllowed_member_type() == 1) {
            binding.tagText.setVisibility(View.INVISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.statusText.setVisibility(View.VISIBLE);
            binding.statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color_red));
            binding.statusText.setText("仅限新用户");
        } else if (item.getAllowed_member_type() == 2) {
            binding.tagText.setVisibility(View.INVISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.statusText.setVisibility(View.VISIBLE);
            binding.statusText.setTextColor(Color.parseColor("#9552FE"));
            binding.statusText.setText("仅限老用户");
        } else {
            // For an unrestricted step, the label is hidden and the tag shows a number. With
            // restrictedCount 2, the row at position 2 shows 1 and the row at position 3 shows 2.
            binding.titleText.setVisibility(View.GONE);
            binding.statusText.setVisibility(View.GONE);
            binding.tagText.setVisibility(View.VISIBLE);
            // The tag text shrinks from size 10 to 8 when the step's num is over 99; the number
            // shown comes from the row position, not from num.
            if (item.getNum() > 99) {
                binding.tagText.setTextSize(8);
            } else {
                binding.tagText.setTextSize(10);
            }
            binding.tagText.setText(String.valueOf((holder.getAbsoluteAdapterPosition() - this.restrictedCount) + 1));
        }
        StepProgress stepProgress = item.getProgress();
        // A missing progress object is handled the same way as a missing flag.
        Integer is_receivable = stepProgress == null ? null : stepProgress.is_receivable();
        // Flag 0 gives dark colors at full opacity, then falls through to the line below that
        // hides the pending label.
        if (is_receivable != null && is_receivable.intValue() == 0) {
            int color = ContextCompat.getColor(getContext(), R.color.common_text_color_dark);
            binding.iconImage.setAlpha(1.0f);
            binding.tagText.setBackgroundResource(R.drawable.game_detail_numbg);
            binding.tagText.setTextColor(color);
            binding.dateText.setTextColor(color);
            binding.timeText.setTextColor(color);
        } else if (is_receivable == null || is_receivable.intValue() != 1) {
            int color2 = ContextCompat.getColor(getContext(), R.color.common_text_color_light);
            binding.iconImage.setAlpha(0.6f);
            binding.tagText.setBackgroundResource(R.drawable.game_detail_numbg_light);
            binding.tagText.setTextColor(color2);
            binding.dateText.setTextColor(color2);
            binding.timeText.setTextColor(color2);
            binding.countText.setVisibility(View.GONE);
            return;
        } else {
            // Flag 1 gives dark colors and shows the pending-claim label, then returns.
            int color3 = ContextCompat.getColor(getContext(), R.color.common_text_color_dark);
            binding.iconImage.setAlpha(1.0f);
            binding.tagText.setBackgroundResource(R.drawable.game_detail_numbg);
            binding.dateText.setTextColor(color3);
            binding.tagText.setTextColor(color3);
            binding.timeText.setTextColor(color3);
            binding.countText.setVisibility(View.VISIBLE);
            binding.countText.setText("待领取");
            return;
        }
        // Reached only from the flag 0 branch, because the other two branches return.
        binding.countText.setVisibility(View.GONE);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_game_detail, parent, false);
        // Each lookup first records its ID here, so the exception names the first view that came
        // back null; the root view is cast to ConstraintLayout.
        int missingId = R.id.iv_finished;
        ImageView ivFinished = (ImageView) view.findViewById(R.id.iv_finished);
        if (ivFinished != null) {
            missingId = R.id.iv_new_user;
            TextView ivNewUser = (TextView) view.findViewById(R.id.iv_new_user);
            if (ivNewUser != null) {
                missingId = R.id.iv_step_gold;
                ImageView ivStepGold = (ImageView) view.findViewById(R.id.iv_step_gold);
                if (ivStepGold != null) {
                    missingId = R.id.layout_award;
                    LinearLayout layoutAward = (LinearLayout) view.findViewById(R.id.layout_award);
                    if (layoutAward != null) {
                        missingId = R.id.layout_task_title;
                        EllipsizeLayout layoutTaskTitle = (EllipsizeLayout) view.findViewById(R.id.layout_task_title);
                        if (layoutTaskTitle != null) {
                            missingId = R.id.tv_allMoney;
                            TextView tvAllMoney = (TextView) view.findViewById(R.id.tv_allMoney);
                            if (tvAllMoney != null) {
                                missingId = R.id.tv_allow_user;
                                TextView tvAllowUser = (TextView) view.findViewById(R.id.tv_allow_user);
                                if (tvAllowUser != null) {
                                    missingId = R.id.tv_number;
                                    TextView tvNumber = (TextView) view.findViewById(R.id.tv_number);
                                    if (tvNumber != null) {
                                        missingId = R.id.tv_task_status;
                                        TextView tvTaskStatus = (TextView) view.findViewById(R.id.tv_task_status);
                                        if (tvTaskStatus != null) {
                                            missingId = R.id.tv_title;
                                            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                                            if (tvTitle != null) {
                                                missingId = R.id.view_top_line;
                                                View viewTopLine = view.findViewById(R.id.view_top_line);
                                                if (viewTopLine != null) {
                                                    return new EllipsizeItemBinding((ConstraintLayout) view, ivFinished,
                                                            ivNewUser, ivStepGold, layoutAward, layoutTaskTitle,
                                                            tvAllMoney, tvAllowUser, tvNumber, tvTaskStatus, tvTitle,
                                                            viewTopLine);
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
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes null to the base class and then calls setNewData, so the initial list is sorted and
     * counted the same way as any later list.
     */
    public TaskDetailAdapter(List list) {
        super(null);
        setNewData(list);
    }
}
