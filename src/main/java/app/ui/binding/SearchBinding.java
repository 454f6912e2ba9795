/*
 * Ties the activity_game_search layout to typed fields. inflate builds the layout, attaches it
 * only if asked, and hands the root to bind. bind requires both the search box and the button, and
 * names the first missing id in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

/**
 * Binding of the game search page: the search box and its search button.
 */
public final class SearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TextView searchButton;

    public SearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
                         @NonNull TextView searchButton) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.searchButton = searchButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and nothing attached, which fits an activity that then passes
        // getRoot to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the returned view is the page root that bind
        // searches. A parent that is given still shapes the LayoutParams.
        View root = inflater.inflate(R.layout.activity_game_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBinding bind(@NonNull View root) {
        int id;
        // The id variable records which lookup is running, so a break out of this block reports
        // the right missing view.
        missingId: {
            id = R.id.et_search;
            EditText etSearch = root.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }
            id = R.id.search_button;
            TextView searchButton = root.findViewById(id);
            if (searchButton == null) {
                break missingId;
            }
            // Requires the page's root view to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new SearchBinding((LinearLayout) root, etSearch, searchButton);
        }
        // Converts the missing numeric id into its resource name for the message. An id that is
        // not a known resource makes this call throw instead.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
