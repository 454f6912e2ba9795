/*
 * Shows a list of ExtraInfo entries parsed from the JSON string in the "param1" argument, in a
 * vertical RecyclerView. The first entry decides the layout. If ReportUtils.isLevelGoal accepts
 * it, the groups of every entry are flattened into one list for GameLevelGoalAdapter. Otherwise
 * each group's column count is copied onto its tabs, and the whole entry list goes to
 * GameRankGoalAdapter. The view binding is built by hand from the inflated layout, so
 * createViewBinding must succeed before initView reads getBinding().
 */
package com.android.youzhuan.v2.fragment.gamedetail;

import ui.base.dialog.BaseFragment;
import ui.base.dialog.DialogView;
import app.ui.binding.ScrollRecyclerBinding;
import app.data.model2.ReportUtils;
import app.data.model2.ExtraInfo;
import app.data.model2.ExtraGroup;
import app.data.model2.ExtraTab;
import app.game.task.adapter.GameLevelGoalAdapter;
import app.game.task.adapter.GameRankGoalAdapter;
import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class GameExtraFragmentV4 extends BaseFragment {

    @Override
    public ViewBinding createViewBinding(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the root is assumed to be a NestedScrollView.
        View view = getLayoutInflater().inflate(com.zw.youpai.R.layout.fragment_game_extra_v4, null, false);
        RecyclerView list = (RecyclerView) view.findViewById(com.zw.youpai.R.id.rv_extra_list1);
        // A layout without the list view fails here, with an exception that names the missing id.
        if (list == null) {
            String resourceName = view.getResources().getResourceName(com.zw.youpai.R.id.rv_extra_list1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ScrollRecyclerBinding((NestedScrollView) view, list);
    }

    @Override
    public BasePresenter<DialogView> createPresenter() {
        // An anonymous presenter tied to this fragment, with no behaviour of its own.
        return new BasePresenter<DialogView>(this) {};
    }

    @Override
    public void initView() {
        ExtraInfo extraInfo;
        super.initView();
        // Missing arguments or a missing "param1" hand Gson a null string, which makes extraList
        // null.
        List extraList = (List) new Gson().fromJson(getArguments() == null ? null : getArguments().getString("param1"), new GameExtraFragmentV4$ExtraListTypeToken().getType());
        ((ScrollRecyclerBinding) getBinding()).list.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        if (extraList == null) {
            extraInfo = null;
        } else {
            // getOrNull returns null for an empty list, so both a null list and an empty list
            // reach isLevelGoal as null.
            extraInfo = (ExtraInfo) CollectionsKt.getOrNull(extraList, 0);
        }
        if (ReportUtils.isLevelGoal(extraInfo)) {
            RecyclerView recyclerView = ((ScrollRecyclerBinding) getBinding()).list;
            // Level goals show the groups of all entries as one flat list
            Iterable extras = extraList;
            // Stays null only when extraList is null, and the adapter then receives null instead
            // of a list.
            Collection result = null;
            if (extras != null) {
                Collection allGroups = new ArrayList();
                for (Object element : extras) {
                    List list = ((ExtraInfo) element).getGroup();
                    if (list == null) {
                        // A null group counts as empty. For example, entries with groups [a, b],
                        // null and [c] flatten to [a, b, c].
                        list = EmptyList.INSTANCE;
                    }
                    CollectionsKt.addAll(allGroups, list);
                }
                result = (List) allGroups;
            }
            // toMutableList gives the adapter its own copy of the flattened groups.
            RecyclerView.Adapter adapter = new GameLevelGoalAdapter(result == null ? null : CollectionsKt.toMutableList(result));
            recyclerView.setAdapter(adapter);
            // Returning here keeps the level-goal case from also installing the rank adapter
            // below.
            return;
        }
        if (extraList != null) {
            Iterable extras = extraList;
            for (Object element : extras) {
                Iterable<ExtraGroup> groups = ((ExtraInfo) element).getGroup();
                if (groups != null) {
                    for (ExtraGroup extraGroup : groups) {
                        Iterable<ExtraTab> tabs = extraGroup.getTab_list();
                        if (tabs != null) {
                            for (ExtraTab extraTab : tabs) {
                                // Every tab takes the column count of the group that holds it; a
                                // group with columns 3 and two tabs sets 3 on both. This must run
                                // before the adapter is built.
                                extraTab.setColumns(extraGroup.getColumns());
                            }
                        }
                    }
                }
            }
        }
        RecyclerView recyclerView2 = ((ScrollRecyclerBinding) getBinding()).list;
        // The rank adapter gets a mutable copy of the top-level entries, or null when parsing
        // produced nothing.
        RecyclerView.Adapter adapter2 = new GameRankGoalAdapter(extraList == null ? null : CollectionsKt.toMutableList(extraList));
        recyclerView2.setAdapter(adapter2);
    }
}
