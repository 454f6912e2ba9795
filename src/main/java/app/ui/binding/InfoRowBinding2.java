/*
 * Holds the views of a row: an icon, a title, a RelativeLayout for details and an included
 * DateSelectBinding, all under a LinearLayout root. The constructor only stores the references it
 * is given, so callers must pass views already found in the same tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

// 图标、标题和信息行绑定
public final class InfoRowBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    /**
     * contentBinding wraps an included layout; its children belong to that binding and are reached
     * through its fields.
     */
    @NonNull
    public final DateSelectBinding contentBinding;
    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public final TextView titleText;

    public InfoRowBinding2(@NonNull LinearLayout rootLayout,
            @NonNull ImageView iconImage, @NonNull View dividerView,
            @NonNull DateSelectBinding contentBinding, @NonNull RelativeLayout infoLayout,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentBinding = contentBinding;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
