/*
 * Holds a settings screen's title bar, six row containers and seven labels under a LinearLayout
 * root that getRoot returns. The constructor's argument list is much longer than the stored
 * fields, so the position of each argument decides which view a field points to.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/**
 * titleBar + rowOne~Six + labelOne~Seven。
 */
public final class SettingsBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final TitleBarBinding titleBar;
    /**
     * rowOne to rowSix come from s1 to s6 in order; the seventh row argument, s7, fills no field.
     */
    @NonNull public final RelativeLayout rowOne;
    @NonNull public final RelativeLayout rowTwo;
    @NonNull public final RelativeLayout rowThree;
    @NonNull public final RelativeLayout rowFour;
    @NonNull public final RelativeLayout rowFive;
    @NonNull public final RelativeLayout rowSix;
    /**
     * The labels are not consecutive arguments: labelOne is view1, labelTwo is view3, and
     * labelThree to labelSeven are view5 to view9.
     */
    @NonNull public final TextView labelOne;
    @NonNull public final TextView labelTwo;
    @NonNull public final TextView labelThree;
    @NonNull public final TextView labelFour;
    @NonNull public final TextView labelFive;
    @NonNull public final TextView labelSix;
    @NonNull public final TextView labelSeven;

    /**
     * Every RelativeLayout and TextView parameter shares its type with its neighbours, so changing
     * their order compiles but points rows and labels at the wrong views.
     */
    public SettingsBinding(@NonNull LinearLayout root, @NonNull ImageView dN, @NonNull ImageView tT,
            @NonNull ImageView nN, @NonNull ImageView mP, @NonNull TitleBarBinding tb,
            @NonNull RelativeLayout s1, @NonNull RelativeLayout s2, @NonNull RelativeLayout s3,
            @NonNull RelativeLayout s4, @NonNull RelativeLayout s5, @NonNull RelativeLayout s6,
            @NonNull RelativeLayout s7, @NonNull SwitchCompat prefSwitch, @NonNull TextView langText,
            @NonNull TextView view1, @NonNull TextView view2, @NonNull TextView view3,
            @NonNull TextView view4, @NonNull TextView view5, @NonNull TextView view6,
            @NonNull TextView view7, @NonNull TextView view8, @NonNull TextView view9) {
        this.rootLayout = root;
        this.titleBar = tb;
        this.rowOne = s1;
        this.rowTwo = s2;
        this.rowThree = s3;
        this.rowFour = s4;
        this.rowFive = s5;
        this.rowSix = s6;
        this.labelOne = view1;
        this.labelTwo = view3;
        this.labelThree = view5;
        this.labelFour = view6;
        this.labelFive = view7;
        this.labelSix = view8;
        this.labelSeven = view9;
    }

    @NonNull @Override
    public View getRoot() { return rootLayout; }
}
