/*
 * Shows template images in aspect-ratio cards. inflateBinding requires a single image view inside
 * a ConstraintLayout root. convert loads the item's img_url with crop and rounded corners, and
 * binds a click listener for that item to the card root. No text is bound, so each card is the
 * image alone.
 */
package adapter.home.game;

import app.sync.util.CommonUtils;

import app.ui.binding.AspectImageBinding;
import app.data.model2.TemplateImageData;
import app.binding.adapter.ViewBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.binding.adapter.BindingAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.AspectRatioImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zw.youpai.R;

import java.util.List;

public final class HomeGameInnerType4Adapter extends BindingAdapter<TemplateImageData, AspectImageBinding> {
    public HomeGameInnerType4Adapter(List<TemplateImageData> dataList) {
        super(dataList);
    }

    @Override
    public AspectImageBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_home_game_inner_type4, parent, false);
        // The layout has only one required view, so a failed lookup throws at once with that ID's
        // resource name and no missingId is tracked.
        AspectRatioImageView ivGameIcon = (AspectRatioImageView) view.findViewById(R.id.iv_game_icon);
        if (ivGameIcon == null) {
            String resourceName = view.getResources().getResourceName(R.id.iv_game_icon);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new AspectImageBinding((ConstraintLayout) view, ivGameIcon);
    }

    @Override
    public void convert(BaseViewHolder baseHolder, Object data) {
        final ViewBindingHolder holder = (ViewBindingHolder) baseHolder;
        final TemplateImageData item = (TemplateImageData) data;
        AspectImageBinding aspectImageBinding = (AspectImageBinding) holder.binding;
        // A new listener carrying the item and this adapter is set on each bind, so a recycled
        // card opens its current item.
        aspectImageBinding.rootView.setOnClickListener(new TemplateType4ClickListener(item, this));
        // The transforms apply in order. The image is first cropped to fill the view, then its
        // corners are rounded by 8dp converted to pixels through CommonUtils.dp2px, so the
        // rounding follows the cropped edges.
        Glide.with(aspectImageBinding.image).load(item.getImg_url()).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(CommonUtils.dp2px(8.0f)))).into(aspectImageBinding.image);
    }
}
