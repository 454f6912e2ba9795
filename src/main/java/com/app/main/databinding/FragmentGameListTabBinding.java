/*
 * Wraps the inflated game-list tab layout and keeps direct references to its views, so callers
 * skip repeated lookups. inflate builds the view tree and passes it to bind, which looks up every
 * required id and either returns a binding or throws with the first id that is absent. The sort
 * row's views are grouped into a nested ConstraintRecyclerBinding, while the list, mask and two
 * buttons are fields of this class. getRoot hands back the outer FrameLayout for a fragment to use
 * as its view.
 */
package com.app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

import app.ui.binding.ConstraintRecyclerBinding;

/**
 * Binding of one game-list tab: the sort row over the list, the list, the mask shown under the
 * filter popup, and the floating filter and back-to-top buttons.
 */
public final class FragmentGameListTabBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintRecyclerBinding layoutSortList;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View viewMask;

    @NonNull
    public final TextView btnFilter;

    @NonNull
    public final TextView btnTop;

    public FragmentGameListTabBinding(@NonNull FrameLayout rootView, @NonNull ConstraintRecyclerBinding layoutSortList,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull View viewMask, @NonNull TextView btnFilter,
                                      @NonNull TextView btnTop) {
        this.rootView = rootView;
        this.layoutSortList = layoutSortList;
        this.recyclerView = recyclerView;
        this.viewMask = viewMask;
        this.btnFilter = btnFilter;
        this.btnTop = btnTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameListTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameListTabBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated detached and then added by hand, so attachToParent true
        // needs a non-null parent; with false, a given parent only supplies the root's layout
        // params.
        View root = inflater.inflate(R.layout.fragment_game_list_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameListTabBinding bind(@NonNull View root) {
        int id;
        // id always holds the id tried last, so a break out of this block leaves the id of the
        // first missing view for the message below. Every lookup searches the whole tree from
        // root, so the nested sort-row views are found the same way as top-level ones.
        missingId: {
            id = R.id.layout_sort_list;
            ConstraintLayout layoutSortList = root.findViewById(id);
            if (layoutSortList == null) {
                break missingId;
            }
            id = R.id.iv_order_arrow;
            ImageView ivOrderArrow = root.findViewById(id);
            if (ivOrderArrow == null) {
                break missingId;
            }
            id = R.id.layout_order;
            LinearLayout layoutOrder = root.findViewById(id);
            if (layoutOrder == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = root.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_order;
            TextView tvOrder = root.findViewById(id);
            if (tvOrder == null) {
                break missingId;
            }
            id = R.id.view_mask;
            View viewMask = root.findViewById(id);
            if (viewMask == null) {
                break missingId;
            }
            id = R.id.btn_filter;
            TextView btnFilter = root.findViewById(id);
            if (btnFilter == null) {
                break missingId;
            }
            id = R.id.btn_top;
            TextView btnTop = root.findViewById(id);
            if (btnTop == null) {
                break missingId;
            }
            // The same RecyclerView instance is stored both in the sort-row binding and in this
            // binding's own recyclerView field.
            ConstraintRecyclerBinding sortList = new ConstraintRecyclerBinding(layoutSortList, ivOrderArrow,
                    ivOrderArrow, layoutOrder, recyclerView, tvOrder);
            // A root that is not a FrameLayout fails this cast with ClassCastException, not with
            // the missing-view error.
            return new FragmentGameListTabBinding((FrameLayout) root, sortList, recyclerView, viewMask, btnFilter, btnTop);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // "package:id/name" form for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
