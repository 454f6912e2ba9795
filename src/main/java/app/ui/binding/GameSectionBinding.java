/*
 * Inflates a game section layout and binds its title block and game list. inflate builds the tree
 * and attaches it if asked. It then turns the title view into a nested IconTitleBinding and finds
 * the ChildRecyclerView. A binding is returned only when both exist; otherwise it throws with the
 * missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.widgets.ChildRecyclerView;
import com.zw.youpai.R;

public final class GameSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final IconTitleBinding titleBinding;

    @NonNull
    public final ChildRecyclerView gamesRecyclerView;

    public GameSectionBinding(
        @NonNull LinearLayout rootView,
        @NonNull IconTitleBinding titleBinding,
        @NonNull ChildRecyclerView gamesRecyclerView
    ) {
        this.rootView = rootView;
        this.titleBinding = titleBinding;
        this.gamesRecyclerView = gamesRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GameSectionBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params from the
        // parent's type without adding the view. Adding is done separately just below.
        View root = inflater.inflate(R.layout.home_game_layout_type_common, parent, false);
        // When attachToParent is true, a null parent throws NullPointerException here. Attaching
        // happens before the id checks, so if a lookup below fails, root is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.layout_template_title;
            View titleView = root.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            // The title is bound before the list is checked. If recycler_games is missing, this
            // nested binding is discarded with the rest.
            IconTitleBinding titleBinding = IconTitleBinding.bind(titleView);

            id = R.id.recycler_games;
            ChildRecyclerView gamesRecyclerView = (ChildRecyclerView) root.findViewById(id);
            if (gamesRecyclerView == null) {
                break missingId;
            }

            return new GameSectionBinding((LinearLayout) root, titleBinding, gamesRecyclerView);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
