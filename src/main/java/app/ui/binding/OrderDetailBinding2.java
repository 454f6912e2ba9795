/*
 * Holds the views of an order detail screen under a linear-layout root. These are a back button,
 * an inner linear layout named main, a progress bar, a commit text, and text views for IDs,
 * totals, rewards, update time, titles and description. Views are supplied already found through
 * the constructor and exposed as final fields, and getRoot returns the outer layout.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

// Custom binding for order detail
public final class OrderDetailBinding2 implements ViewBinding {
    /**
     * The outer view returned by getRoot, used to attach the screen.
     */
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvRemainReward;
    @NonNull
    public final TextView tvTaskId;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvTotalReward;
    @NonNull
    public final TextView tvUpdateTime;
    @NonNull
    public final TextView tvOrderId;
    @NonNull
    public final TextView tvDivTitle;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments are positional and many share the TextView type. Swapping two of them in a call
     * still compiles but binds the wrong text view to a field, so match each argument to its
     * parameter name.
     */
    public OrderDetailBinding2(@NonNull LinearLayout rootView, @NonNull ImageView imgBackground,
            @NonNull ImageView ivBack, @NonNull LinearLayout linearLayout, @NonNull LinearLayout main,
            @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView,
            @NonNull TextView tvCommit, @NonNull TextView tvRemainReward,
            @NonNull TextView tvTaskId, @NonNull TextView tvTotal,
            @NonNull TextView tvStatus, @NonNull TextView tvTotalReward,
            @NonNull TextView tvUpdateTime, @NonNull TextView tvOrderId,
            @NonNull TextView tvDivTitle, @NonNull TextView tvDescription,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.main = main;
        this.progressBar = progressBar;
        this.tvCommit = tvCommit;
        this.tvRemainReward = tvRemainReward;
        this.tvTaskId = tvTaskId;
        this.tvTotal = tvTotal;
        this.tvTotalReward = tvTotalReward;
        this.tvUpdateTime = tvUpdateTime;
        this.tvOrderId = tvOrderId;
        this.tvDivTitle = tvDivTitle;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }
}
