/*
 * Builds an empty-list view in code: a full-width, centred vertical LinearLayout with 40dp top and
 * bottom padding, an optional icon and a label below it. Each call makes a new view tree; nothing
 * is cached or shared.
 */
package common.app.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.sync.util.CommonUtils;

/**
 * The view a list shows when it has nothing: an optional icon over a grey text.
 */
public final class EmptyStateFactory {

    private EmptyStateFactory() {
    }

    /**
     * Bits of mask mark the arguments left at their defaults: 4 no icon, 8/16/32 no click action,
     * title or button, 64 not clickable, 128 text size 14sp, 256 icon top margin 0.
     */
    public static View create(Context context, String text, int iconRes, Object onClick, Object title,
                              Object button, boolean clickable, float textSize, float iconTopMargin,
                              int mask) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = CommonUtils.dp2px(40f);
        layout.setPadding(0, padding, 0, padding);
        // The icon needs both bit 4 clear and a non-zero resource; mask 4 with iconRes set still
        // shows no icon.
        if ((mask & 4) == 0 && iconRes != 0) {
            android.widget.ImageView icon = new android.widget.ImageView(context);
            icon.setImageResource(iconRes);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Bit 256 forces a margin of 0. Otherwise iconTopMargin is cast to int and used as
            // pixels, not dp, so 12.7 gives 12 px.
            lp.topMargin = (mask & 256) == 0 ? (int) iconTopMargin : 0;
            layout.addView(icon, lp);
        }
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.parseColor("#999999"));
        // A non-positive textSize also falls back to 14sp, so 0 without bit 128 still gives 14sp.
        label.setTextSize((mask & 128) == 0 && textSize > 0 ? textSize : 14f);
        label.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = CommonUtils.dp2px(10f);
        layout.addView(label, lp);
        // Any onClick that is not a View.OnClickListener is ignored.
        if ((mask & 8) == 0 && onClick instanceof View.OnClickListener) {
            layout.setOnClickListener((View.OnClickListener) onClick);
        }
        // This runs after the listener is set, and setOnClickListener marks a view clickable, so
        // this line decides the final state; bit 64 or clickable false leaves a listener that
        // won't fire.
        layout.setClickable((mask & 64) == 0 && clickable);
        return layout;
    }
}
