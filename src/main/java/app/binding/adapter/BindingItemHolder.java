package app.binding.adapter;

import OooOOo.OooOoo0.Oooo0OO.OooOOOO_2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class BindingItemHolder
extends BaseViewHolder {
    public final ViewBinding binding;

    public BindingItemHolder(ViewBinding viewBinding, View view) {
        super(view);
        OooOOOO_2.OooO0o0(viewBinding, "viewBinding");
        OooOOOO_2.OooO0o0(view, "view");
        this.binding = viewBinding;
    }
}
