package app.binding.adapter;

import OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO00o;
import OooOOo.OooOoo0.Oooo0OO.OooOOOO_2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BindingAdapter<T, VB extends ViewBinding>
extends OooO00o {
    public BindingAdapter(List<T> list) {
        super(0, list);
    }

    public BindingAdapter() {
        super(0, null);
    }

    public ViewBindingHolder<VB> createViewHolder(ViewGroup viewGroup) {
        OooOOOO_2.OooO0o0(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        OooOOOO_2.OooO0Oo(layoutInflater, "from(parent.context)");
        VB vB = this.inflateBinding(layoutInflater, viewGroup);
        return new ViewBindingHolder<>(vB);
    }

    public abstract VB inflateBinding(LayoutInflater inflater, ViewGroup parent);

    @Override
    public BaseViewHolder OooOOo0(ViewGroup viewGroup, int viewType) {
        return this.createViewHolder(viewGroup);
    }
}
