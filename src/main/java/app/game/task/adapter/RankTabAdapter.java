/*
 * Binds rank date labels to single-TextView tabs. The tab at selectedPosition gets the selected
 * background and highlight color, and every other tab gets the plain background and grey. The
 * selection is read only when a row is bound.
 */
package app.game.task.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.game.common.view.ViewInflater;
import app.ui.binding.DualTextBinding;
import app.binding.adapter.BindingAdapter;
import app.binding.adapter.ViewBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.zw.youpai.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 选项卡 - 排行榜日期
 */
public final class RankTabAdapter extends BindingAdapter<String, DualTextBinding> {

    /**
     * Defaults to 0, so the first tab is selected until a caller changes it and the rows are
     * rebound.
     */
    public int selectedPosition;

    public RankTabAdapter(@Nullable List<String> data) {
        super(data);
    }

    @Override
    public DualTextBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = ViewInflater.inflate(layoutInflater, "inflater", viewGroup, "parent",
                R.layout.item_tab_bang_date, viewGroup, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // 根布局本身就是标签文本
        TextView textView = (TextView) view;
        // Both binding fields point at the same TextView, and convert only uses first.
        return new DualTextBinding(textView, textView);
    }

    @Override
    public void convert(BaseViewHolder baseHolder, Object data) {
        ViewBindingHolder<DualTextBinding> holder = (ViewBindingHolder<DualTextBinding>) baseHolder;
        String item = (String) data;
        DualTextBinding binding = holder.binding;
        binding.first.setText(item == null ? "" : item);
        // Background and color are set in both branches so a recycled tab never keeps the other
        // state's styling.
        if (this.selectedPosition == holder.getAdapterPosition()) {
            binding.first.setBackgroundResource(R.drawable.rank_tab_bg_selected);
            binding.first.setTextColor(Color.parseColor("#E94444"));
        } else {
            binding.first.setBackgroundResource(R.drawable.rank_tab_bg);
            binding.first.setTextColor(Color.parseColor("#999999"));
        }
    }

}
