/*
 * Holds the already-found views of one withdrawal log row. Since there is no factory here, callers
 * construct it themselves, and getRoot hands back the row's LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Row of the withdrawal log: icon, type, amount, state, times and the cancel button.
 */
public final class ItemTxLogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDzDes;

    @NonNull
    public final TextView tvDzTime;

    @NonNull
    public final TextView tvTxCancel;

    @NonNull
    public final TextView tvTxMoney;

    @NonNull
    public final TextView tvTxState;

    @NonNull
    public final TextView tvTxTime;

    @NonNull
    public final TextView tvTxType;

    public ItemTxLogBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivIcon,
            @NonNull TextView tvDzDes,
            @NonNull TextView tvDzTime,
            @NonNull TextView tvTxCancel,
            @NonNull TextView tvTxMoney,
            @NonNull TextView tvTxState,
            @NonNull TextView tvTxTime,
            @NonNull TextView tvTxType) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvDzDes = tvDzDes;
        this.tvDzTime = tvDzTime;
        this.tvTxCancel = tvTxCancel;
        this.tvTxMoney = tvTxMoney;
        this.tvTxState = tvTxState;
        this.tvTxTime = tvTxTime;
        this.tvTxType = tvTxType;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the stored root, which is the view the list adapter attaches as the row.
        return rootView;
    }
}
