/*
 * Shows search history entries as single-TextView rows. It inflates item_search_history into a
 * SimpleTextBinding and writes each SearchRecommendData game title into it.
 */
package app.tabs.search;

import app.ui.binding.SimpleTextBinding;
import app.data.model2.SearchRecommendData;
import app.binding.adapter.ViewBindingHolder;
import app.binding.adapter.BindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.List;

public final class GameSearchHistoryAdapter extends BindingAdapter<SearchRecommendData, SimpleTextBinding> {

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        // The holder and item arrive untyped from the base class and are cast here, so a holder
        // that is not a ViewBindingHolder throws ClassCastException.
        SearchRecommendData item = (SearchRecommendData) data;
        ViewBindingHolder bindingHolder = (ViewBindingHolder) holder;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((SimpleTextBinding) bindingHolder.binding).rootView.setText((CharSequence) item.getGame_title());
    }

    @Override
    public SimpleTextBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        // The layout's root must be a TextView, because it is cast and handed to SimpleTextBinding
        // as its root view.
        View view = StringUtils.inflate(inflater, "inflater", parent, "parent", R.layout.item_search_history, parent, false);
        if (view != null) {
            SimpleTextBinding binding = new SimpleTextBinding((TextView) view);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            return binding;
        } else {
            // A null inflated view ends inflation with a NullPointerException naming rootView
            // instead of producing a binding.
            throw new NullPointerException("rootView");
        }
    }

    public GameSearchHistoryAdapter(List data) {
        super(data);
    }
}
