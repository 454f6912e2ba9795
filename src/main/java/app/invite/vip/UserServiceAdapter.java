/*
 * Binds MyServiceData entries into service tiles. inflateBinding resolves the item_user_service
 * views into an ItemUserServiceBinding. convert fills one binding per item with a corner badge and
 * service icon loaded through Glide, an unread-count bubble and a title.
 */
package app.invite.vip;

import app.binding.adapter.BindingAdapter;
import app.binding.adapter.ViewBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.data.model2.MyServiceData;
import app.ui.binding.ItemUserServiceBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.zw.youpai.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class UserServiceAdapter extends BindingAdapter<MyServiceData, ItemUserServiceBinding> {
    public UserServiceAdapter(List<MyServiceData> data) {
        super(data);
    }

    @Override
    public void convert(BaseViewHolder baseHolder, Object data) {
        ViewBindingHolder holder = (ViewBindingHolder) baseHolder;
        MyServiceData item = (MyServiceData) data;
        ViewBinding viewBinding = holder.binding;
        ItemUserServiceBinding bind = (ItemUserServiceBinding) viewBinding;
        // The corner_content value is used as the image source for the small tip icon, not as
        // text.
        Glide.with(bind.ivIconTip).load(item.getCorner_content()).into(bind.ivIconTip);
        Glide.with(bind.ivServiceIcon).load(item.getIcon()).into(bind.ivServiceIcon);
        // Zero or negative unread counts hide the bubble. Larger values show it, capped at 99 by
        // Math.min, so 5 shows "5" and 150 shows "99".
        if(item.getUnread_num() <= 0){
            bind.tvMsgNum.setVisibility(View.GONE);
        }else{
            bind.tvMsgNum.setVisibility(View.VISIBLE);
            bind.tvMsgNum.setText(String.valueOf(Math.min(item.getUnread_num(), 99)));
        }
        bind.tvServiceName.setText(item.getTitle()==null?"":item.getTitle());
    }

    @Override
    public ItemUserServiceBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_user_service, parent, false);
        // id of the view reported if a required view is missing
        int missingId = R.id.iv_icon_tip;
        ImageView ivIconTip = (ImageView) view.findViewById(R.id.iv_icon_tip);
        if (ivIconTip != null) {
            // missingId moves ahead before every lookup, so the thrown message names the first
            // view not found. For example, it names R.id.tv_msg_num when only that view is absent.
            missingId = R.id.iv_service_icon;
            ImageView ivServiceIcon = (ImageView) view.findViewById(R.id.iv_service_icon);
            if (ivServiceIcon != null) {
                missingId = R.id.tv_msg_num;
                TextView tvMsgNum = (TextView) view.findViewById(R.id.tv_msg_num);
                if (tvMsgNum != null) {
                    missingId = R.id.tv_service_name;
                    TextView tvServiceName = (TextView) view.findViewById(R.id.tv_service_name);
                    if (tvServiceName != null) {
                        // All four views exist at this point. The root view must be a
                        // ConstraintLayout or the cast throws.
                        return new ItemUserServiceBinding((ConstraintLayout) view, ivIconTip, ivServiceIcon, tvMsgNum, tvServiceName);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the error text.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
