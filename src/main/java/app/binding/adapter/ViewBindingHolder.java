/*
 * Row holder for BindingAdapter that uses the binding's root as the item view and keeps the typed
 * binding so row code needs no cast.
 */
package app.binding.adapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ViewBindingHolder<VB extends ViewBinding>
extends BaseViewHolder {
    public final VB binding;

    public ViewBindingHolder(VB vb) {
        super(vb.getRoot());
        Intrinsics.checkNotNullParameter(vb, "viewBinding");
        this.binding = vb;
    }
}
