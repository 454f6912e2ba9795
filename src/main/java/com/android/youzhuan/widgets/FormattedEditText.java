package com.android.youzhuan.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A phone number field that shows the digits in groups, "138 0013 8000"; {@link #getRealText()}
 * gives the digits alone.
 */
public class FormattedEditText extends AppCompatEditText {

    private boolean formatting;

    public FormattedEditText(Context context) {
        this(context, null);
    }

    public FormattedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String formatted = format(digits(s.toString()));
                if (!formatted.equals(s.toString())) {
                    // The cursor is kept after the same digits: the whole text is replaced, which
                    // would otherwise move it by the change in length.
                    int digitsBefore = digits(s.subSequence(0, Selection.getSelectionEnd(s)).toString()).length();
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    Selection.setSelection(s, Math.min(formatted.length(), digitsBefore + (digitsBefore > 3 ? 1 : 0) + (digitsBefore > 7 ? 1 : 0)));
                    formatting = false;
                }
            }
        });
    }

    /** The digits typed, without the spaces. */
    public String getRealText() {
        return getText() == null ? "" : digits(getText().toString());
    }

    private static String digits(String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** Groups as 3-4-4: a space after the 3rd and the 7th digit. */
    private static String format(String digits) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length() && i < 11; i++) {
            if (i == 3 || i == 7) {
                out.append(' ');
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }
}
