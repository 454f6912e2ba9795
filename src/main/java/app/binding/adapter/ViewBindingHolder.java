package app.binding.adapter;

import OooOOo.OooOoo0.Oooo0OO.OooOOOO_2;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ViewBindingHolder<VB extends ViewBinding>
extends BaseViewHolder {
    public final VB binding;

    public ViewBindingHolder(VB vb) {
        super(vb.getRoot());
        OooOOOO_2.OooO0o0(vb, "viewBinding");
        this.binding = vb;
    }
}
