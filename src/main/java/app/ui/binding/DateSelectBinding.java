/*
 * Binds an already-inflated LinearLayout that holds two ChildRecyclerViews. bind looks up each
 * child by resource id and either returns a complete binding or throws, so a caller never gets one
 * with a list missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.widgets.ChildRecyclerView;
import com.zw.youpai.R;

public final class DateSelectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ChildRecyclerView dateSelectList;

    @NonNull
    public final ChildRecyclerView tableList;

    public DateSelectBinding(
        @NonNull LinearLayout rootView,
        @NonNull ChildRecyclerView dateSelectList,
        @NonNull ChildRecyclerView tableList
    ) {
        this.rootView = rootView;
        this.dateSelectList = dateSelectList;
        this.tableList = tableList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Each lookup writes its id into id before searching, so a break leaves id naming the view
     * that failed. For example, if the date list is found but rv_table is not, the message reports
     * rv_table's resource name.
     */
    @NonNull
    public static DateSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_date_select;
            ChildRecyclerView dateSelectList = (ChildRecyclerView) rootView.findViewById(id);
            if (dateSelectList == null) {
                break missingId;
            }

            id = R.id.rv_table;
            ChildRecyclerView tableList = (ChildRecyclerView) rootView.findViewById(id);
            if (tableList == null) {
                break missingId;
            }

            // The cast expects the passed view to be the LinearLayout root itself. Any other root
            // type fails here with ClassCastException rather than the missing-view message.
            return new DateSelectBinding((LinearLayout) rootView, dateSelectList, tableList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
