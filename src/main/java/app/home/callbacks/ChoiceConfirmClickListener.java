/*
 * Applies a multiple-choice filter to the game list tab when the user confirms. On click it stores
 * the copied list as the fragment's selectedList and keeps only the adapter's groups that have at
 * least one selected label. It then rebuilds the fragment's shared selectedMap, mapping each kept
 * group's unique code to the ids of its selected labels. Last, it calls the optional callback's
 * onConfirm and clears the fragment's loading state. The map is cleared on every confirm, so
 * afterwards it holds only the current selection.
 */
package app.home.callbacks;

import app.data.model2.FilterGroupItemData;
import app.data.model2.FilterGroupData;
import app.task.serial.AppContext;

import adapter.home.game.MultipleChoiceAdapter;

import app.popup.core.Callback;
import app.popup.core.SimpleCallback;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.fragment.home.GameListTabFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ChoiceConfirmClickListener implements View.OnClickListener { // 选择确认监听器
    public final GameListTabFragment fragment;
    /**
     * Handed to the fragment as its selected list on confirm; it is not otherwise read here.
     */
    public final List copyList;
    public final MultipleChoiceAdapter choiceAdapter;
    public final Callback callback;

        @Override
        public final void onClick(View view) {
            GameListTabFragment tabFragment = this.fragment;
            List list = this.copyList;
            MultipleChoiceAdapter adapter = this.choiceAdapter;
            SimpleCallback listener = this.callback;
            Intrinsics.checkNotNullParameter(tabFragment, "this$0");
            Intrinsics.checkNotNullParameter(list, "$copyList");
            Intrinsics.checkNotNullParameter(adapter, "$choiceAdapter");
            tabFragment.selectedList = list;
            List filterGroups = adapter.getData();
            
            // 筛选已选择的过滤器组
            Iterable iterable = filterGroups;
            // Groups with no selected label are dropped here, so they get no entry in the rebuilt
            // map.
            Collection<FilterGroupData> groups = new ArrayList<>();
            for (Object element : iterable) {
                FilterGroupData group = (FilterGroupData) element;
                Iterable<FilterGroupItemData> list2 = group.getLabel_list();
                boolean anySelected = false;
                for (FilterGroupItemData item : list2) {
                    if (item.getSelected()) {
                        anySelected = true;
                        break;
                    }
                }
                if (anySelected) {
                    groups.add(group);
                }
            }
            
            // 更新选择映射
            tabFragment.selectedMap.clear();
            // Each kept group adds one entry. For example, a group with labels 3 and 7 selected
            // maps its unique code to [3, 7].
            for (FilterGroupData group : (List<FilterGroupData>) groups) {
                Iterable<FilterGroupItemData> labels = group.getLabel_list();
                Collection<FilterGroupItemData> selectedLabels = new ArrayList<>();
                for (FilterGroupItemData item : labels) {
                    if (((FilterGroupItemData) item).getSelected()) {
                        selectedLabels.add(item);
                    }
                }

    // 提取已选择的标签ID
                Collection<Integer> labelIds = new ArrayList<>(AppContext.sizeOrDefault(selectedLabels, 10));
                // Ids are collected in label order, so the array keeps the adapter's ordering.
                for (FilterGroupItemData item : (List<FilterGroupItemData>) selectedLabels) {
                    ((ArrayList) labelIds).add(Integer.valueOf(((FilterGroupItemData) item).getId()));
                }
                int[] ids = CollectionsKt.toIntArray((List) labelIds);
                // The map was just cleared, so a key can only exist here if two kept groups share
                // a unique code. Their ids are then concatenated rather than replaced: code A with
                // [1], then A with [2], ends as [1, 2], and repeated ids are kept.
                if (tabFragment.selectedMap.containsKey(group.getUnique_code())) {
                    int[] existingIds = tabFragment.selectedMap.get(group.getUnique_code());
                    List<Integer> existingList = existingIds != null ? AppContext.toIntList(existingIds) : null;
                    // An entry that holds null is treated as empty, so the new ids simply become
                    // its value.
                    List targetList = existingList != null ? existingList : new ArrayList<>();
                    targetList.addAll(AppContext.toIntList(ids));
                    tabFragment.selectedMap.put(group.getUnique_code(), CollectionsKt.toIntArray(targetList));
                } else {
                    tabFragment.selectedMap.put(group.getUnique_code(), ids);
                }
            }
            // The callback runs after the map is rebuilt, so it sees the new selection.
            if (listener != null) {
                listener.onConfirm();
            }
            tabFragment.setLoading(false);
        }

    public ChoiceConfirmClickListener(GameListTabFragment fragment, List list, MultipleChoiceAdapter adapter, Callback callback) {
        this.fragment = fragment;
        this.copyList = list;
        this.choiceAdapter = adapter;
        this.callback = callback;
    }
}
