// Stand-in for Android-PickerView (not served here): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * A date/time picker: one wheel for each field switched on in PickerOptions.type (year, month,
 * day, hours, minutes, seconds), kept between startDate and endDate (1900-01-01 to 2100-12-31 when
 * unset). returnData() hands the picked date to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final int[] minValues = new int[FIELDS.length];
    private final Calendar selected = Calendar.getInstance();
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        startDate = Calendar.getInstance();
        if (pickerOptions.startDate != null) {
            startDate.setTimeInMillis(pickerOptions.startDate.getTimeInMillis());
        } else {
            startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        endDate = Calendar.getInstance();
        if (pickerOptions.endDate != null) {
            endDate.setTimeInMillis(pickerOptions.endDate.getTimeInMillis());
        } else {
            endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (startDate.after(endDate)) {
            throw new IllegalArgumentException("startDate can't be later than endDate");
        }
        boolean[] type = pickerOptions.type;
        for (int i = 0; i < FIELDS.length; i++) {
            if (type != null && i < type.length && type[i]) {
                final int index = i;
                wheels[i] = addWheel();
                wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        select(index, minValues[index] + newVal);
                    }
                });
            }
        }
        setDate(pickerOptions.date);
    }

    /** Selects this date (now when null), kept inside the range. */
    public void setDate(Calendar date) {
        selected.setTimeInMillis(date == null ? System.currentTimeMillis() : date.getTimeInMillis());
        clampAndRefresh();
    }

    /** Sends the selected date to the OnTimeSelectListener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), contentContainer);
        }
    }

    private void select(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // Keep the day valid in the new month, e.g. 31 March -> February gives the 28th or 29th.
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(field, value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(field, value);
        }
        clampAndRefresh();
    }

    private void clampAndRefresh() {
        if (selected.before(startDate)) {
            selected.setTimeInMillis(startDate.getTimeInMillis());
        } else if (selected.after(endDate)) {
            selected.setTimeInMillis(endDate.getTimeInMillis());
        }
        String[] labels = {mPickerOptions.label_year, mPickerOptions.label_month, mPickerOptions.label_day,
                mPickerOptions.label_hours, mPickerOptions.label_minutes, mPickerOptions.label_seconds};
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int field = FIELDS[i];
            int min;
            int max;
            if (field == Calendar.YEAR) {
                min = startDate.get(Calendar.YEAR);
                max = endDate.get(Calendar.YEAR);
            } else {
                min = selected.getActualMinimum(field);
                max = selected.getActualMaximum(field);
            }
            minValues[i] = min;
            String label = labels[i] == null ? "" : labels[i];
            String[] items = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                // Months are zero-based in Calendar and shown from 1.
                int shown = field == Calendar.MONTH ? v + 1 : v;
                items[v - min] = shown + label;
            }
            setItems(wheels[i], items, selected.get(field) - min, mPickerOptions.cyclic);
        }
    }
}
