/*
 * Shows a list of BindData rows, each a checkbox with a title, and keeps each item's checked flag
 * in step with its checkbox. convert binds a row and attaches a new CheckedChangeListener. That
 * listener writes toggles back to the item and forwards them to the optional OnItemCheckedListener
 * given through setCheckedListener. getCheckedItems then reads the selected items back out of the
 * data list.
 */
package app.feedback.upload;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import app.binding.adapter.BindingAdapter;
import app.binding.adapter.ViewBindingHolder;
import app.data.model2.BindData;
import app.ui.binding.CheckableItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DataTypeSelectionAdapter extends BindingAdapter {
    public DataTypeSelectionAdapter(List<BindData> data) {
        super(data);
    }

    public OnItemCheckedListener onItemCheckedListener;

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        ViewBindingHolder viewBinding = (ViewBindingHolder) holder;
        BindData item = (BindData) o;
        Intrinsics.checkNotNullParameter(viewBinding, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        CheckableItemBinding binding = (CheckableItemBinding) viewBinding.binding;
        // The old listener is detached first, so restoring a recycled checkbox's state below does
        // not fire a toggle for the item that view showed before.
        binding.checkBox.setOnCheckedChangeListener(null);
        if (binding.checkBox.isChecked() != item.isChecked()) {
            binding.checkBox.setChecked(item.isChecked());
        }
        binding.labelText.setText(item.getTitle());
        // Attached only after the state is set, so only real user toggles reach this item.
        binding.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(item, this));
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_data_type_selection, parent, false);
        // i holds the id being looked up, so the exception names the first view missing from the
        // layout.
        int i = R.id.checkbox_data;
        AppCompatCheckBox checkBox = view.findViewById(R.id.checkbox_data);
        if (checkBox != null) {
            i = R.id.tv_title;
            TextView labelText = view.findViewById(R.id.tv_title);
            if (labelText != null) {
                CheckableItemBinding binding = new CheckableItemBinding((ConstraintLayout) view, checkBox, labelText);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
                return binding;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public final void setCheckedListener(OnItemCheckedListener checkedListener) {
        this.onItemCheckedListener = checkedListener;
    }

    public interface OnItemCheckedListener {
        void onItemChecked(boolean isChecked, BindData item);
    }

    /**
     * Walks the current data list in order and keeps checked items only; returns an empty list
     * when nothing is checked.
     */
    public final List<BindData> getCheckedItems() {
        Iterable items = data;
        Collection checkedItems = new ArrayList();
        for (Object element : items) {
            if (((BindData) element).isChecked()) {
                checkedItems.add(element);
            }
        }
        return (List) checkedItems;
    }
}
