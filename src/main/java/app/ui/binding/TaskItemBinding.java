/*
 * Binds a task item layout: a FrameLayout root with an icon, a description text view and a status
 * text view. Views come either from the constructor or from bind. bind searches the given root by
 * resource ID and throws on the first view it cannot find, naming that view's resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

public final class TaskItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView statusText;

    public TaskItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
            @NonNull TextView descText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.icon = icon;
        this.descText = descText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * id is set before each findViewById, so a break leaves it holding the missing view's ID. For
     * instance, if the icon and description exist but the status view does not, the message names
     * tv_new_user_task_status.
     */
    @NonNull
    public static TaskItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_new_user_task_icon;
            ImageView icon = rootView.findViewById(R.id.iv_new_user_task_icon);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_new_user_task_desc;
            TextView descText = rootView.findViewById(R.id.tv_new_user_task_desc);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_new_user_task_status;
            TextView statusText = rootView.findViewById(R.id.tv_new_user_task_status);
            if (statusText == null) {
                break missingId;
            }

            // All three lookups succeeded; rootView must itself be a FrameLayout or this cast
            // throws ClassCastException.
            return new TaskItemBinding((FrameLayout) rootView, icon, descText, statusText);
        }
        // Reached only through a break; getResourceName expands the stored ID into the full
        // resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
