package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds final references to a menu of six RelativeLayout items with their images and labels, all
 * set once in the constructor.
 */
public final class RelativeMenuBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RelativeLayout itemOne;

    @NonNull
    public final RelativeLayout itemTwo;

    @NonNull
    public final RelativeLayout itemThree;

    @NonNull
    public final RelativeLayout itemFour;

    @NonNull
    public final RelativeLayout itemFive;

    @NonNull
    public final RelativeLayout itemSix;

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

    /**
     * Images, items and labels each share a type, so only the argument order pairs a field with
     * its view. Swapping itemTwo and itemThree, for example, compiles, but code aimed at one entry
     * then acts on the other.
     */
    public RelativeMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull FrameLayout frameLayout, @NonNull RelativeLayout itemOne, @NonNull RelativeLayout itemTwo, @NonNull RelativeLayout itemThree, @NonNull RelativeLayout itemFour, @NonNull RelativeLayout itemFive, @NonNull RelativeLayout itemSix, @NonNull ImageView imageFour, @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView badgeText, @NonNull TextView labelFive, @NonNull TextView tipText, @NonNull TextView labelSix) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.frameLayout = frameLayout;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
