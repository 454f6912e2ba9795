/*
 * Base for single-view-type quick adapters whose rows come from a ViewBinding rather than a layout
 * id. The library's default holder hook delegates to createViewHolder, which inflates through the
 * subclass's inflateBinding and wraps the result in a ViewBindingHolder, so row code reads views
 * from the typed binding.
 */
package app.binding.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BindingAdapter<T, VB extends ViewBinding>
extends BaseQuickAdapter {
    public BindingAdapter(List<T> list) {
        // Layout id 0 is passed because rows are never inflated from a resource;
        // onCreateDefViewHolder replaces that path.
        super(0, list);
    }

    public BindingAdapter() {
        super(0, null);
    }

    public ViewBindingHolder<VB> createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(parent.context)");
        VB vB = this.inflateBinding(layoutInflater, viewGroup);
        return new ViewBindingHolder<>(vB);
    }

    public abstract VB inflateBinding(LayoutInflater inflater, ViewGroup parent);

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        return this.createViewHolder(viewGroup);
    }
}
