/*
 * Binds wallet game offers (RewardAd) into list rows that use ItemWalletgameListV2Binding.
 * inflateBinding builds a row binding by finding its six required children, and convert reads that
 * binding back from the ViewBindingHolder to fill it for each item. convert sets the title and
 * picks a status tag from the play state and then the full flag. It also shows one of three corner
 * badges or hides it, loads the icon with Glide, and prints the reward amount.
 */
package app.wallet.adapter;

import app.binding.adapter.BindingAdapter;
import app.binding.adapter.ViewBindingHolder;
import app.common.InflateUtils;
import app.data.model.RewardAd;
import app.ui.binding.ItemWalletgameListV2Binding;
import app.utils.GlideRoundTransform;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.List;

/**
 * Keeps no state of its own; the item list goes straight to the base adapter.
 */
public final class WalletGameAdapter extends BindingAdapter<RewardAd, ItemWalletgameListV2Binding> {
    public WalletGameAdapter(List<RewardAd> data) {
        super(data);
    }

    @Override
    public ItemWalletgameListV2Binding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        // The inflated root must be a LinearLayout because it is cast to one when the binding is
        // built; any other root type fails there with ClassCastException, not with the
        // missing-view error.
        View view = InflateUtils.inflate(inflater, "inflater", parent, "parent",
                R.layout.item_walletgame_listv2, parent, false);
        // Look up every required child; on the first missing one, report its resource name
        int missingId = R.id.iv_game_icon;
        ImageView ivGameIcon = (ImageView) view.findViewById(R.id.iv_game_icon);
        if (ivGameIcon != null) {
            // Each ID is stored before its lookup, so a null result leaves missingId on that view:
            // a layout without tv_gameTag passes the iv_game_icon and ll_title checks and reports
            // tv_gameTag.
            missingId = R.id.ll_title;
            LinearLayout llTitle = (LinearLayout) view.findViewById(R.id.ll_title);
            if (llTitle != null) {
                missingId = R.id.tv_gameTag;
                TextView tvGameTag = (TextView) view.findViewById(R.id.tv_gameTag);
                if (tvGameTag != null) {
                    missingId = R.id.tv_gameTitle;
                    TextView tvGameTitle = (TextView) view.findViewById(R.id.tv_gameTitle);
                    if (tvGameTitle != null) {
                        missingId = R.id.tv_jb;
                        TextView tvJb = (TextView) view.findViewById(R.id.tv_jb);
                        if (tvJb != null) {
                            missingId = R.id.tv_money;
                            TextView tvMoney = (TextView) view.findViewById(R.id.tv_money);
                            if (tvMoney != null) {
                                // Reached only when all six children were found; the root view
                                // itself becomes the binding's root.
                                ItemWalletgameListV2Binding itemWalletgameListV2BindingInflate = new ItemWalletgameListV2Binding(
                                        (LinearLayout) view, ivGameIcon, llTitle, tvGameTag, tvGameTitle, tvJb, tvMoney);
                                return itemWalletgameListV2BindingInflate;
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here; getResourceName gives the package-qualified
        // name that goes into the NullPointerException message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void convert(BaseViewHolder holder, Object itemObject) {
        // Both casts throw ClassCastException if the item is not a RewardAd or the holder is not a
        // ViewBindingHolder.
        RewardAd item = (RewardAd) itemObject;
        ItemWalletgameListV2Binding itemWalletgameListV2Binding = (ItemWalletgameListV2Binding) ((ViewBindingHolder) holder).binding;
        TextView textView = itemWalletgameListV2Binding.tvGameTitle;
        String title = item.getTitle();
        if (title == null) {
            title = "";
        }
        textView.setText(title);
        // Play state wins: getPlayState() == 1 shows the 进行中 (in progress) tag, white on red,
        // whatever getIsFull() returns. Otherwise getIsFull() == 1 gives the green 可参与 (can join)
        // tag, and any other value gives the red 已满员 (full) tag.
        if (item.getPlayState() == 1) {
            itemWalletgameListV2Binding.tvGameTag.setText("进行中");
            itemWalletgameListV2Binding.tvGameTag.setTextColor(ContextCompat.getColor(getContext(), R.color.gameTextWhite));
            itemWalletgameListV2Binding.tvGameTag.setBackgroundResource(R.drawable.item_gametag_redbg);
        } else if (item.getIsFull() == 1) {
            itemWalletgameListV2Binding.tvGameTag.setText("可参与");
            itemWalletgameListV2Binding.tvGameTag.setTextColor(ContextCompat.getColor(getContext(), R.color.gameTextGreen));
            itemWalletgameListV2Binding.tvGameTag.setBackgroundResource(R.drawable.item_gametag_bg);
        } else {
            itemWalletgameListV2Binding.tvGameTag.setText("已满员");
            itemWalletgameListV2Binding.tvGameTag.setTextColor(ContextCompat.getColor(getContext(), R.color.gameTextRed));
            itemWalletgameListV2Binding.tvGameTag.setBackgroundResource(R.drawable.item_tag_bg_yzt);
        }
        // Corner 0 hides the badge with GONE (8) and clears its background and text; 1, 2 and 3
        // make it VISIBLE (0) with the HOT, NEW or 活动 (event) badge. Any other value leaves tvJb
        // as the last bind set it.
        switch (item.getCorner()) {
            case 0:
                itemWalletgameListV2Binding.tvJb.setVisibility(8);
                itemWalletgameListV2Binding.tvJb.setBackgroundResource(0);
                itemWalletgameListV2Binding.tvJb.setText("");
                break;
            case 1:
                itemWalletgameListV2Binding.tvJb.setVisibility(0);
                itemWalletgameListV2Binding.tvJb.setBackgroundResource(R.drawable.wallet_game_hotjb);
                itemWalletgameListV2Binding.tvJb.setText("HOT");
                break;
            case 2:
                itemWalletgameListV2Binding.tvJb.setVisibility(0);
                itemWalletgameListV2Binding.tvJb.setBackgroundResource(R.drawable.wallet_game_newjb);
                itemWalletgameListV2Binding.tvJb.setText("NEW");
                break;
            case 3:
                itemWalletgameListV2Binding.tvJb.setVisibility(0);
                itemWalletgameListV2Binding.tvJb.setBackgroundResource(R.drawable.wallet_game_actjb);
                itemWalletgameListV2Binding.tvJb.setText("活动");
                break;
        }
        // centerCrop runs before GlideRoundTransform(8), so the transform gets the already cropped
        // image. Glide.with(view) ties the request to that view's lifecycle, and into() replaces
        // any load still pending on the recycled ImageView.
        RequestOptions requestOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(8));
        Glide.with(itemWalletgameListV2Binding.ivGameIcon).load(item.getPic_url()).apply(requestOptions).into(itemWalletgameListV2Binding.ivGameIcon);
        // gainG is untyped and a null falls back to 0. A gainG of 5 gives "+5" followed by the
        // character with code 20803, and a null gives "+0" with that same character.
        Object gainG = item.getGainG();
        itemWalletgameListV2Binding.tvMoney.setText("+" + (gainG == null ? Integer.valueOf(0) : gainG) + (char) 20803);
    }
}
