/*
 * Binds the activity_user_info layout: its ConstraintLayout root, images, a frame, six
 * RelativeLayout items and text labels. Callers can inflate the layout and bind it in one step, or
 * bind a root that is already inflated. bind finds each required view by id, stops at the first
 * one that is missing, and casts the views it found into the constructor's argument order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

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

    @NonNull
    public static RelativeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_* attributes on the XML root are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params and the view is then added explicitly. Passing attachToParent true with a null
        // parent fails at the addView call.
        View root = inflater.inflate(R.layout.activity_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of activity_user_info; throws naming the first id that is missing. */
    @NonNull
    public static RelativeMenuBinding bind(@NonNull View rootView) {
        // The order of ids must match the casts below and the constructor's parameters. Indexes 0
        // to 2 are images, 3 is the frame, 4 to 9 are the six items, 10 is another image, and 11
        // to 18 are text views. Inserting or moving an id shifts every later index in the return
        // statement.
        int[] ids = {R.id.image_one, R.id.image_two, R.id.image_three, R.id.frame_layout, R.id.item_one,
                R.id.item_two, R.id.item_three, R.id.item_four, R.id.item_five, R.id.item_six, R.id.image_four,
                R.id.label_one, R.id.label_two, R.id.label_three, R.id.label_four, R.id.badge_text,
                R.id.label_five, R.id.tip_text, R.id.label_six};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findViewById searches rootView and its subtree, so a null result means the inflated
            // layout has no view with that id.
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // getResourceName turns the id into a package:id/name string. A layout without
                // label_two therefore stops at i = 12 with a message ending in id/label_two, and
                // no later id is checked.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // A root or found view of an unexpected type throws ClassCastException here instead of
        // returning a binding.
        return new RelativeMenuBinding((ConstraintLayout) rootView, (ImageView) views[0], (ImageView) views[1],
                (ImageView) views[2], (FrameLayout) views[3], (RelativeLayout) views[4], (RelativeLayout) views[5],
                (RelativeLayout) views[6], (RelativeLayout) views[7], (RelativeLayout) views[8],
                (RelativeLayout) views[9], (ImageView) views[10], (TextView) views[11], (TextView) views[12],
                (TextView) views[13], (TextView) views[14], (TextView) views[15], (TextView) views[16],
                (TextView) views[17], (TextView) views[18]);
    }

}
