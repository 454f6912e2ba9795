/*
 * When run, shows the given popup over the activity's decor view. If the device has a navigation
 * bar, the popup is anchored at the bottom and lifted by the bar's height; otherwise it is
 * centered.
 */
package app.draw.popup;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import app.sync.util.CommonUtils;

public class PopupShowTask implements Runnable {
    public final LuckRotaryFragment owner;
    public final PopupWindow popup;

    public PopupShowTask(LuckRotaryFragment owner, PopupWindow popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public void run() {
        if (CommonUtils.hasNavigationBar(owner.getActivity().getWindow().getDecorView().getContext())) {
            View decorView = owner.getActivity().getWindow().getDecorView();
            Context context = owner.getActivity().getWindow().getDecorView().getContext();
            // place the popup above the navigation bar
            int navigationBarHeight = 0;
            if (CommonUtils.hasNavigationBar(context)) {
                Resources resources = context.getResources();
                // Looks up the platform's own navigation_bar_height dimension. An identifier of 0
                // means it was not found, so the offset stays 0.
                int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                if (identifier > 0) {
                    navigationBarHeight = resources.getDimensionPixelSize(identifier);
                }
            }
            // With Gravity.BOTTOM, the y offset moves the popup up from the bottom edge, so it
            // sits just above the bar.
            popup.showAtLocation(decorView, Gravity.BOTTOM, 0, navigationBarHeight);
        } else {
            popup.showAtLocation(owner.getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

}
