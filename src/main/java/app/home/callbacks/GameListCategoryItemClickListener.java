package app.home.callbacks;

import OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO00o;
import OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO0OO.OooO0OO;
import OooOOOo.OooOoO0.OooO00o.OooOo;

import OooOOo.OooOoo0.Oooo0OO.o00oO0o;

import android.view.View;
import android.widget.TextView;

import com.android.youzhuan.v2.fragment.home.GameListTabFragment;
import app.data.model2.MyGameSortData;
import app.ui.binding.ConstraintRecyclerBinding;
import adapter.home.game.GameNameProvider;

/**
 * Applies a pick from the order popup: it calls OooO0O0 on the popup, then stores the choice,
 * updates the header text and reloads.
 */
public final class GameListCategoryItemClickListener implements OooO0OO {
    public final OooOo widgetPopup;
    public final GameNameProvider sortAdapter;
    public final o00oO0o adapterSelectPosition;
    public final GameListTabFragment fragment;
    public final ConstraintRecyclerBinding holder;

    public GameListCategoryItemClickListener(OooOo popup, GameNameProvider gameNameProvider, o00oO0o selectPosition, GameListTabFragment gameListTabFragment, ConstraintRecyclerBinding constraintRecyclerBinding) {
        this.widgetPopup = popup;
        this.sortAdapter = gameNameProvider;
        this.adapterSelectPosition = selectPosition;
        this.fragment = gameListTabFragment;
        this.holder = constraintRecyclerBinding;
    }

    @Override
    public final void OooO00o(OooO00o adapter, View view, int i) {
        OooOo popup = this.widgetPopup;
        if (popup != null) {
            popup.OooO0O0();
        }
        // i indexes the adapter's list, which the order popup builds without the current choice.
        // So the item's pos, not i, becomes the selection.
        MyGameSortData item = (MyGameSortData) this.sortAdapter.OooO00o_4.get(i);
        this.adapterSelectPosition.OooO0Oo = item.getPos();
        this.fragment.sortId = item.getId();
        TextView orderText = this.holder.tvOrder;
        String name = item.getName();
        // A null name shows as an empty header rather than failing.
        orderText.setText(name == null ? "" : name);
        // Runs only after sortId and the selection are updated. It passes false, as refresh does;
        // load-more passes true.
        this.fragment.loadData(false);
    }
}
