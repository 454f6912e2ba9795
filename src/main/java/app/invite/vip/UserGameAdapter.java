/*
 * Binds a list of MyGameItemData into game rows. inflateBinding builds an
 * ItemUsercenterGamesBinding from the item_usercenter_games layout once per holder. convert then
 * fills that binding for each item with the name, the received-money text, a red-dot indicator and
 * an icon loaded by Glide.
 */
package app.invite.vip;

import app.binding.adapter.BindingAdapter;
import app.binding.adapter.ViewBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.data.model2.MyGameItemData;
import app.ui.binding.ItemUsercenterGamesBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.RoundedImageView;
import com.bumptech.glide.Glide;
import com.zw.youpai.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class UserGameAdapter extends BindingAdapter<MyGameItemData, ItemUsercenterGamesBinding> {
    public UserGameAdapter(List<MyGameItemData> data) {
        super(data);
    }

    @Override
    public void convert(BaseViewHolder baseHolder, Object data) {
        ViewBindingHolder holder = (ViewBindingHolder) baseHolder;
        MyGameItemData item = (MyGameItemData) data;
        ViewBinding viewBinding = holder.binding;
        ItemUsercenterGamesBinding binding = (ItemUsercenterGamesBinding) viewBinding;
        // Null titles or amounts are shown as empty text rather than passed to setText.
        binding.gameName.setText(item.getGame_title()==null?"":item.getGame_title());
        binding.gotMoney.setText(item.getAlready_receive()==null?"":item.getAlready_receive());
        // Both branches set the visibility so a recycled row never keeps the dot from its previous
        // item. The dot shows only for a reward_count above zero: 3 shows it and 0 hides it.
        if(item.getReward_count() > 0){
            binding.viewRedPoint.setVisibility(View.VISIBLE);
        }else{
            binding.viewRedPoint.setVisibility(View.GONE);
        }
        // Glide.with(view) ties the request to that view's lifecycle, and into() replaces any load
        // still pending for the same recycled ImageView.
        Glide.with(binding.gameIcon).load(item.getGame_icon()).into(binding.gameIcon);
    }

    @Override
    public ItemUsercenterGamesBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_usercenter_games, parent, false);
        // id of the view reported if a required view is missing
        int missingId = R.id.iv_game_icon;
        RoundedImageView gameIcon = (RoundedImageView) view.findViewById(R.id.iv_game_icon);
        if (gameIcon != null) {
            // missingId moves to the next id just before each lookup, so a null from findViewById
            // leaves it naming exactly that view. For example, a missing tv_got_money leaves
            // missingId at R.id.tv_got_money for the exception text.
            missingId = R.id.tv_game_name;
            TextView gameName = (TextView) view.findViewById(R.id.tv_game_name);
            if (gameName != null) {
                missingId = R.id.tv_got_money;
                TextView gotMoney = (TextView) view.findViewById(R.id.tv_got_money);
                if (gotMoney != null) {
                    missingId = R.id.view_holder;
                    View viewHolder = view.findViewById(R.id.view_holder);
                    if (viewHolder != null) {
                        missingId = R.id.view_red_point;
                        View viewRedPoint = view.findViewById(R.id.view_red_point);
                        if (viewRedPoint != null) {
                            // This line is reached only when all five views exist. The root is
                            // cast to ConstraintLayout, so a layout with another root type fails
                            // here with ClassCastException.
                            return new ItemUsercenterGamesBinding((ConstraintLayout) view, gameIcon, gameName, gotMoney, viewHolder, viewRedPoint);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
