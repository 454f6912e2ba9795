/*
 * Binds GrowthRecordData rows to the item_growth_record layout, showing a description, a date and
 * a signed amount. The type fixed at construction picks which amount each row shows, and the
 * amount's sign picks its colour and prefix. inflateBinding builds the ItemGrowthRecordBinding
 * that convert reads back from the ViewBindingHolder.
 */
package app.invite.vip;

import app.client.main.binding.ItemGrowthRecordBinding;
import app.data.model2.GrowthRecordData;
import app.binding.adapter.BindingAdapter;
import app.binding.adapter.ViewBindingHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.List;

public final class GrowthRecordAdapter extends BindingAdapter {

    /**
     * A value of 1 selects each record's growth value, and any other value selects its
     * log_integral.
     */
    public final int type;

    public GrowthRecordAdapter(List<GrowthRecordData> dt, int type) {
        super(null);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ViewBindingHolder holder = (ViewBindingHolder) helper;
        GrowthRecordData data = (GrowthRecordData) item;
        ItemGrowthRecordBinding binding = (ItemGrowthRecordBinding) holder.binding;
        // A null description or date is replaced with an empty string before being set.
        binding.titleText.setText(data.getLog_description() != null ? data.getLog_description() : "");
        binding.valueText.setText(data.getDate() != null ? data.getDate() : "");
        final int growth = getType() == 1 ? data.getGrowth() : data.getLog_integral();
        /**
         * change number color
         */
        if (growth >= 0) {
            // Zero counts as non-negative, so 0 shows as "+0" in the dark colour, while -5 shows
            // as "-5" in red. Negative values carry their own minus sign from String.valueOf, so
            // no prefix is added there.
            binding.subtitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color_dark));
            binding.subtitleText.setText("+" + growth);
        } else {
            binding.subtitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color_red));
            binding.subtitleText.setText(String.valueOf(growth));
        }

    }


    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_growth_record, viewGroup, false);
        // id of the first required child view that is missing
        int missingId = R.id.detail_desc;
        // missingId is updated before each lookup, so the exception below names the first of the
        // three views that is absent.
        TextView detailDesc = (TextView) view.findViewById(R.id.detail_desc);
        if (detailDesc != null) {
            missingId = R.id.detail_num;
            TextView detailNum = (TextView) view.findViewById(R.id.detail_num);
            if (detailNum != null) {
                missingId = R.id.detail_time;
                TextView detailTime = (TextView) view.findViewById(R.id.detail_time);
                if (detailTime != null) {
                    // The root view is cast to ConstraintLayout, so the layout's top element must
                    // be one.
                    ItemGrowthRecordBinding binding = new ItemGrowthRecordBinding((ConstraintLayout) view, detailDesc,
                            detailNum, detailTime);
                    return binding;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * convert reads this for every row, and the value never changes after construction because the
     * field is final.
     */
    public final int getType() {
        return type;
    }
}
