// Stand-in for Android-PickerView (not served here): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * A two-level options picker: the first wheel shows the first-level items, the second wheel the
 * items linked to the selected first-level item. Items show IPickerViewData.getPickerViewText(),
 * else toString(). returnData() hands the positions to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;
    private int option1;
    private int option2;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        option1 = pickerOptions.option1;
        option2 = pickerOptions.option2;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                option1 = newVal;
                option2 = 0;
                refresh();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                option2 = newVal;
            }
        });
        refresh();
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items == null ? Collections.<T>emptyList() : options1Items;
        this.options2Items = options2Items;
        refresh();
    }

    public void setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
        refresh();
    }

    /** Sends the selected positions to the OnOptionsSelectListener (-1 where a wheel is empty). */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            List<T> second = secondItems();
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    options1Items.isEmpty() ? -1 : option1,
                    second.isEmpty() ? -1 : option2,
                    -1, contentContainer);
        }
    }

    private List<T> secondItems() {
        if (options2Items == null || option1 < 0 || option1 >= options2Items.size()
                || options2Items.get(option1) == null) {
            return Collections.emptyList();
        }
        return options2Items.get(option1);
    }

    private void refresh() {
        option1 = Math.max(0, Math.min(option1, options1Items.size() - 1));
        setItems(wheel1, texts(options1Items), option1, mPickerOptions.cyclic);
        List<T> second = secondItems();
        option2 = Math.max(0, Math.min(option2, second.size() - 1));
        setItems(wheel2, texts(second), option2, mPickerOptions.cyclic);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
    }

    private static String[] texts(List<?> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }
}
