/*
 * Reports screen, window and display sizes in pixels from three sources: resource metrics, the
 * activity's decor view, and the default display's real metrics. A missing context, window, window
 * manager or display gives 0 instead of an exception.
 */
package app.cyratra.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 屏幕尺寸（px）。取不到时返回 0，由调用方决定后备值。
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * 资源的 DisplayMetrics 给出的屏幕宽度。
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 资源的 DisplayMetrics 给出的屏幕高度。
     */
    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Activity 窗口的宽度；窗口还没布局时为 0。
     */
    public static int getWindowWidth(Activity activity) {
        if (activity == null) {
            return 0;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return 0;
        }
        View decorView = window.getDecorView();
        return decorView.getWidth();
    }

    /**
     * 默认显示器的实际宽度（含系统栏）。
     */
    public static int getDisplayWidth(Context context) {
        if (context == null) {
            return 0;
        }
        // The service lookup is null-checked because some contexts may not provide it.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        Display display = windowManager.getDefaultDisplay();
        if (display == null) {
            return 0;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        // The fresh metrics object is filled in place, and the width is then read from it.
        display.getRealMetrics(metrics);
        return metrics.widthPixels;
    }
}
