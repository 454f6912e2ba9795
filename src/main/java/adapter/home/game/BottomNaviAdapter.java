/*
 * Binds the rows of a bottom navigation bar. Each row gets a title looked up by adapter position
 * in a fixed five-entry list, a red-dot overlay, and an icon picked by whether the row is
 * selected. Two pieces of shared state are read on every bind: selectedPosition and
 * redPointPositions. setRedPointVisible edits the red-dot set and rebinds all rows only when the
 * set really changed. Assigning selectedPosition directly triggers no rebind here, so rows show
 * the new selection only on their next bind.
 */
package adapter.home.game;

import app.util.StringUtils;
import app.data.model2.HomeNavigationData;
import app.ui.binding.ImageOverlayBinding;
import app.binding.adapter.BindingAdapter;
import app.binding.adapter.ViewBindingHolder;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BottomNaviAdapter extends BindingAdapter {
    /**
     * Adapter position of the selected tab, compared against each row's position; it starts at 0,
     * so the first tab is selected until changed.
     */
    public int selectedPosition;

    public final List<String> tabTitles = CollectionsKt.listOf(new String[]{"首页", "任务", "游戏", "邀请", "我的"});
    /**
     * Positions that should show a red dot; add and remove return whether the set changed, which
     * setRedPointVisible relies on.
     */
    public Set<Integer> redPointPositions = new LinkedHashSet<>();

    public BottomNaviAdapter(List list) {
        super(list);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = StringUtils.inflate(inflater, "inflater", parent, "parent",
                R.layout.item_home_bottom_navi, parent, false);
        // Tracks which ID is being looked up, so the exception below names the first required view
        // that is absent.
        int missingId = R.id.iv_home_navi_icon;
        ImageView image = (ImageView) view.findViewById(R.id.iv_home_navi_icon);
        if (image != null) {
            missingId = R.id.tv_home_navi_desc;
            TextView text = (TextView) view.findViewById(R.id.tv_home_navi_desc);
            if (text != null) {
                missingId = R.id.view_navi_red_point;
                View overlay = view.findViewById(R.id.view_navi_red_point);
                if (overlay != null) {
                    ImageOverlayBinding inflate = new ImageOverlayBinding((ConstraintLayout) view, image, text, overlay);
                    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
                    return inflate;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        ViewBindingHolder bindingHolder = (ViewBindingHolder) holder;
        HomeNavigationData data = (HomeNavigationData) item;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        Intrinsics.checkNotNullParameter(data, "item");
        ImageOverlayBinding binding = (ImageOverlayBinding) bindingHolder.binding;
        int adapterPosition = bindingHolder.getAdapterPosition();
        boolean selected = this.selectedPosition == adapterPosition;
        boolean contains = this.redPointPositions.contains(Integer.valueOf(bindingHolder.getAdapterPosition()));
        View view = binding.overlay;
        int visibility = 8;
        // The dot shows only for a marked, unselected tab. For example, if position 2 is in the
        // set and selectedPosition is 2, the dot stays GONE (8).
        if (contains && !selected) {
            visibility = 0;
        }
        view.setVisibility(visibility);
        // Positions past the fifth title give null, which becomes empty text. For example,
        // position 5 shows "".
        String title = CollectionsKt.getOrNull(this.tabTitles, bindingHolder.getAdapterPosition());
        binding.text.setText(title == null ? "" : title);
        binding.text.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.common_text_color_red : R.color.common_text_color_dark));
        RequestBuilder<Drawable> builder;
        // Remote icons take priority. For the current state the remote element is used when
        // non-null, otherwise the matching local element. If neither gives a value, icon stays
        // null.
        if (data.getIconsRemote() != null) {
            RequestManager manager = Glide.with(binding.image);
            // Remote icon URL first, local resource as fallback; first = normal, second = selected
            Object icon = null;
            String url;
            if (!selected) {
                Pair iconsRemote = data.getIconsRemote();
                if (iconsRemote == null) {
                    url = null;
                } else {
                    url = (String) iconsRemote.getFirst();
                }
                if (url != null) {
                    icon = url;
                } else {
                    Pair iconsLocal = data.getIconsLocal();
                    if (iconsLocal != null) {
                        icon = (Integer) iconsLocal.getFirst();
                    }
                }
            } else {
                Pair iconsRemote = data.getIconsRemote();
                if (iconsRemote == null) {
                    url = null;
                } else {
                    url = (String) iconsRemote.getSecond();
                }
                if (url != null) {
                    icon = url;
                } else {
                    Pair iconsLocal = data.getIconsLocal();
                    if (iconsLocal != null) {
                        icon = (Integer) iconsLocal.getSecond();
                    }
                }
            }
            builder = manager.load(icon);
        } else {
            // With no icons at all, any pending Glide request for this view is cleared and the
            // image emptied, so a recycled row does not keep or receive another tab's icon.
            if (data.getIconsLocal() == null) {
                Glide.with(binding.image).clear(binding.image);
                binding.image.setImageResource(0);
                return;
            }
            RequestManager manager = Glide.with(binding.image);
            Pair iconsLocal = data.getIconsLocal();
            // Local elements are numbers unboxed to int drawable resource IDs: second when
            // selected, first otherwise.
            builder = manager.load(Integer.valueOf(((Number) (selected ? iconsLocal.getSecond() : iconsLocal.getFirst()))
                    .intValue()));
        }
        Intrinsics.checkNotNullExpressionValue(builder.into(binding.image), "{\n                    Gl\u2026viIcon)\n                }");
    }

    public final void setRedPointVisible(int position, boolean visible) {
        // Rebinding is skipped when nothing changed. For example, adding a position already in the
        // set returns false and returns early.
        if (!(visible ? this.redPointPositions.add(Integer.valueOf(position)) : this.redPointPositions.remove(Integer.valueOf(position)))) {
            return;
        }
        notifyDataSetChanged();
    }
}
