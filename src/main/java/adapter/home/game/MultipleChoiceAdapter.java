/*
 * Renders one filter group per row as a title and a flexbox of selectable label chips.
 * inflateBinding requires the flexbox and the title view. convert sets the group name, with null
 * shown as empty, and then rebuilds the chips from the group's label_list on every bind. Each chip
 * gets its selected state from its label data and a LabelSelectListener for that label.
 */
package adapter.home.game;

import app.ui.binding.MultipleChoiceBinding;
import app.ui.binding.FlexTagsBinding;
import app.binding.adapter.ViewBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.binding.adapter.BindingAdapter;
import app.data.model2.FilterGroupData;
import app.data.model2.FilterGroupItemData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zw.youpai.R;

import java.util.List;

public final class MultipleChoiceAdapter extends BindingAdapter<FilterGroupData, FlexTagsBinding> {
    public MultipleChoiceAdapter(List<FilterGroupData> dataList) {
        super(dataList);
    }

    @Override
    public FlexTagsBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_multiple_choice_flex, parent, false);
        // The flexbox is looked up first. missingId switches to the title ID only after the title
        // lookup fails, so the message names the first absent view.
        int missingId = R.id.flexbox_choice;
        FlexboxLayout flexboxChoice = (FlexboxLayout) view.findViewById(R.id.flexbox_choice);
        if (flexboxChoice != null) {
            LinearLayout rootLayout = (LinearLayout) view;
            TextView tvFilterTitle = (TextView) view.findViewById(R.id.tv_filter_title);
            if (tvFilterTitle != null) {
                // The root LinearLayout is passed twice, as the binding's first and third
                // constructor argument.
                return new FlexTagsBinding(rootLayout, flexboxChoice, rootLayout, tvFilterTitle);
            }
            missingId = R.id.tv_filter_title;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void convert(BaseViewHolder baseHolder, Object data) {
        final ViewBindingHolder holder = (ViewBindingHolder) baseHolder;
        final FilterGroupData item = (FilterGroupData) data;
        FlexTagsBinding flexTagsBinding = (FlexTagsBinding) holder.binding;
        TextView textView = flexTagsBinding.label;
        String name = item.getName();
        if (name == null) {
            name = "";
        }
        textView.setText(name);
        // A recycled row still holds the chips of the group it showed before. They are removed
        // first, otherwise chips from earlier binds would pile up in the flexbox.
        flexTagsBinding.tags.removeAllViews();
        for (final FilterGroupItemData filterGroupItemData : item.getLabel_list()) {
            // Each chip is inflated without a parent and then added to the flexbox. Its selected
            // state is read from getSelected on every bind, so after a rebind the chip shows
            // whatever the label data holds.
            MultipleChoiceBinding inflate = MultipleChoiceBinding.inflate(LayoutInflater.from(getContext()), null, false);
            inflate.title.setText(filterGroupItemData.getLabel_name());
            inflate.rootView.setSelected(filterGroupItemData.getSelected());
            inflate.rootView.setOnClickListener(new LabelSelectListener(filterGroupItemData));
            flexTagsBinding.tags.addView(inflate.rootView);
        }
    }
}
