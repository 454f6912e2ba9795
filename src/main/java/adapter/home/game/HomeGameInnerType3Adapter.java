/*
 * Shows template images as clickable cards. inflateBinding builds an ImageCardBinding from the
 * root, a rounded icon image and a label. convert loads the item's img_url into the image,
 * center-cropped, and makes the whole card root clickable for that item.
 */
package adapter.home.game;

import app.ui.binding.ImageCardBinding;
import app.data.model2.TemplateImageData;
import app.binding.adapter.ViewBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.binding.adapter.BindingAdapter;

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

public final class HomeGameInnerType3Adapter extends BindingAdapter<TemplateImageData, ImageCardBinding> {
    public HomeGameInnerType3Adapter(List<TemplateImageData> dataList) {
        super(dataList);
    }

    @Override
    public ImageCardBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_home_game_inner_type3, parent, false);
        // missingId starts at the icon ID and moves to the label ID only once the icon is found.
        // The exception therefore names the first required view that is absent.
        int missingId = R.id.iv_game_icon;
        RoundedImageView ivGameIcon = (RoundedImageView) view.findViewById(R.id.iv_game_icon);
        if (ivGameIcon != null) {
            missingId = R.id.tv_label;
            TextView tvLabel = (TextView) view.findViewById(R.id.tv_label);
            if (tvLabel != null) {
                return new ImageCardBinding((ConstraintLayout) view, ivGameIcon, tvLabel);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void convert(BaseViewHolder baseHolder, Object data) {
        final ViewBindingHolder holder = (ViewBindingHolder) baseHolder;
        final TemplateImageData item = (TemplateImageData) data;
        ImageCardBinding imageCardBinding = (ImageCardBinding) holder.binding;
        // The listener gets both the item and this adapter. It is rebuilt on every bind, so a
        // recycled card reports the item it now shows.
        imageCardBinding.rootView.setOnClickListener(new TemplateType3ClickListener(item, this));
        Glide.with(imageCardBinding.image).load(item.getImg_url()).centerCrop().into(imageCardBinding.image);
    }
}
