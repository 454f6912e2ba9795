/*
 * Ties the item_mysw layout to typed fields. inflate builds the layout, adds it to the parent only
 * if asked, and then passes the root to bind. bind looks up each of the eleven required ids in a
 * fixed order. The first id it cannot find stops the lookup and throws a NullPointerException that
 * names that resource. Only when every view is present does bind cast the root to LinearLayout and
 * build the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

/**
 * Row of "my games": icon with its reward badge, name, tags, the state line and the time left.
 */
public final class ItemMyswBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView vDian;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final RecyclerView rvTags;

    @NonNull
    public final LinearLayout llDes;

    @NonNull
    public final TextView tv01;

    @NonNull
    public final TextView tv02;

    @NonNull
    public final TextView tv03;

    @NonNull
    public final LinearLayout llGameState;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvIn1day;

    public ItemMyswBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivPic,
            @NonNull TextView vDian,
            @NonNull TextView tvGameName,
            @NonNull RecyclerView rvTags,
            @NonNull LinearLayout llDes,
            @NonNull TextView tv01,
            @NonNull TextView tv02,
            @NonNull TextView tv03,
            @NonNull LinearLayout llGameState,
            @NonNull TextView tvTime,
            @NonNull TextView tvIn1day) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.vDian = vDian;
        this.tvGameName = tvGameName;
        this.rvTags = rvTags;
        this.llDes = llDes;
        this.tv01 = tv01;
        this.tv02 = tv02;
        this.tv03 = tv03;
        this.llGameState = llGameState;
        this.tvTime = tvTime;
        this.tvIn1day = tvIn1day;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyswBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout params from the XML are
        // not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyswBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true. That way the
        // returned view is the layout's own root, not the parent, which is the view bind must
        // search. The parent is still used to build matching LayoutParams.
        View root = inflater.inflate(R.layout.item_mysw, parent, false);
        // Attaches by hand after inflating. When attachToParent is true, parent must not be null
        // or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyswBinding bind(@NonNull View root) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // Any break out of this labelled block skips the return below and falls through to the
        // error path.
        missingId: {
            id = R.id.iv_pic;
            ImageView ivPic = root.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }
            id = R.id.v_dian;
            TextView vDian = root.findViewById(id);
            if (vDian == null) {
                break missingId;
            }
            id = R.id.tv_game_name;
            TextView tvGameName = root.findViewById(id);
            if (tvGameName == null) {
                break missingId;
            }
            id = R.id.rv_tags;
            RecyclerView rvTags = root.findViewById(id);
            if (rvTags == null) {
                break missingId;
            }
            id = R.id.ll_des;
            LinearLayout llDes = root.findViewById(id);
            if (llDes == null) {
                break missingId;
            }
            id = R.id.tv_01;
            TextView tv01 = root.findViewById(id);
            if (tv01 == null) {
                break missingId;
            }
            id = R.id.tv_02;
            TextView tv02 = root.findViewById(id);
            if (tv02 == null) {
                break missingId;
            }
            id = R.id.tv_03;
            TextView tv03 = root.findViewById(id);
            if (tv03 == null) {
                break missingId;
            }
            id = R.id.ll_game_state;
            LinearLayout llGameState = root.findViewById(id);
            if (llGameState == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = root.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tv_in_1day;
            TextView tvIn1day = root.findViewById(id);
            if (tvIn1day == null) {
                break missingId;
            }
            // Reached only when all eleven lookups succeed. The cast requires the layout's root to
            // be a LinearLayout; any other root type throws ClassCastException.
            return new ItemMyswBinding((LinearLayout) root, ivPic, vDian, tvGameName, rvTags, llDes, tv01, tv02, tv03, llGameState, tvTime, tvIn1day);
        }
        // Turns the numeric id into its package:type/name text so the error message is readable.
        // If the id is unknown to the resources, this call throws instead.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
