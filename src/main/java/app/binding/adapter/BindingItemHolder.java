/*
 * Row holder that keeps an untyped ViewBinding next to the view the library tracks, used by
 * MultiItemBindingAdapter where each view type has its own binding class.
 */
package app.binding.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class BindingItemHolder
extends BaseViewHolder {
    public final ViewBinding binding;

    public BindingItemHolder(ViewBinding viewBinding, View view) {
        super(view);
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Intrinsics.checkNotNullParameter(view, "view");
        this.binding = viewBinding;
    }
}
