/*
 * Builds and shows the sort-order popup when the order header is clicked. It logs a gameListOrder
 * event, inflates PopupGameOrderBinding into a new EasyPopup and turns fragment.sortList into
 * MyGameSortData options. Every option except the current one goes into a GameTypeAdapter, and the
 * popup drops down from the clicked view. The selection lives in a Ref.IntRef that
 * GameListCategoryItemClickListener writes back to, so each new popup starts from the last pick.
 */
package app.home.callbacks;

import com.zyyoona7.popup.EasyPopup;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.youzhuan.v2.fragment.home.GameListTabFragment;
import app.data.model2.MyGameSortData;
import app.data.model2.SortData;
import app.ui.binding.ConstraintRecyclerBinding;
import app.ui.binding.PopupGameOrderBinding;
import app.mygame.ui.GameTypeAdapter;
import com.app.main.util.StatsUtils;

import java.util.ArrayList;
import java.util.List;

public final class GameListOrderPopupClickListener implements View.OnClickListener {
    public final GameListTabFragment fragment;
    /**
     * Index into fragment.sortList of the current sort; GameListCategoryItemClickListener updates
     * it.
     */
    public final Ref.IntRef adapterSelectPosition;
    public final ConstraintRecyclerBinding holder;

    public GameListOrderPopupClickListener(GameListTabFragment gameListTabFragment, Ref.IntRef selectPosition, ConstraintRecyclerBinding constraintRecyclerBinding) {
        this.fragment = gameListTabFragment;
        this.adapterSelectPosition = selectPosition;
        this.holder = constraintRecyclerBinding;
    }

    @Override
    public final void onClick(View view) {
        GameListTabFragment fragment = this.fragment;
        Ref.IntRef selectPosition = this.adapterSelectPosition;
        ConstraintRecyclerBinding holder = this.holder;
        StatsUtils.onEvent(fragment.getContext(), "gameListOrder");
        PopupGameOrderBinding binding = PopupGameOrderBinding.inflate(LayoutInflater.from(fragment.getContext()));
        EasyPopup popup = new EasyPopup();
        popup.setContentView(binding.getRoot());
        popup.setFocusAndOutsideEnable(true);
        popup.setWidth(-2);
        popup.setBackgroundDimEnable(false);
        popup.setDimValue(0.4F);
        popup.setDimColor(-7829368);
        popup.apply();
        binding.rvOrderType.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 1, false));
        // Builds the sort options, each remembering its position in the original list.
        Iterable iterable = fragment.sortList;
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object element : iterable) {
            int nextIndex = index + 1;
            // index goes negative only if the count passes Integer.MAX_VALUE; throwIndexOverflow
            // then ends the build with an exception.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            SortData sort = (SortData) element;
            String name = sort.getName();
            int id = sort.getId();
            list.add(new MyGameSortData(id, name, index));
            index = nextIndex;
        }
        List options = CollectionsKt.toMutableList(list);
        int selected = selectPosition.element;
        // The current choice is shown in the header, not in the list.
        ((ArrayList) options).remove(selected);
        binding.rootView.setOnClickListener(new OptionalActionClickListener(popup));
        binding.tvSelectOrderType.setText(((MyGameSortData) list.get(selectPosition.element)).getName());
        RecyclerView recyclerView = binding.rvOrderType;
        // The adapter receives the original selected position together with the reduced list.
        GameTypeAdapter adapter = new GameTypeAdapter(options, selectPosition.element);
        // The listener gets this adapter and the shared selectPosition. Its write to element is
        // the value read here next time.
        adapter.setOnItemClickListener(new GameListCategoryItemClickListener(popup, adapter, selectPosition, fragment, holder));
        recyclerView.setAdapter(adapter);
        // The negative y offset raises the popup by holder.feeLayout's height from its place under
        // the clicked view.
        popup.showAsDropDown(view, 0, -holder.feeLayout.getHeight());
    }
}
