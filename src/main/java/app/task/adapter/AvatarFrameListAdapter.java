/*
 * Binds one list row per SignedUserLogData item, using the same SignedUserItemBinding row layout.
 * inflateBinding inflates the binding once per holder, and convert refills it on every bind. The
 * avatar and the head frame are loaded by Glide into separate image views, and the description is
 * set as text. The list given to the constructor is handed to BindingAdapter, which owns the data.
 */
package app.task.adapter;

import app.ui.binding.SignedUserItemBinding;
import app.data.model2.SignedUserLogData;
import app.binding.adapter.ViewBindingHolder;
import app.binding.adapter.BindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public final class AvatarFrameListAdapter extends BindingAdapter {

    @Override
    public void convert(BaseViewHolder baseHolder, Object o) {
        ViewBindingHolder holder = (ViewBindingHolder) baseHolder;
        SignedUserLogData item = (SignedUserLogData) o;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The cast is valid because inflateBinding below always returns a SignedUserItemBinding
        // for holders of this adapter.
        SignedUserItemBinding binding = (SignedUserItemBinding) holder.binding;
        // Both images are set on every bind, so a recycled row picks up the current item's images
        // rather than keeping the previous ones.
        Glide.with(binding.avatar).load(item.getHead_img()).into(binding.avatar);
        Glide.with(binding.frame).load(item.getWhole_head_frame()).into(binding.frame);
        binding.desc.setText(item.getDescription());
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        SignedUserItemBinding inflate = SignedUserItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
        return inflate;
    }

    public AvatarFrameListAdapter(List list) {
        super(list);
    }
}
