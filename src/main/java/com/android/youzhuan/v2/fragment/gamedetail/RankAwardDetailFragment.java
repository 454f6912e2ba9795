/*
 * Lists the strings of an ExtraRank, read as JSON from the "data" argument, in a vertical
 * RecyclerView. The adapter comes from a Lazy built with RankAwardDetailFragment$AdapterFactory,
 * so it is first created in initView, and both getValue calls there return the same instance that
 * is filled and then attached. createViewBinding requires a recycler_view in the inflated layout
 * and otherwise throws with that view's resource name. Nothing is shown when the fragment has no
 * arguments.
 */
package com.android.youzhuan.v2.fragment.gamedetail;

import ui.base.dialog.BaseFragment;
import ui.base.dialog.DialogView;
import app.ui.binding.RecyclerListBinding;
import app.data.model2.ExtraRank;
import app.game.task.adapter.RankAwardAdapter;
import com.google.gson.Gson;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.task.serial.AppContext;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;

import java.util.List;

public final class RankAwardDetailFragment extends BaseFragment {

    /**
     * Calls the factory on the first getValue and returns that same adapter afterwards.
     */
    public final Lazy adapterLazy = AppContext.lazy(RankAwardDetailFragment$AdapterFactory.INSTANCE);

    @Override
    public ViewBinding createViewBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent; the root is cast to LinearLayout when the binding is built.
        View view = layoutInflater.inflate(com.zw.youpai.R.layout.fragment_rank_award_detail, null, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(com.zw.youpai.R.id.recycler_view);
        // The only required child; without it the binding cannot be built.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(com.zw.youpai.R.id.recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        RecyclerListBinding inflate = new RecyclerListBinding((LinearLayout) view, recyclerView);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        return inflate;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            ExtraRank extraRank = new Gson().fromJson(arguments.getString("data"), ExtraRank.class);
            BaseQuickAdapter adapter = (RankAwardAdapter) adapterLazy.getValue();
            List<String> list = extraRank.getList();
            // The adapter gets its own mutable copy of the list; a null list passes null.
            adapter.setNewData(list == null ? null : CollectionsKt.toMutableList(list));
            ((RecyclerListBinding) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            ((RecyclerListBinding) getBinding()).recyclerView.setAdapter((RankAwardAdapter) adapterLazy.getValue());
        }
    }

    @Override
    public BasePresenter<DialogView> createPresenter() {
        // An anonymous presenter with no overrides, bound to this fragment.
        return new BasePresenter<DialogView>(this) {};
    }
}
