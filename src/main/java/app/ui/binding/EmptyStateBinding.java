/*
 * Binds an empty-state layout rooted at a FrameLayout, made up of an icon, a content container,
 * and confirm, content and sub-content text views. Views are either handed to the constructor
 * already found, or located by bind. bind searches the given root by resource ID, stops at the
 * first view that is absent and throws with that view's resource name. The view passed to bind
 * must be the layout's root itself, because it is cast to FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView subContentText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView confirmText;

    public EmptyStateBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
            @NonNull LinearLayout contentLayout, @NonNull TextView confirmText,
            @NonNull TextView contentText, @NonNull TextView subContentText) {
        this.rootView = rootView;
        this.subContentText = subContentText;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.contentText = contentText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up the five views in a fixed order. id is updated before each lookup, so when one
     * returns null the break leaves the block with id naming exactly that view. For example, if
     * iv_empty and layout_content are found but tv_confirm is not, the exception names tv_confirm
     * and the later IDs are never searched.
     */
    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_empty;
            ImageView icon = rootView.findViewById(R.id.iv_empty);
            if (icon == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout contentLayout = rootView.findViewById(R.id.layout_content);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirmText = rootView.findViewById(R.id.tv_confirm);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentText = rootView.findViewById(R.id.tv_content);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_sub_content;
            TextView subContentText = rootView.findViewById(R.id.tv_sub_content);
            if (subContentText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast throws ClassCastException if
            // rootView is not a FrameLayout.
            return new EmptyStateBinding((FrameLayout) rootView, icon, contentLayout, confirmText,
                    contentText, subContentText);
        }
        // Reached only through a break; getResourceName turns the last assigned ID into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
