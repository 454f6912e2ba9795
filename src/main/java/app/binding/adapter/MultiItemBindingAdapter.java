package app.binding.adapter;

import OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO00o;
import OooOOo.OooOoO0.OooO0OO;
import OooOOo.OooOoo0.Oooo0OO.OooOOOO_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class MultiItemBindingAdapter<T extends OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO0O0.OooO00o>
extends OooO00o {
    public MultiItemBindingAdapter(List<T> list) {
        super(0, list);
    }

    public MultiItemBindingAdapter() {
        super(0, null);
    }

    @Override
    public int OooOO0(int n) {
        OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO0O0.OooO00o typedListItem =
                (OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO0O0.OooO00o) OooO0OO.OooO0oO(OooO00o_4, n);
        return typedListItem == null ? 0 : typedListItem.getItemType();
    }

    public abstract ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, int viewType);

    @Override
    public BaseViewHolder OooOOo0(ViewGroup viewGroup, int n) {
        OooOOOO_2.OooO0o0(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        OooOOOO_2.OooO0Oo(layoutInflater, "from(parent.context)");
        ViewBinding viewBinding = this.inflateBinding(layoutInflater, viewGroup, n);
        View root = viewBinding.getRoot();
        OooOOOO_2.OooO0Oo(root, "viewBinding.root");
        return new BindingItemHolder(viewBinding, root);
    }
}
