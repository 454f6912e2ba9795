/*
 * Lays out a horizontal LinearLayout in two steps. First the children after the first are measured
 * and their widths plus margins are summed. Then, if the first child is a TextView, it is made
 * single-line with an end ellipsis and capped to the width left over. Finally the normal
 * LinearLayout measure runs. When the width is unspecified or the first child is not a TextView,
 * the layout behaves as a plain LinearLayout.
 */
package com.android.youzhuan.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row whose first child, a text, gives up width so the children after it (tags, badges) always
 * show in full: the text is cut with "…" when the row is too narrow.
 */
public class EllipsizeLayout extends LinearLayout {

    public EllipsizeLayout(Context context) {
        this(context, null);
    }

    public EllipsizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        // An unspecified width gives no size to share out, so no cap can be computed.
        if (mode == MeasureSpec.UNSPECIFIED || !(first instanceof TextView)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The spec's size minus padding: the full width for EXACTLY, the upper bound for AT_MOST.
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int others = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Gone children take no space, so they are left out of the sum.
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured with no width used so far, as if it had the whole row, so the
            // sum is the room they need in full.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            others += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        TextView text = (TextView) first;
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams lp = (LayoutParams) text.getLayoutParams();
        // Never below 0; e.g. 300px available, 120px of other children and 8px of text margins
        // leave a maximum width of 172px.
        int room = Math.max(0, available - others - lp.leftMargin - lp.rightMargin);
        // The maximum width stays set on the TextView, so this cap holds until the next measure
        // sets it again.
        text.setMaxWidth(room);
        // The regular measure then lays the children out with the text already capped.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
