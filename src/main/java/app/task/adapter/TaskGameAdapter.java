/*
 * Shows one clickable game tile per GameListItem in the horizontal game strip of a daily task row.
 * inflateBinding builds an AvatarItemBinding3 from the item_task_game layout, and convert fills it
 * with the game title and icon. convert also wires the tile's click to a TaskGameClickListener
 * that captures this adapter and the item. DailyTaskAdapter either creates this adapter or
 * refreshes its data through setList.
 */
package app.task.adapter;

import app.data.model2.GameListItem;
import app.binding.adapter.ViewBindingHolder;
import app.binding.adapter.BindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.RoundedImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.List;

/**
 * 任务游戏列表适配器。
 */
public final class TaskGameAdapter extends BindingAdapter {
    public TaskGameAdapter(List list) {
        super(list);
    }

    @Override
    public void convert(BaseViewHolder baseHolder, Object o) {
        ViewBindingHolder holder = (ViewBindingHolder) baseHolder;
        GameListItem item = (GameListItem) o;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        app.ui.binding.AvatarItemBinding3 binding = (app.ui.binding.AvatarItemBinding3) holder.binding;
        // A new listener is attached on every bind, so a recycled tile opens the game it currently
        // shows rather than the one it showed before.
        binding.rootView.setOnClickListener(new TaskGameClickListener(this, item));
        TextView textView = binding.name;
        String game_title = item.getGame_title();
        // A null title becomes an empty string, so the recycled TextView is cleared instead of
        // keeping an earlier game's name.
        if (game_title == null) {
            game_title = "";
        }
        textView.setText(game_title);
        Glide.with(binding.avatar).load(item.getGame_icon()).into(binding.avatar);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false, so the RecyclerView attaches the inflated tile itself.
        View view = inflater.inflate(R.layout.item_task_game, parent, false);
        // Bind the required child views; a missing one is reported by its resource name.
        int id = R.id.iv_game_icon;
        RoundedImageView ivGameIcon = (RoundedImageView) view.findViewById(R.id.iv_game_icon);
        if (ivGameIcon != null) {
            id = R.id.tv_game_name;
            TextView tvGameName = (TextView) view.findViewById(R.id.tv_game_name);
            if (tvGameName != null) {
                app.ui.binding.AvatarItemBinding3 inflate = new app.ui.binding.AvatarItemBinding3((ConstraintLayout) view, ivGameIcon, tvGameName);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
                return inflate;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
