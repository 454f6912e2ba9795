/*
 * Handles a tap on a sort option in the popup built by GameListOrderPopupClickListener. It shares
 * a Ref.IntRef with that listener, so the position it writes decides what the next popup shows in
 * its header and leaves out of its list.
 */
package app.home.callbacks;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zyyoona7.popup.EasyPopup;

import kotlin.jvm.internal.Ref;

import android.view.View;
import android.widget.TextView;

import com.android.youzhuan.v2.fragment.home.GameListTabFragment;
import app.data.model2.MyGameSortData;
import app.ui.binding.ConstraintRecyclerBinding;
import app.mygame.ui.GameTypeAdapter;

/**
 * Applies a pick from the order popup: it calls dismiss on the popup, then stores the choice,
 * updates the header text and reloads.
 */
public final class GameListCategoryItemClickListener implements OnItemClickListener {
    public final EasyPopup widgetPopup;
    public final GameTypeAdapter sortAdapter;
    /**
     * Holds an index into fragment.sortList, not into this adapter's reduced list.
     */
    public final Ref.IntRef adapterSelectPosition;
    public final GameListTabFragment fragment;
    public final ConstraintRecyclerBinding holder;

    public GameListCategoryItemClickListener(EasyPopup popup, GameTypeAdapter gameNameProvider, Ref.IntRef selectPosition, GameListTabFragment gameListTabFragment, ConstraintRecyclerBinding constraintRecyclerBinding) {
        this.widgetPopup = popup;
        this.sortAdapter = gameNameProvider;
        this.adapterSelectPosition = selectPosition;
        this.fragment = gameListTabFragment;
        this.holder = constraintRecyclerBinding;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        EasyPopup popup = this.widgetPopup;
        if (popup != null) {
            popup.dismiss();
        }
        MyGameSortData item = (MyGameSortData) this.sortAdapter.getData().get(i);
        // getPos is the option's index in sortList: with options [A pos 0, C pos 2], tapping
        // adapter position 1 stores 2.
        this.adapterSelectPosition.element = item.getPos();
        this.fragment.sortId = item.getId();
        TextView orderText = this.holder.titleView;
        String name = item.getName();
        // An option without a name leaves the header blank instead of passing null to setText.
        orderText.setText(name == null ? "" : name);
        this.fragment.loadData(false);
    }
}
