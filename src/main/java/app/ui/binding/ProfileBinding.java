/*
 * Holds the views of a profile-style layout: an avatar, three icons, a frame container, two card
 * layouts, two lists, three texts and a divider. All of them sit under a LinearLayout root that
 * getRoot returns. The constructor takes a longer argument list than the fields it fills, so the
 * position of each argument decides which field it lands in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.RoundedImageView;

/**
 * avatarImage, iconOne~Three, frameContainer, cardOne/Two,
 * listOne, listTwo, nameText, subtitleText, countText, divider。
 */
public final class ProfileBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final RoundedImageView avatarImage;
    @NonNull public final ImageView iconOne;
    @NonNull public final ImageView iconTwo;
    @NonNull public final ImageView iconThree;
    @NonNull public final FrameLayout frameContainer;
    @NonNull public final ConstraintLayout cardOne;
    @NonNull public final ConstraintLayout cardTwo;
    @NonNull public final RecyclerView listOne;
    @NonNull public final RecyclerView listTwo;
    @NonNull public final TextView nameText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView countText;
    /**
     * A plain View rather than a widget subclass, so only generic View calls such as visibility or
     * background apply.
     */
    @NonNull public final View divider;

    /**
     * The mapping is positional. il, it and ic become iconOne, iconTwo and iconThree, while cl and
     * cr become cardOne and cardTwo, and ll and lr become listOne and listTwo. mt becomes
     * nameText, rv becomes subtitleText and cv becomes countText. Reordering the parameters
     * silently swaps views of the same type.
     */
    public ProfileBinding(@NonNull LinearLayout root, @NonNull RoundedImageView avatar,
            @NonNull ImageView il, @NonNull ImageView icl, @NonNull ImageView it,
            @NonNull ImageView ic, @NonNull FrameLayout frame,
            @NonNull ConstraintLayout cl, @NonNull ConstraintLayout cr,
            @NonNull RecyclerView ll, @NonNull RecyclerView lr,
            @NonNull TextView mt, @NonNull TextView mt1, @NonNull TextView lt,
            @NonNull TextView lr2, @NonNull TextView tv, @NonNull TextView rv,
            @NonNull TextView cv, @NonNull View div) {
        this.rootLayout = root;
        this.avatarImage = avatar;
        this.iconOne = il;
        this.iconTwo = it;
        this.iconThree = ic;
        this.frameContainer = frame;
        this.cardOne = cl;
        this.cardTwo = cr;
        this.listOne = ll;
        this.listTwo = lr;
        this.nameText = mt;
        this.subtitleText = rv;
        this.countText = cv;
        this.divider = div;
    }

    @NonNull @Override
    public View getRoot() { return rootLayout; }
}
