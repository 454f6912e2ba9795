/*
 * Invoked with a Boolean, it opens the filter popup only on TRUE. The popup edits deep copies of
 * the fragment's filter groups, and only the confirm path writes them back and reloads. The clear
 * path also empties the fragment's selectedMap.
 */
package app.home.callbacks;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import adapter.home.game.MultipleChoiceAdapter;
import app.data.model2.FilterGroupData;

import com.android.youzhuan.v2.fragment.home.GameListTabFragment;
import com.app.main.databinding.FragmentGameListTabBinding;
import com.zw.youpai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 结果为 true 时弹出筛选：每个筛选组一行可多选的标签，确定后按所选标签重新加载列表，重置则清空筛选并加载全部
 */
public final class GameListFilterAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final GameListTabFragment fragment;

    public GameListFilterAction(GameListTabFragment gameListTabFragment) {
        // Arity 1 for the Kotlin Lambda base, matching the single Boolean argument of invoke.
        super(1);
        this.fragment = gameListTabFragment;
    }

    @Override
    public Unit invoke(Boolean canPlay) {
        // areEqual is null-safe, so false and null both leave the popup closed.
        if (Intrinsics.areEqual(canPlay, Boolean.TRUE)) {
            showFilter();
        }
        return Unit.INSTANCE;
    }

    private void showFilter() {
        GameListTabFragment fragment = this.fragment;
        FragmentGameListTabBinding binding = fragment.getBinding();
        View content = LayoutInflater.from(fragment.getContext()).inflate(R.layout.popup_game_list_filter, null, false);
        // The popup works on a copy, so closing it without confirming keeps the filters in force.
        List<FilterGroupData> copyList = new ArrayList<>();
        for (FilterGroupData group : fragment.filterGroups) {
            copyList.add(group.deepCopy());
        }
        MultipleChoiceAdapter adapter = new MultipleChoiceAdapter(copyList);
        RecyclerView list = content.findViewById(R.id.rv_filter);
        list.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        list.setAdapter(adapter);
        // The popup is focusable and has outside touches and a transparent background, so a tap
        // outside it dismisses it and runs the dismiss listener.
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOnDismissListener(new GameListPopupDismissListener(fragment));
        View.OnClickListener clearChoices = new ChoiceClearClickListener(adapter);
        View.OnClickListener clearFilter = new GameListClearFilterClickListener(fragment);
        // The order matters: the adapter's choices are cleared first, then the fragment's
        // selectedMap, so selectedMap is already empty when the fragment's clear listener runs.
        content.findViewById(R.id.tv_filter_clear).setOnClickListener(view -> {
            clearChoices.onClick(view);
            fragment.selectedMap.clear();
            clearFilter.onClick(view);
        });
        // The confirmed copy becomes the groups the next popup starts from.
        content.findViewById(R.id.tv_filter_confirm).setOnClickListener(new ChoiceConfirmClickListener(fragment, copyList, adapter, () -> {
            fragment.filterGroups = copyList;
            popup.dismiss();
            fragment.loadData(false);
        }));
        binding.viewMask.setVisibility(View.VISIBLE);
        // location[1] is the root's top in window coordinates, so with Gravity.TOP the popup's top
        // edge lines up with the fragment's top. For example, a root starting at y 200 puts the
        // popup at y 200.
        int[] location = new int[2];
        binding.getRoot().getLocationInWindow(location);
        popup.showAtLocation(binding.getRoot(), Gravity.TOP, 0, location[1]);
    }
}
