/*
 * Base for quick adapters with several row kinds: getDefItemViewType reads each item's own type,
 * and the library passes that type back into onCreateDefViewHolder, which asks the subclass for a
 * matching binding and wraps it in a BindingItemHolder. Subclasses pick the binding class per type
 * and cast holder.binding back to it when binding data.
 */
package app.binding.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class MultiItemBindingAdapter<T extends MultiItemEntity>
extends BaseQuickAdapter {
    public MultiItemBindingAdapter(List<T> list) {
        super(0, list);
    }

    public MultiItemBindingAdapter() {
        super(0, null);
    }

    @Override
    public int getDefItemViewType(int n) {
        MultiItemEntity typedListItem =
                (MultiItemEntity) CollectionsKt.getOrNull(getData(), n);
        return typedListItem == null ? 0 : typedListItem.getItemType();
    }

    public abstract ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, int viewType);

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(parent.context)");
        ViewBinding viewBinding = this.inflateBinding(layoutInflater, viewGroup, n);
        View root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
        return new BindingItemHolder(viewBinding, root);
    }
}
