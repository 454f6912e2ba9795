/*
 * Holds the found views of one wallet income row, with a LinearLayout root. Callers construct it
 * directly and getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Row of the wallet income list: description, amount and time.
 */
public final class ItemWalletRecomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llMoney;

    @NonNull
    public final TextView tvLogDes;

    @NonNull
    public final TextView tvLogG;

    @NonNull
    public final TextView tvLogTime;

    @NonNull
    public final TextView tvMineLl;

    /**
     * Stores the references unchanged, including llMoney, the LinearLayout container inside the
     * row. Nothing checks for null at runtime.
     */
    public ItemWalletRecomBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout llMoney,
            @NonNull TextView tvLogDes,
            @NonNull TextView tvLogG,
            @NonNull TextView tvLogTime,
            @NonNull TextView tvMineLl) {
        this.rootView = rootView;
        this.llMoney = llMoney;
        this.tvLogDes = tvLogDes;
        this.tvLogG = tvLogG;
        this.tvLogTime = tvLogTime;
        this.tvMineLl = tvMineLl;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
