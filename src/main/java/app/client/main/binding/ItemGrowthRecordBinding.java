/*
 * Holds the three text views of one growth or points record row. inflate always ends in bind,
 * which looks each view up by id and casts the row root to ConstraintLayout, so the same object
 * comes from a new row or from one already inflated.
 */
package app.client.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

/**
 * The views of one growth or points record row (item_growth_record): what it was for
 * (titleText), the amount (subtitleText) and the date (valueText).
 */
public final class ItemGrowthRecordBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    public ItemGrowthRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                                   @NonNull TextView subtitleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGrowthRecordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that the call returns the row itself and not the
        // parent, while parent still supplies the layout params; the row is then added by hand
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_growth_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGrowthRecordBinding bind(@NonNull View root) {
        // Maps the ids to the fields: detail_desc goes to titleText, detail_num to subtitleText
        // and detail_time to valueText. A root that is not a ConstraintLayout makes the cast
        // throw.
        return new ItemGrowthRecordBinding((ConstraintLayout) root,
                (TextView) root.findViewById(R.id.detail_desc),
                (TextView) root.findViewById(R.id.detail_num),
                (TextView) root.findViewById(R.id.detail_time));
    }
}
