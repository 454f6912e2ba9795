package app.home.callbacks;

import OooOOOo.OooOo0O.OooO0Oo.OooOO0O.OooOO0O;
import OooOOOo.OooOoO0.OooO00o.OooOo;

import OooOOo.OooOoO0.OooO0OO;
import OooOOo.OooOoo0.Oooo0OO.o00oO0o;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.youzhuan.v2.fragment.home.GameListTabFragment;
import app.data.model2.MyGameSortData;
import app.data.model2.SortData;
import app.ui.binding.ConstraintRecyclerBinding;
import app.ui.binding.PopupGameOrderBinding;
import adapter.home.game.GameNameProvider;
import com.app.main.util.StatsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a new popup and adapter on every tap. They share selectPosition and holder with the row,
 * so a pick shows up on the next open.
 */
public final class GameListOrderPopupClickListener implements View.OnClickListener {
    public final GameListTabFragment fragment;
    public final o00oO0o adapterSelectPosition;
    public final ConstraintRecyclerBinding holder;

    public GameListOrderPopupClickListener(GameListTabFragment gameListTabFragment, o00oO0o selectPosition, ConstraintRecyclerBinding constraintRecyclerBinding) {
        this.fragment = gameListTabFragment;
        this.adapterSelectPosition = selectPosition;
        this.holder = constraintRecyclerBinding;
    }

    @Override
    public final void onClick(View view) {
        GameListTabFragment fragment = this.fragment;
        o00oO0o selectPosition = this.adapterSelectPosition;
        ConstraintRecyclerBinding holder = this.holder;
        StatsUtils.onEvent(fragment.getContext(), "gameListOrder");
        PopupGameOrderBinding binding = PopupGameOrderBinding.inflate(LayoutInflater.from(fragment.getContext()));
        OooOo popup = new OooOo();
        popup.OooO0o(binding.root);
        popup.OooOOO0 = true;
        popup.OooO0o = -2;
        popup.OooOO0 = false;
        popup.OooOO0O = 0.4F;
        popup.OooOO0o = -7829368;
        popup.OooO00o();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 1, false));
        // Builds the sort options, each remembering its position in the original list.
        Iterable iterable = fragment.sortList;
        ArrayList list = new ArrayList<>(OooOO0O.OooOo(iterable, 10));
        int index = 0;
        for (Object element : iterable) {
            int nextIndex = index + 1;
            // index turns negative only after int overflow. That branch ends in a throw, so it
            // never returns normally.
            if (index < 0) {
                OooO0OO.OooOOo();
                throw null;
            }
            SortData sort = (SortData) element;
            String name = sort.getName();
            int id = sort.getId();
            // The third value is the option's index in sortList, so the second sort gets 1. The
            // item click stores it back as the selection.
            list.add(new MyGameSortData(id, name, index));
            index = nextIndex;
        }
        List options = OooO0OO.OooOo0o(list);
        int selected = selectPosition.OooO0Oo;
        // The current choice is shown in the header, not in the list.
        ((ArrayList) options).remove(selected);
        binding.viewOutside.setOnClickListener(new OptionalActionClickListener(popup));
        binding.tvCurrent.setText(((MyGameSortData) list.get(selectPosition.OooO0Oo)).getName());
        RecyclerView recyclerView = binding.recyclerView;
        GameNameProvider adapter = new GameNameProvider(options, selectPosition.OooO0Oo);
        // The listener gets this adapter and the shared selectPosition. Its write to OooO0Oo is
        // the value read here next time.
        adapter.setOnItemClickListener(new GameListCategoryItemClickListener(popup, adapter, selectPosition, fragment, holder));
        recyclerView.setAdapter(adapter);
        // The y argument is minus layoutOrder's height, so a 120 px row gives -120.
        popup.OooO0oO(view, 0, -holder.layoutOrder.getHeight());
    }
}
