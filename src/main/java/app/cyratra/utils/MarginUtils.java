/*
 * Changes a view's ConstraintLayout margins in dp, converted to pixels through AutoSizeUtils. Each
 * margin can be left unchanged either by passing -1 or by setting its bit in mask.
 */
package app.cyratra.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * @description: 更改边距
 */
public final class MarginUtils {

    /**
     * 设置 ConstraintLayout 的边距（dp）。mask 中置位的参数按 -1 处理，即不修改。
     */
    public static void setMargins(View view, int top, int bottom, int goneTop, int goneBottom, int mask) {
        // Bit 2 skips top, 4 skips bottom, 8 skips goneTop and 16 skips goneBottom. For example,
        // mask 6 changes only the two gone margins. Because -1 means skip, a margin of -1dp can't
        // be set.
        if ((mask & 2) != 0) {
            top = -1;
        }
        if ((mask & 4) != 0) {
            bottom = -1;
        }
        if ((mask & 8) != 0) {
            goneTop = -1;
        }
        if ((mask & 16) != 0) {
            goneBottom = -1;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Views whose layout params aren't ConstraintLayout.LayoutParams are left untouched.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) layoutParams;
            if (top != -1) {
                constraintParams.topMargin = AutoSizeUtils.dp2px(view.getContext(), top);
            }
            if (bottom != -1) {
                constraintParams.bottomMargin = AutoSizeUtils.dp2px(view.getContext(), bottom);
            }
            if (goneTop != -1) {
                constraintParams.goneTopMargin = AutoSizeUtils.dp2px(view.getContext(), goneTop);
            }
            if (goneBottom != -1) {
                constraintParams.goneBottomMargin = AutoSizeUtils.dp2px(view.getContext(), goneBottom);
            }
            // Setting the params back makes the view pick up the changed margins.
            view.setLayoutParams(layoutParams);
        }
    }
}
