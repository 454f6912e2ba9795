/*
 * Binds game ad items. Each row shows the game's icon, loaded through Glide, and its title, with a
 * null title shown as empty text. A click on the whole row goes to a ListAdGameClickListener built
 * from this adapter and the bound item. inflateBinding checks the icon view, then the title view,
 * and throws naming the first one missing.
 */
package adapter.home.game;

import app.util.StringUtils;
import app.data.model2.GameListItem;
import app.ui.binding.AvatarItemBinding2;
import app.binding.adapter.BindingAdapter;
import app.binding.adapter.ViewBindingHolder;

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

import kotlin.jvm.internal.Intrinsics;

public final class GameAdAdapter extends BindingAdapter {
    public Integer iconSize;

    public GameAdAdapter(List list) {
        super(list);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = StringUtils.inflate(inflater, "inflater", parent, "parent",
                R.layout.item_game_ad_4games, parent, false);
        // Updated before each lookup so the thrown message names the view that could not be found.
        int missingId = R.id.iv_game_icon;
        RoundedImageView avatarImage = (RoundedImageView) view.findViewById(R.id.iv_game_icon);
        if (avatarImage != null) {
            missingId = R.id.tv_game_title;
            TextView nameText = (TextView) view.findViewById(R.id.tv_game_title);
            if (nameText != null) {
                AvatarItemBinding2 inflate = new AvatarItemBinding2((ConstraintLayout) view, avatarImage, nameText);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
                return inflate;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        ViewBindingHolder bindingHolder = (ViewBindingHolder) holder;
        GameListItem game = (GameListItem) item;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        Intrinsics.checkNotNullParameter(game, "item");
        AvatarItemBinding2 binding = (AvatarItemBinding2) bindingHolder.binding;
        // A new listener is attached on every bind, so a recycled row clicks through to the game
        // it currently shows rather than an earlier one.
        binding.rootView.setOnClickListener(new ListAdGameClickListener(this, game));
        // Glide's into() replaces any earlier request on this view, so a slow load for a previous
        // item cannot overwrite this icon.
        Glide.with(binding.avatarImage).load(game.getGame_icon()).into(binding.avatarImage);
        TextView textView = binding.nameText;
        String game_title = game.getGame_title();
        if (game_title == null) {
            game_title = "";
        }
        textView.setText(game_title);
    }
}
