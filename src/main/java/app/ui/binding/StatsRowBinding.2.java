package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

// 通用数据行绑定
public final class StatsRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView unitText;

    /**
     * Argument order is root, icon, an inner LinearLayout, then the name, value, extra and unit
     * texts. The four TextViews are interchangeable to the compiler.
     */
    public StatsRowBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconImage,
            @NonNull LinearLayout infoLayout, @NonNull TextView nameText,
            @NonNull TextView valueText, @NonNull TextView extraText,
            @NonNull TextView unitText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.valueText = valueText;
        this.extraText = extraText;
        this.unitText = unitText;
    }

    /**
     * Returns the outer LinearLayout, not the inner one.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
