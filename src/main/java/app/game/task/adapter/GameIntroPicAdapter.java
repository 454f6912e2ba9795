/*
 * Shows a list of game image paths as tiles, each an ImageView inflated from item_game_intro_pic
 * and filled by Glide. Tiles appear only once a list is set on the adapter after construction.
 */
package app.game.task.adapter;

import app.ui.binding.SingleImageBinding;
import app.cyratra.utils.ImageUrlUtils;
import app.sync.util.CommonUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.game.common.view.ViewInflater;
import app.binding.adapter.BindingAdapter;
import app.binding.adapter.ViewBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zw.youpai.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 展示游戏图片
 */
public final class GameIntroPicAdapter extends BindingAdapter<String, SingleImageBinding> {

    public GameIntroPicAdapter(@Nullable List<String> data) {
        // 初始不带数据，列表在之后设置
        super(null);
    }

    @Override
    public SingleImageBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = ViewInflater.inflate(layoutInflater, "inflater", viewGroup, "parent",
                R.layout.item_game_intro_pic, viewGroup, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root is the ImageView itself, so the binding wraps it directly.
        return new SingleImageBinding((ImageView) view);
    }

    @Override
    public void convert(BaseViewHolder baseHolder, Object data) {
        ViewBindingHolder<SingleImageBinding> holder = (ViewBindingHolder<SingleImageBinding>) baseHolder;
        String item = (String) data;
        SingleImageBinding binding = holder.binding;
        // ImageUrlUtils turns the path into a URL. The image is center-cropped first and then
        // given 8dp rounded corners, so the corners are cut on the cropped tile. Loading into the
        // holder's view replaces any request left from a recycled row.
        Glide.with(binding.rootView).load(ImageUrlUtils.toImageUrl(item)).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(CommonUtils.dp2px(8f)))).into(binding.rootView);
    }
}
