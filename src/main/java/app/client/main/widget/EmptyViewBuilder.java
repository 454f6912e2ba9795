/*
 * Builds a vertical, centred LinearLayout that fills its parent. It holds an optional fixed-size
 * picture and then a grey label. All sizes pass through dp, so they scale with screen density.
 * Each call makes new views, so a list that wants the view needs only one create call.
 */
package app.client.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the view a list shows when it has nothing: a picture with a line of grey text under it,
 * centred.
 */
public final class EmptyViewBuilder {

    private EmptyViewBuilder() {
    }

    /** The empty view with imageRes (none when 0) above text. */
    public static LinearLayout create(Context context, String text, int imageRes) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Uses 40dp of padding on every side, so the content never touches the list's edges.
        int padding = dp(context, 40);
        layout.setPadding(padding, padding, padding, padding);

        // An imageRes of 0 adds no ImageView, and the layout then holds the label alone.
        if (imageRes != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(imageRes);
            image.setAdjustViewBounds(true);
            // Uses a 160dp square box; adjustViewBounds lets the picture keep its own proportions
            // inside it.
            int size = dp(context, 160);
            layout.addView(image, new LinearLayout.LayoutParams(size, size));
        }

        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.parseColor("#999999"));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 12dp top margin is applied even when there is no picture, so the label then sits
        // slightly below the centre.
        params.topMargin = dp(context, 12);
        layout.addView(label, params);
        return layout;
    }

    /**
     * Converts dp to pixels by the display density and truncates the result to an int. For
     * example, 40dp at density 2.75 gives 110px.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
