/*
 * Resets a multiple-choice filter list: on click it marks every label of every group in the
 * adapter's data as unselected, then redraws the whole list.
 */
package app.home.callbacks;

import java.util.List;

import app.data.model2.FilterGroupItemData;
import app.data.model2.FilterGroupData;

import adapter.home.game.MultipleChoiceAdapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ChoiceClearClickListener implements View.OnClickListener { // 清空选择监听器
    public final MultipleChoiceAdapter choiceAdapter;

        @Override
        public final void onClick(View view) {
            MultipleChoiceAdapter adapter = this.choiceAdapter;
            Intrinsics.checkNotNullParameter(adapter, "$choiceAdapter");
            for (FilterGroupData group : (List<FilterGroupData>) adapter.getData()) {
                for (FilterGroupItemData item :  group.getLabel_list()) {
                    item.setSelected(false);
                }
            }
            // A full refresh is used because any row may have changed; without it the rows would
            // keep showing the old selection.
            adapter.notifyDataSetChanged();
        }

    public ChoiceClearClickListener(MultipleChoiceAdapter adapter) {
        this.choiceAdapter = adapter;
    }
}
