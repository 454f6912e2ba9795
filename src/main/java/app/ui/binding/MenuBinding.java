/*
 * Bundles a menu screen's title bar, four row containers and three labels behind one object. Its
 * root is the LinearLayout given first to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * titleBar + rowOne~Four + labelOne~Three。
 */
public final class MenuBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final TitleBarBinding titleBar;
    @NonNull public final RelativeLayout rowOne;
    @NonNull public final RelativeLayout rowTwo;
    @NonNull public final RelativeLayout rowThree;
    @NonNull public final RelativeLayout rowFour;
    @NonNull public final TextView labelOne;
    @NonNull public final TextView labelTwo;
    @NonNull public final TextView labelThree;

    /**
     * Rows come from l1 to l4 in order. The labels come from n1, n2 and n3, so labelTwo is filled
     * by n2, the argument that follows c1, not by c1 itself. Callers must keep this exact
     * parameter order when constructing the binding.
     */
    public MenuBinding(@NonNull LinearLayout root, @NonNull TitleBarBinding tb,
            @NonNull LinearLayout ifJ, @NonNull LinearLayout td, @NonNull LinearLayout os,
            @NonNull LinearLayout g, @NonNull RelativeLayout l1, @NonNull RelativeLayout l2,
            @NonNull RelativeLayout l3, @NonNull RelativeLayout l4,
            @NonNull TextView n1, @NonNull TextView c1, @NonNull TextView n2, @NonNull TextView n3) {
        this.rootLayout = root;
        this.titleBar = tb;
        this.rowOne = l1;
        this.rowTwo = l2;
        this.rowThree = l3;
        this.rowFour = l4;
        this.labelOne = n1;
        this.labelTwo = n2;
        this.labelThree = n3;
    }

    @NonNull @Override
    public View getRoot() { return rootLayout; }
}
