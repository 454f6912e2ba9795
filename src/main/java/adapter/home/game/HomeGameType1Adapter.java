/*
 * Binds the games of a type 1 home template, one GameListItem per row of item_home_game_type1,
 * through an AvatarItemBinding2 of root, icon and title. inflateBinding creates the binding and
 * convert fills it. A row's click first reports an ad click, then opens the game's detail screen.
 * analyticsType is shared by all rows and is read only when a row is clicked.
 */
package adapter.home.game;

import app.util.StringUtils;
import app.cyratra.utils.UmengUtil;
import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import app.data.model2.GameListItem;
import app.ui.binding.AvatarItemBinding2;
import app.binding.adapter.BindingAdapter;
import app.binding.adapter.ViewBindingHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.android.youzhuan.base.widget.RoundedImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;
import java.util.List;

/**
 * The games of a type 1 home template, in a horizontal row: icon and title each; a tap opens the
 * game.
 */
public final class HomeGameType1Adapter extends BindingAdapter {
    /** The template id the clicks are reported under; null reports none. */
    public Integer analyticsType;

    public HomeGameType1Adapter(List list) {
        super(list);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = StringUtils.inflate(inflater, "inflater", parent, "parent",
                R.layout.item_home_game_type1, parent, false);
        // The exception below names this id while the icon lookup fails, and the title's id after
        // that.
        int missingId = R.id.iv_game_icon;
        RoundedImageView avatarImage = (RoundedImageView) view.findViewById(R.id.iv_game_icon);
        if (avatarImage != null) {
            missingId = R.id.tv_game_title;
            android.widget.TextView nameText = (android.widget.TextView) view.findViewById(R.id.tv_game_title);
            if (nameText != null) {
                return new AvatarItemBinding2((ConstraintLayout) view, avatarImage, nameText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        GameListItem game = (GameListItem) item;
        AvatarItemBinding2 binding = (AvatarItemBinding2) ((ViewBindingHolder) holder).binding;
        // The lambda captures the game of this bind and this adapter, not the analytics type, so a
        // type set after binding still applies to later clicks.
        binding.rootView.setOnClickListener(v -> {
            // The game id is sent as text under the HOME entry point. A null analyticsType is sent
            // as null, not as the string "null"; for example, 3 becomes "3". The report comes
            // before the detail screen opens.
            UmengUtil.INSTANCE.adClick(String.valueOf(game.getGame_id()), UmengUtil.EntryPoint.HOME,
                    analyticsType == null ? null : String.valueOf(analyticsType), null);
            // The adapter's context starts the detail screen for the same id.
            GameDetailsV3Activity.Launcher.start(getContext(), String.valueOf(game.getGame_id()));
        });
        Glide.with(binding.avatarImage).load(game.getGame_icon()).into(binding.avatarImage);
        String title = game.getGame_title();
        // Null titles are shown empty so recycled rows lose the old text.
        binding.nameText.setText(title == null ? "" : title);
    }
}
