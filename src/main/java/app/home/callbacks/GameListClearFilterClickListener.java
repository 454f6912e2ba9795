/*
 * Clears every filter choice on a GameListTabFragment and then reloads it. selectedLabels is
 * emptied and each label in each filter group gets setSelected(false), so the set and the
 * per-label flags agree.
 */
package app.home.callbacks;

import android.view.View;

import com.android.youzhuan.v2.fragment.home.GameListTabFragment;
import app.data.model2.FilterGroupData;
import app.data.model2.FilterGroupItemData;

import java.util.Iterator;

public final class GameListClearFilterClickListener implements View.OnClickListener {
    public final GameListTabFragment fragment;

    public GameListClearFilterClickListener(GameListTabFragment gameListTabFragment) {
        this.fragment = gameListTabFragment;
    }

    @Override
    public final void onClick(View view) {
        GameListTabFragment fragment = this.fragment;
        fragment.selectedLabels.clear();
        Iterator<FilterGroupData> groups = fragment.filterGroups.iterator();
        while (groups.hasNext()) {
            Iterator<FilterGroupItemData> labels = groups.next().getLabel_list().iterator();
            while (labels.hasNext()) {
                labels.next().setSelected(false);
            }
        }
        // The reload runs only after both the set and the label flags are cleared.
        fragment.loadData(false);
    }
}
