// Stand-in for CalendarView by huanghaibin (not served here): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * A month grid (weeks from Sunday). Days found in the scheme map (keyed by Calendar.toString())
 * are drawn on a circle of their scheme colour; the current day is drawn bold.
 * scrollToCalendar shows another month and reports it to the OnMonthChangeListener.
 */
public class CalendarView extends FrameLayout {

    /** Told the year and month (1-12) each time another month is shown. */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final MonthView monthView;
    private final Map<String, Calendar> schemeDates = new HashMap<>();
    private OnMonthChangeListener monthChangeListener;
    private int year;
    private int month;
    private int selectedDay;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // This stub passes attrs only to FrameLayout and reads none of CalendarView's own XML
        // attributes (month view class, week start, colours), unlike the library, which sets
        // itself up from them.
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
        selectedDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        monthView = new MonthView(context);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    /** Shows the month of this day (month 1-12). */
    public void scrollToCalendar(int year, int month, int day) {
        boolean changed = year != this.year || month != this.month;
        this.year = year;
        this.month = month;
        this.selectedDay = day;
        monthView.requestLayout();
        monthView.invalidate();
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    /** Replaces the marked days. */
    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        schemeDates.clear();
        if (mSchemeDates != null) {
            schemeDates.putAll(mSchemeDates);
        }
        monthView.invalidate();
    }

    /**
     * This stub draws one fixed look itself, with no week bar and no paging between months. The
     * library instead draws with the MonthView subclass the app names in its attributes.
     */
    private final class MonthView extends View {
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float rowHeight;

        MonthView(Context context) {
            super(context);
            rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                    context.getResources().getDisplayMetrics());
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    context.getResources().getDisplayMetrics()));
            schemePaint.setStyle(Paint.Style.FILL);
        }

        private java.util.Calendar firstDay() {
            java.util.Calendar first = java.util.Calendar.getInstance();
            first.clear();
            first.set(year, month - 1, 1);
            return first;
        }

        private int rows() {
            java.util.Calendar first = firstDay();
            int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
            int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
            return (offset + days + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, (int) (rows() * rowHeight));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            java.util.Calendar first = firstDay();
            int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
            int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
            float cellWidth = getWidth() / 7f;
            float radius = Math.min(cellWidth, rowHeight) * 0.4f;
            Calendar key = new Calendar();
            key.setYear(year);
            key.setMonth(month);
            for (int day = 1; day <= days; day++) {
                int cell = offset + day - 1;
                float cx = (cell % 7 + 0.5f) * cellWidth;
                float cy = (cell / 7 + 0.5f) * rowHeight;
                key.setDay(day);
                Calendar scheme = schemeDates.get(key.toString());
                if (scheme != null) {
                    schemePaint.setColor(scheme.getSchemeColor());
                    canvas.drawCircle(cx, cy, radius, schemePaint);
                    textPaint.setColor(Color.WHITE);
                } else {
                    textPaint.setColor(0xFF333333);
                }
                textPaint.setFakeBoldText(day == selectedDay);
                canvas.drawText(String.valueOf(day), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            }
        }
    }
}
