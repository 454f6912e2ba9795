/*
 * Builds state views in code as a vertical LinearLayout: a spinner or picture, a title, an
 * optional subtitle and an optional orange button, padded by dp margins. Every public factory
 * funnels into build, and the fixed variants supply the drawable and string resources for the
 * empty, error, no-network and loading states. The masked createEmptyView overload clears each
 * argument whose bit is set, then calls the nine-argument overload, which uses the empty picture
 * when imageRes is 0. The click listener goes on the button when there is one, and on the whole
 * view otherwise.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zw.youpai.R;

/**
 * Builds the views a list shows instead of its rows: empty, error, no network and loading. Each is
 * a centred picture with a title, an optional line of advice and an optional retry button.
 * {@code fullHeight} makes the view fill the list's height; the dp margins push it down or up.
 */
public final class StateViewFactory {

    /**
     * No instances are made; every factory is static.
     */
    private StateViewFactory() {
    }

    /**
     * The empty view with everything given. {@code defaults} is a mask of the arguments left
     * out: 8 subtitle, 16 button text, 32 click listener, 64 fullHeight (true), 128 top margin,
     * 256 bottom margin (0 each).
     */
    public static View createEmptyView(Context context, String title, int imageRes, String subtitle,
                                       String buttonText, View.OnClickListener listener, boolean fullHeight,
                                       float topMarginDp, float bottomMarginDp, int defaults) {
        // Each set bit replaces its argument with the default; e.g. defaults 136 (8 + 128) drops
        // the subtitle and zeroes the top margin and keeps everything else. Bit 64 is ORed into
        // fullHeight, so it can force full height but never turn it off.
        return createEmptyView(context, title, imageRes,
                (defaults & 8) != 0 ? null : subtitle,
                (defaults & 16) != 0 ? null : buttonText,
                (defaults & 32) != 0 ? null : listener,
                (defaults & 64) != 0 || fullHeight,
                (defaults & 128) != 0 ? 0f : topMarginDp,
                (defaults & 256) != 0 ? 0f : bottomMarginDp);
    }

    public static View createEmptyView(Context context, String title, int imageRes, String subtitle,
                                       String buttonText, View.OnClickListener listener, boolean fullHeight,
                                       float topMarginDp, float bottomMarginDp) {
        // imageRes 0 means no picture was chosen, so the empty picture is used; any other id is
        // shown as given.
        return build(context, imageRes == 0 ? R.drawable.w3_state_empty : imageRes, title, subtitle,
                buttonText, listener, fullHeight, topMarginDp, bottomMarginDp, false);
    }

    /** The empty view; tapping it calls the listener. */
    public static View createEmptyView(Context context, View.OnClickListener listener, boolean fullHeight,
                                       float topMarginDp) {
        // With no subtitle or button, build attaches the listener to the whole view.
        return build(context, R.drawable.w3_state_empty, context.getString(R.string.w3_state_empty),
                null, null, listener, fullHeight, topMarginDp, 0f, false);
    }

    /** The load-failed view with a retry button. */
    public static View createErrorView(Context context, View.OnClickListener retry, boolean fullHeight,
                                       float topMarginDp) {
        // Because a button is present, the retry listener goes on the button only, and taps
        // elsewhere do nothing.
        return build(context, R.drawable.w3_state_error, context.getString(R.string.w3_state_error),
                context.getString(R.string.w3_state_check_network), context.getString(R.string.w3_state_retry),
                retry, fullHeight, topMarginDp, 0f, false);
    }

    /** The no-network view with a retry button. */
    public static View createNoNetworkView(Context context, View.OnClickListener retry, boolean fullHeight,
                                           float topMarginDp) {
        return build(context, R.drawable.w3_state_no_network, context.getString(R.string.w3_state_no_network),
                context.getString(R.string.w3_state_check_network), context.getString(R.string.w3_state_retry),
                retry, fullHeight, topMarginDp, 0f, false);
    }

    /** The loading view: a spinner and a line of text; tapping it calls the listener. */
    public static View createLoadingView(Context context, View.OnClickListener listener, boolean fullHeight,
                                         float topMarginDp) {
        // Image id 0 together with loading set to true shows a ProgressBar in place of a picture.
        return build(context, 0, context.getString(R.string.w3_state_loading), null, null, listener,
                fullHeight, topMarginDp, 0f, true);
    }

    private static View build(Context context, int imageRes, String title, String subtitle, String buttonText,
                              final View.OnClickListener listener, boolean fullHeight, float topMarginDp,
                              float bottomMarginDp, boolean loading) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Full height centres the contents both ways within the list's height. Otherwise they
        // stack from the top, centred horizontally, and the view wraps its content.
        root.setGravity(fullHeight ? Gravity.CENTER : Gravity.CENTER_HORIZONTAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        // Margins are applied as padding, so they count inside the view's own size; e.g. at
        // density 2.0 a 40 dp top margin is 80 px.
        root.setPadding(0, dp(context, topMarginDp), 0, dp(context, bottomMarginDp));
        // loading takes precedence over imageRes; with neither set, only the texts are shown.
        if (loading) {
            root.addView(new ProgressBar(context));
        } else if (imageRes != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(imageRes);
            // The picture is fixed at 120 dp square, e.g. 360 px at density 3.0.
            root.addView(image, new LinearLayout.LayoutParams(dp(context, 120), dp(context, 120)));
        }
        // The title is added even when null, because text shows null as empty text.
        root.addView(text(context, title, 15, Color.parseColor("#333333"), 12));
        // TextUtils.isEmpty treats null and "" alike, so either one skips the subtitle.
        if (!TextUtils.isEmpty(subtitle)) {
            root.addView(text(context, subtitle, 13, Color.parseColor("#999999"), 6));
        }
        if (!TextUtils.isEmpty(buttonText)) {
            TextView button = text(context, buttonText, 14, Color.WHITE, 16);
            button.setBackgroundColor(Color.parseColor("#FF6A2B"));
            button.setPadding(dp(context, 24), dp(context, 8), dp(context, 24), dp(context, 8));
            // A button given no listener is still shown, but tapping it does nothing.
            if (listener != null) {
                button.setOnClickListener(listener);
            }
            root.addView(button);
        } else if (listener != null) {
            root.setOnClickListener(listener);
        }
        return root;
    }

    private static TextView text(Context context, String value, int sizeSp, int color, int topMarginDp) {
        TextView text = new TextView(context);
        // A null value becomes empty text rather than the word null.
        text.setText(value == null ? "" : value);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setTextColor(color);
        text.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each line's gap above it is its own dp margin: 12 for the title, 6 for the subtitle and
        // 16 for the button.
        params.topMargin = dp(context, topMarginDp);
        text.setLayoutParams(params);
        return text;
    }

    private static int dp(Context context, float dp) {
        // Rounds to the nearest pixel; e.g. 6 dp at density 2.75 is 16.5, which rounds to 17.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
