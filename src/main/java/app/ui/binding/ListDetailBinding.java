/*
 * Binds a LinearLayout screen holding an action button, an icon, an included title bar, three row
 * layouts, two RelativeLayout items, two RecyclerViews, a refresh layout and nine labels. The
 * title bar is a binding object in its own right, so its views are reached through titleBar rather
 * than through fields here. The views are passed in already found; this class only stores them and
 * exposes them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ListDetailBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconImage;

    /**
     * This is a nested binding object, not a View; its views are reached through its own fields.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final RelativeLayout itemOne;

    @NonNull
    public final RelativeLayout itemTwo;

    /**
     * listOne and listTwo are separate RecyclerViews, and each needs its own LayoutManager and
     * adapter before it shows items.
     */
    @NonNull
    public final RecyclerView listOne;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView listTwo;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelEight;

    @NonNull
    public final TextView labelNine;

    /**
     * Arguments are stored only in the fields whose names they share. labelOne through labelNine
     * are all TextViews inside one long parameter list, mixed in with other TextView parameters.
     * Passing them in the wrong position still compiles and silently points fields at the wrong
     * views, so callers must follow the declared order exactly.
     */
    public ListDetailBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull ImageView iconImage, @NonNull LinearLayout headerRow, @NonNull TitleBarBinding titleBar, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree, @NonNull RelativeLayout headerItem, @NonNull RelativeLayout itemOne, @NonNull RelativeLayout itemTwo, @NonNull RecyclerView listOne, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView listTwo, @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView extraLabel, @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView tipText, @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven, @NonNull TextView labelEight, @NonNull TextView labelNine, @NonNull View divider) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleBar = titleBar;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.listOne = listOne;
        this.refreshLayout = refreshLayout;
        this.listTwo = listTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout root given to the constructor.
        return rootView;
    }

}
