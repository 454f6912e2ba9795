/*
 * Gives typed access to the home_ad_header layout: inflate builds it and bind checks that its
 * single RecyclerView is present before wrapping it with the LinearLayout root.
 */
package app.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

/**
 * The home list's header of game templates (the ad list).
 */
public final class AdHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerAdList;

    private AdHeaderBinding(LinearLayout rootView, RecyclerView recyclerAdList) {
        this.rootView = rootView;
        this.recyclerAdList = recyclerAdList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so the returned view is the layout root; it is added to
        // parent afterwards, which must then be non-null.
        View root = inflater.inflate(R.layout.home_ad_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdHeaderBinding bind(@NonNull View rootView) {
        RecyclerView list = rootView.findViewById(R.id.recycler_ad_list);
        if (list == null) {
            // A missing list fails here with the resource name of its id, instead of as a null
            // field later.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.recycler_ad_list)));
        }
        // The root must be a LinearLayout or this cast throws.
        return new AdHeaderBinding((LinearLayout) rootView, list);
    }
}
