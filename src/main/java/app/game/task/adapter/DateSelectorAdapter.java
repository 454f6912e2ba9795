/*
 * Binds a list of date strings to rows inflated from item_bang_date_selector, showing only the
 * first text of each row. The row at selectedPosition gets the highlight color and every other row
 * gets grey. The selection lives in one public field that convert reads only at bind time, so a
 * caller that moves it must have the affected rows rebound before their colors change.
 */
package app.game.task.adapter;

import app.ui.binding.TwoTextItemBinding;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.game.common.view.ViewInflater;
import app.binding.adapter.BindingAdapter;
import app.binding.adapter.ViewBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.zw.youpai.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 选项卡 - 日期切换
 */
public final class DateSelectorAdapter extends BindingAdapter<String, TwoTextItemBinding> {

    /**
     * Adapter position of the highlighted row; a value that matches no position, such as -1,
     * highlights nothing.
     */
    public int selectedPosition;

    public DateSelectorAdapter(@Nullable List<String> data, int selectedPosition) {
        super(data);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public TwoTextItemBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = ViewInflater.inflate(layoutInflater, "inflater", viewGroup, "parent",
                R.layout.item_bang_date_selector, viewGroup, false);
        // missingId is updated before each lookup so the exception names the first view not found;
        // for example, a layout lacking tv_day reports tv_day.
        int missingId = R.id.tv_date;
        TextView dateView = (TextView) view.findViewById(R.id.tv_date);
        if (dateView != null) {
            missingId = R.id.tv_day;
            TextView dayView = (TextView) view.findViewById(R.id.tv_day);
            if (dayView != null) {
                // The root is cast to LinearLayout, so the layout's top element must be one.
                return new TwoTextItemBinding((LinearLayout) view, dateView, dayView);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void convert(BaseViewHolder baseHolder, Object data) {
        ViewBindingHolder<TwoTextItemBinding> holder = (ViewBindingHolder<TwoTextItemBinding>) baseHolder;
        String item = (String) data;
        TwoTextItemBinding binding = holder.binding;
        binding.labelText.setVisibility(View.VISIBLE);
        // The second text is hidden but still recolored below, so making it visible again needs no
        // change to the coloring.
        binding.valueText.setVisibility(View.GONE);
        binding.labelText.setText(item == null ? "" : item);
        if (this.selectedPosition == holder.getAdapterPosition()) {
            binding.labelText.setTextColor(Color.parseColor("#E94444"));
            binding.valueText.setTextColor(Color.parseColor("#E94444"));
        } else {
            binding.labelText.setTextColor(Color.parseColor("#999999"));
            binding.valueText.setTextColor(Color.parseColor("#999999"));
        }
    }
}
