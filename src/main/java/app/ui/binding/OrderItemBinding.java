/*
 * Inflates R.layout.item_game_select_order and wraps its FrameLayout root and the tv_order
 * TextView. inflate builds the tree without attaching it, adds the root to the parent when asked,
 * then looks up the text view. If that view is absent it throws a NullPointerException naming the
 * id, and otherwise it builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

public final class OrderItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView orderText;

    public OrderItemBinding(@NonNull FrameLayout rootLayout, @NonNull TextView orderText) {
        this.rootLayout = rootLayout;
        this.orderText = orderText;
    }

    @NonNull
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach set to false makes the inflater return the item root itself; the parent, when
        // given, only supplies layout params.
        View rootView = inflater.inflate(R.layout.item_game_select_order, parent, false);
        if (attachToParent) {
            // Attaching requires a non-null parent.
            parent.addView(rootView);
        }
        // The lookup happens after the optional add, so if the view is missing the exception is
        // thrown with the root already attached.
        TextView orderText = rootView.findViewById(R.id.tv_order);
        if (orderText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(R.id.tv_order)));
        }
        // The cast requires the layout's root element to be a FrameLayout.
        return new OrderItemBinding((FrameLayout) rootView, orderText);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
