package com.app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

/**
 * Binding of one game-list tab: the list, the mask shown under the filter popup, and the
 * floating filter and back-to-top buttons.
 */
public final class FragmentGameListTabBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View viewMask;

    @NonNull
    public final TextView btnFilter;

    @NonNull
    public final TextView btnTop;

    public FragmentGameListTabBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
                                      @NonNull View viewMask, @NonNull TextView btnFilter,
                                      @NonNull TextView btnTop) {
        this.rootView = rootView;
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
        View root = inflater.inflate(R.layout.fragment_game_list_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameListTabBinding bind(@NonNull View root) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = root.findViewById(id);
            if (recyclerView == null) {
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
            return new FragmentGameListTabBinding((FrameLayout) root, recyclerView, viewMask, btnFilter, btnTop);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
