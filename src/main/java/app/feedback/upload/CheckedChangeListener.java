/*
 * Copies a checkbox toggle into the bound BindData row, then passes the same state and item to the
 * adapter's OnItemCheckedListener if one is set. DataTypeSelectionAdapter creates one of these for
 * each row it binds.
 */
package app.feedback.upload;

import android.widget.CompoundButton;

import app.data.model2.BindData;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final BindData item;
    public final DataTypeSelectionAdapter adapter;
    public CheckedChangeListener(BindData bindData, DataTypeSelectionAdapter dataTypeSelectionAdapter) {
        this.item = bindData;
        this.adapter= dataTypeSelectionAdapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked){
        BindData bindData = this.item;
        DataTypeSelectionAdapter dataTypeSelectionAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(bindData, "$item");
        Intrinsics.checkNotNullParameter(dataTypeSelectionAdapter, "this$0");
        // The item is updated before the callback runs, so a listener that calls getCheckedItems
        // already sees the new state.
        bindData.setChecked(isChecked);
        DataTypeSelectionAdapter.OnItemCheckedListener it = dataTypeSelectionAdapter.onItemCheckedListener;
        if (it != null) {
            it.onItemChecked(isChecked, bindData);
        }
    }
}
