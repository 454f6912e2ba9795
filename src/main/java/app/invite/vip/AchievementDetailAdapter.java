/*
 * Binds AchievementItemData rows to the item_achievement_detail layout. Every row shows the same
 * adapter-wide title, plus its own reward, condition, icon and an action button styled by status.
 * The finishedCount and title fields are read on every bind, so changing them affects each row on
 * its next bind. inflateBinding creates an AchievementDetailBinding per view holder, which convert
 * casts back from the ViewBindingHolder.
 */
package app.invite.vip;

import app.ui.binding.AchievementDetailBinding;
import app.data.model2.AchievementItemData;
import app.binding.adapter.BindingAdapter;
import app.binding.adapter.ViewBindingHolder;
import app.cyratra.utils.GreyscaleTransformation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.List;

public final class AchievementDetailAdapter extends BindingAdapter {

    /**
     * Numerator of the progress text, shown only on rows whose status is neither 1 nor 2; the
     * denominator comes from each item's limit.
     */
    public int finishedCount;

    /**
     * The same name is shown on every row, and a null title is shown as an empty string.
     */
    public String title;

    public AchievementDetailAdapter(List dt, int finishedCount, String title, int i) {
        super(dt);
        // When bit 2 of i is set, the passed finishedCount is ignored and 0 is stored. For
        // example, i = 2 or 3 gives 0, while i = 0 or 1 keeps the argument.
        finishedCount = (i & 2) != 0 ? 0 : finishedCount;
        this.finishedCount = finishedCount;
        this.title = title;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ViewBindingHolder holder = (ViewBindingHolder) helper;
        AchievementItemData data = (AchievementItemData) item;
        AchievementDetailBinding binding = (AchievementDetailBinding) holder.binding;
        TextView nameText = binding.tvAchievementName;
        String name = this.title;
        nameText.setText(name != null ? name : "");
        TextView rewardText = binding.tvAchievementReward;
        String reward_content = data.getReward_content();
        rewardText.setText(reward_content != null ? reward_content : "");
        TextView conditionText = binding.tvAchievementCondition;
        String condition_content = data.getCondition_content();
        conditionText.setText(condition_content != null ? condition_content : "");
        // tvProgress is hidden at the start of each bind because views are recycled, and only the
        // unlocked, unfinished branch below makes it visible again.
        binding.tvProgress.setVisibility(8);
        int status = data.getStatus();
        // Statuses 1 and 2 both use the light background and a full-colour icon loaded after the
        // branch, and differ only in the button's text colour, background and label. Any other
        // status takes the greyscale path and returns early.
        if (status != 1) {
            if (status != 2) {
                // Resource id 0 clears the background image left behind by a recycled status-1 or
                // status-2 row.
                binding.ivAchievementBg.setImageResource(0);
                Glide.with(binding.ivAchievementIcon).load(data.getIcon_url()).transform(new GreyscaleTransformation()).into(binding.ivAchievementIcon);
                Integer preAchievementStatus = data.getPreAchievementStatus();
                // A null or non-zero preAchievementStatus shows the progress line with the enabled
                // button style. Only an explicit 0 gives the disabled style with no progress line.
                if (preAchievementStatus == null || preAchievementStatus.intValue() != 0) {
                    // With finishedCount 3 and a limit of 5, the text ends in "(3/5)".
                    binding.tvProgress.setText(new StringBuilder().append("已完成: (").append(this.finishedCount).append('/').append(data.getLimit()).append(')').toString());
                    binding.tvProgress.setVisibility(0);
                    // -1 is the ARGB int 0xFFFFFFFF, which is white text.
                    binding.tvAchievementGet.setTextColor(-1);
                    binding.tvAchievementGet.setBackgroundResource(R.drawable.shape_common_btn_enable_big);
                    binding.tvAchievementGet.setText("去完成");
                } else {
                    binding.tvAchievementGet.setTextColor(-1);
                    binding.tvAchievementGet.setBackgroundResource(R.drawable.shape_common_btn_disable_big2);
                    binding.tvAchievementGet.setText("暂未获得");
                }
                // Returning here stops the full-colour Glide load at the end from replacing the
                // greyscale icon just requested.
                return;
            } else {
                binding.ivAchievementBg.setImageResource(R.mipmap.img_achievement_light);
                // Unlike status 1, the text colour comes from a colour resource resolved against
                // the adapter's context rather than plain white.
                binding.tvAchievementGet.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color_light));
                binding.tvAchievementGet.setBackgroundResource(R.drawable.shape_common_btn_disable_big);
                binding.tvAchievementGet.setText("已获得");
            }
        } else {
            binding.ivAchievementBg.setImageResource(R.mipmap.img_achievement_light);
            binding.tvAchievementGet.setTextColor(-1);
            binding.tvAchievementGet.setBackgroundResource(R.drawable.shape_common_btn_enable_big);
            binding.tvAchievementGet.setText("待领取");
        }
        // This is reached only for status 1 or 2, so those rows get the icon without the greyscale
        // transform.
        Glide.with(binding.ivAchievementIcon).load(data.getIcon_url()).into(binding.ivAchievementIcon);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_achievement_detail, viewGroup, false);
        // id of the first required child view that is missing
        int missingId = R.id.iv_achievement_bg;
        // Each id is stored in missingId before its lookup, so the first null result leaves that
        // id for the error message.
        ImageView achievementBg = (ImageView) view.findViewById(R.id.iv_achievement_bg);
        if (achievementBg != null) {
            missingId = R.id.iv_achievement_icon;
            ImageView achievementIcon = (ImageView) view.findViewById(R.id.iv_achievement_icon);
            if (achievementIcon != null) {
                missingId = R.id.tv_achievement_condition;
                TextView achievementCondition = (TextView) view.findViewById(R.id.tv_achievement_condition);
                if (achievementCondition != null) {
                    missingId = R.id.tv_achievement_get;
                    TextView achievementGet = (TextView) view.findViewById(R.id.tv_achievement_get);
                    if (achievementGet != null) {
                        missingId = R.id.tv_achievement_name;
                        TextView achievementName = (TextView) view.findViewById(R.id.tv_achievement_name);
                        if (achievementName != null) {
                            missingId = R.id.tv_achievement_reward;
                            TextView achievementReward = (TextView) view.findViewById(R.id.tv_achievement_reward);
                            if (achievementReward != null) {
                                missingId = R.id.tv_progress;
                                TextView progressText = (TextView) view.findViewById(R.id.tv_progress);
                                if (progressText != null) {
                                    // The root view is cast to ConstraintLayout, so the layout's
                                    // top element must be one.
                                    AchievementDetailBinding binding = new AchievementDetailBinding(
                                            (ConstraintLayout) view, achievementBg, achievementIcon,
                                            achievementCondition, achievementGet, achievementName,
                                            achievementReward, progressText);
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only if a required child view was not found, and the exception names
        // that view's resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
