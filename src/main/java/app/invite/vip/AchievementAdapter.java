/*
 * Binds each AchievementData row to the item_achievement layout and picks the icon and progress
 * overlay from the row's first visible item. inflateBinding builds one ProgressOverlayBinding per
 * view holder. convert then casts that binding back out of the ViewBindingHolder on every bind, so
 * the two must agree on the binding type. The useFirstItem flag, fixed at construction, overrides
 * the status-based choices.
 */
package app.invite.vip;

import app.ui.binding.ProgressOverlayBinding;
import app.data.model2.AchievementData;
import app.data.model2.AchievementItemData;
import app.binding.adapter.BindingAdapter;
import app.binding.adapter.ViewBindingHolder;
import app.cyratra.utils.GreyscaleTransformation;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.List;

public final class AchievementAdapter extends BindingAdapter {

    /**
     *  When set, the first visible item's icon is shown in greyscale and the progress stays hidden.
     */
    public final boolean useFirstItem;

    public AchievementAdapter(List<AchievementData> dt, boolean useFirstItem) {
        // The raw cast lets the typed list reach the untyped BindingAdapter constructor; convert
        // casts each row back to AchievementData.
        super((List) dt);
        this.useFirstItem = useFirstItem;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ViewBindingHolder holder = (ViewBindingHolder) helper;
        AchievementData data = (AchievementData) item;
        int progress = 0;
        ProgressOverlayBinding binding = (ProgressOverlayBinding) holder.binding;
        // Every later branch reads its status, level or icon from this one item.
        AchievementItemData firstItem = data.firstVisibleItem();
        // The icon is chosen in order. With useFirstItem set, the first item's icon is shown in
        // greyscale. Otherwise status 0 shows the icon of lastGetItem, or loads null when there is
        // none, and any other status shows the first item's icon in colour.
        RequestBuilder<Drawable> requestBuilder = useFirstItem ?
                Glide.with(binding.imageTwo)
                    .load(firstItem.getIcon_url())
                    .transform(new GreyscaleTransformation())
                :
                firstItem.getStatus() == 0 ?
                        Glide.with(binding.imageTwo).load(data.lastGetItem() == null ? null : data.lastGetItem().getIcon_url())
                        :
                        Glide.with(binding.imageTwo).load(firstItem.getIcon_url());
        requestBuilder.into(binding.imageTwo);
        // The overlay group is hidden (8 is View.GONE) unless useFirstItem is off and the status
        // is 0, so progress only appears alongside the lastGetItem fallback icon.
        if (useFirstItem || firstItem.getStatus() != 0) {
            Group groupProgress = binding.overlayGroup;
            groupProgress.setVisibility(8);
        } else {
            Group groupProgress = binding.overlayGroup;
            groupProgress.setVisibility(0);
            progress = data.getProgress();
            TextView textView = binding.messageText;
            Integer level = firstItem.getLevel();
            // A null level falls back to 1, so the label then reads "Lv 1".
            textView.setText("Lv " + (level != null ? level.intValue() : 1));
            // The bar value is clamped to 0..100 and the two dividers are toggled by band: 0 or
            // less hides both, 100 or more shows both, and anything between shows only dividerOne.
            // For example, 45 sets the bar to 45 with only dividerOne visible, and 130 sets it to
            // 100 with both visible.
            if (progress <= 0) {
                binding.dividerOne.setVisibility(8);
                binding.dividerTwo.setVisibility(8);
                binding.loadingBar.setProgress(0);
            } else if (progress >= 100) {
                binding.dividerOne.setVisibility(0);
                binding.dividerTwo.setVisibility(0);
                binding.loadingBar.setProgress(100);
            } else {
                binding.dividerOne.setVisibility(0);
                binding.dividerTwo.setVisibility(8);
                binding.loadingBar.setProgress(progress);
            }
        }
        // This check ignores useFirstItem. Status 1 shows imageOne and imageThree (0 is
        // View.VISIBLE), and every other status hides both, which also clears them on views
        // recycled from a status-1 row.
        if (firstItem.getStatus() == 1) {
            ImageView getImage = binding.imageOne;
            getImage.setVisibility(0);
            ImageView achievementIconBg = binding.imageThree;
            achievementIconBg.setVisibility(0);
        } else {
            ImageView achievementIconBg = binding.imageThree;
            achievementIconBg.setVisibility(8);
            ImageView getImage = binding.imageOne;
            getImage.setVisibility(8);

        }
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The view is inflated without attaching to the parent, since the RecyclerView attaches
        // item views itself.
        View view = layoutInflater.inflate(R.layout.item_achievement, viewGroup, false);
        // id of the first required child view that is missing
        int missingId = R.id.group_progress;
        // Each lookup first stores its id in missingId, so when a find returns null the nested
        // chain falls through with missingId naming that exact view. For example, if
        // iv_achievement_icon is absent, the exception names iv_achievement_icon.
        Group groupProgress = (Group) view.findViewById(R.id.group_progress);
        if (groupProgress != null) {
            missingId = R.id.iv_achievement_get;
            ImageView achievementGet = (ImageView) view.findViewById(R.id.iv_achievement_get);
            if (achievementGet != null) {
                missingId = R.id.iv_achievement_icon;
                ImageView achievementIcon = (ImageView) view.findViewById(R.id.iv_achievement_icon);
                if (achievementIcon != null) {
                    missingId = R.id.iv_achievement_icon_bg;
                    ImageView achievementIconBg = (ImageView) view.findViewById(R.id.iv_achievement_icon_bg);
                    if (achievementIconBg != null) {
                        missingId = R.id.layout_progress;
                        FrameLayout layoutProgress = (FrameLayout) view.findViewById(R.id.layout_progress);
                        if (layoutProgress != null) {
                            missingId = R.id.progress_achievement;
                            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_achievement);
                            if (progressBar != null) {
                                missingId = R.id.progress_left;
                                View progressLeft = view.findViewById(R.id.progress_left);
                                if (progressLeft != null) {
                                    missingId = R.id.progress_right;
                                    View progressRight = view.findViewById(R.id.progress_right);
                                    if (progressRight != null) {
                                        missingId = R.id.tv_achievement_level_next;
                                        TextView levelNext = (TextView) view.findViewById(R.id.tv_achievement_level_next);
                                        if (levelNext != null) {
                                            // The root view is cast to ConstraintLayout, so the
                                            // layout's top element must be one or this throws
                                            // ClassCastException.
                                            ProgressOverlayBinding binding = new ProgressOverlayBinding(
                                                    (ConstraintLayout) view, groupProgress, achievementGet,
                                                    achievementIcon, achievementIconBg, layoutProgress, progressBar,
                                                    progressLeft, progressRight, levelNext);
                                            return binding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup failed, and the resource name of missingId turns
        // the failure into a readable NullPointerException at inflation time.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
