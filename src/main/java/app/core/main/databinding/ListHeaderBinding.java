/*
 * Gives typed access to the home_list_header layout. inflate builds it unattached and bind finds
 * the button frame, the button list and the notice switcher in turn; only when all three exist is
 * the binding made, otherwise the first missing one is reported.
 */
package app.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.widgets.CommonTextSwitcherView;
import com.zw.youpai.R;

/**
 * The home list's first header: the row of entry buttons and the notice switcher.
 */
public final class ListHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout layoutBtns;
    @NonNull
    public final RecyclerView recyclerBtns;
    @NonNull
    public final CommonTextSwitcherView tvNoticeSwitcher;

    private ListHeaderBinding(LinearLayout rootView, FrameLayout layoutBtns, RecyclerView recyclerBtns,
                              CommonTextSwitcherView tvNoticeSwitcher) {
        this.rootView = rootView;
        this.layoutBtns = layoutBtns;
        this.recyclerBtns = recyclerBtns;
        this.tvNoticeSwitcher = tvNoticeSwitcher;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root comes back; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.home_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHeaderBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so when a lookup fails and control falls
        // through to the throw, the message names that view; e.g. with recycler_btns absent, id is
        // still recycler_btns.
        int id = R.id.layout_btns;
        FrameLayout layoutBtns = rootView.findViewById(id);
        if (layoutBtns != null) {
            id = R.id.recycler_btns;
            RecyclerView recyclerBtns = rootView.findViewById(id);
            if (recyclerBtns != null) {
                id = R.id.tv_notice_switcher;
                CommonTextSwitcherView switcher = rootView.findViewById(id);
                if (switcher != null) {
                    return new ListHeaderBinding((LinearLayout) rootView, layoutBtns, recyclerBtns, switcher);
                }
            }
        }
        // Reached only on a missing view; getResourceName turns the id into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
