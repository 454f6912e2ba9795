/*
 * Holds the found views of one wallet game row, with a LinearLayout root. Because there is no
 * inflate or bind, the caller supplies every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Row of the wallet game list: icon, title, tag and rewards.
 */
public final class ItemWalletgameListV2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivGameIcon;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvGameTag;

    @NonNull
    public final TextView tvGameTitle;

    @NonNull
    public final TextView tvJb;

    @NonNull
    public final TextView tvMoney;

    public ItemWalletgameListV2Binding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivGameIcon,
            @NonNull LinearLayout llTitle,
            @NonNull TextView tvGameTag,
            @NonNull TextView tvGameTitle,
            @NonNull TextView tvJb,
            @NonNull TextView tvMoney) {
        this.rootView = rootView;
        this.ivGameIcon = ivGameIcon;
        this.llTitle = llTitle;
        this.tvGameTag = tvGameTag;
        this.tvGameTitle = tvGameTitle;
        this.tvJb = tvJb;
        this.tvMoney = tvMoney;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
