/*
 * Builds the view tree for the game list order popup in one step. inflate creates the layout with
 * no parent, checks that its five required children exist, and returns a binding over the
 * constraint-layout root. Callers reach the order layout, its recycler list and the selected-order
 * text through fields, and the popup content through getRoot. There is no separate bind, so the
 * binding can only be made by inflating a fresh view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

// Custom binding for the game list order popup
public final class PopupGameOrderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final LinearLayout layoutOrderType;
    @NonNull
    public final RecyclerView rvOrderType;
    @NonNull
    public final TextView tvSelectOrderType;

    public PopupGameOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView amountArrowUp,
            @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutOrderType,
            @NonNull RecyclerView rvOrderType, @NonNull TextView tvSelectOrderType) {
        this.rootView = rootView;
        this.layoutOrderType = layoutOrderType;
        this.rvOrderType = rvOrderType;
        this.tvSelectOrderType = tvSelectOrderType;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupGameOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is returned unattached and without layout parameters
        // generated from a container.
        View rootView = inflater.inflate(R.layout.popup_game_list_order, null, false);
        
        // Lookups run in a fixed order and reassign id each time. The first missing child,
        // starting with amount_arrow_up, is the one named in the NullPointerException.
        int id = R.id.amount_arrow_up;
        ImageView amountArrowUp = rootView.findViewById(R.id.amount_arrow_up);
        if (amountArrowUp == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        id = R.id.layout_content;
        LinearLayout layoutContent = rootView.findViewById(R.id.layout_content);
        if (layoutContent == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        id = R.id.layout_order;
        LinearLayout layoutOrderType = rootView.findViewById(R.id.layout_order);
        if (layoutOrderType == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        // The recycler exposed as rvOrderType is found under rv_left_tab, and layoutOrderType
        // under layout_order, so field names differ from their IDs.
        id = R.id.rv_left_tab;
        RecyclerView rvOrderType = rootView.findViewById(R.id.rv_left_tab);
        if (rvOrderType == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_selected_order;
        TextView tvSelectOrderType = rootView.findViewById(R.id.tv_selected_order);
        if (tvSelectOrderType == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        // The cast requires the popup layout's root element to be a ConstraintLayout. Otherwise a
        // ClassCastException is thrown after all lookups pass.
        return new PopupGameOrderBinding((ConstraintLayout) rootView, amountArrowUp, layoutContent,
                layoutOrderType, rvOrderType, tvSelectOrderType);
    }
}
