/*
 * Handles the draw dialog response. When error is 1 it builds a focusable popup taller than the
 * display, defers showing it through the decor view, wires click, touch and dismiss listeners,
 * pauses the record scroll, copies the response texts onto the fragment and, if awards came back,
 * schedules one of two rotation runnables. Any other error value unlocks the fragment and cancels
 * both runnables.
 */
package app.draw.popup;

import io.reactivex.functions.Consumer;

import app.data.model.ShareDialogInfo;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zw.youpai.R;

/**
 * 幸运转盘对话框消费者
 * 处理转盘对话框数据的回调
 */
public final class LuckRotaryDialogConsumer implements Consumer {
    public final LuckRotaryFragment fragment;
    
    public LuckRotaryDialogConsumer(LuckRotaryFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void accept(Object data) {
        ShareDialogInfo info = (ShareDialogInfo) data;
        if (info.getError() == 1) {
            DisplayMetrics metrics = new DisplayMetrics();
            Resources resources = fragment.getContext().getResources();
            // For example, a 1920 pixel display height plus a 126 pixel bar gives a 2046 pixel
            // popup below; width -1 is MATCH_PARENT.
            int navigationBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height",
                    "dimen", "android"));
            fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            View view = fragment.getLayoutInflater().inflate(R.layout.dialog_luck_show, null);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            // 弹窗高度包含导航栏，覆盖整个屏幕
            PopupWindow window = new PopupWindow(view, -1, metrics.heightPixels + navigationBarHeight, true);
            fragment.popupWindow = window;
            RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_show);
            // Disabling clipping lets the window extend past the screen bounds, which the added
            // bar height needs.
            window.setClippingEnabled(false);
            window.setOutsideTouchable(true);
            window.setBackgroundDrawable(new BitmapDrawable((Resources) null, (Bitmap) null));
            WindowManager.LayoutParams attributes = fragment.getActivity().getWindow().getAttributes();
            attributes.alpha = 1.0F;
            fragment.getActivity().getWindow().setAttributes(attributes);
            // Showing is queued on the decor view rather than done here, so it runs on a later
            // pass of the UI thread's message queue.
            fragment.getActivity().getWindow().getDecorView().post(new PopupShowTask(fragment, window));
            layout.setOnClickListener(new PopupConfirmClickListener(fragment, window));
            fragment.getActivity().getWindow().getDecorView().setOnTouchListener(new PopupTouchListener(fragment, window));
            window.setOnDismissListener(new PopupDismissListener2(fragment, window));
            fragment.scrollHandler.removeCallbacks(fragment.scrollTask);
            // Concatenating with an empty string turns a null field into the text null instead of
            // storing null.
            fragment.shareContent = "" + info.getShareMessage();
            fragment.toDesStr = "" + info.getShowText();
            fragment.canFree = info.getCanShare();
            fragment.toTxStr = "" + info.getBtnGo();
            fragment.toFriendStr = "" + info.getBtnDes();
            fragment.jbTxStr = "" + info.getBtnDes2();
            fragment.turnAwards.clear();
            if (info.getList() != null && info.getList().size() > 0) {
                fragment.turnAwards.addAll(info.getList());
                // time2 starts one below the first award's turn ID, so 5 becomes 4; checkP and
                // scrollCount restart at 0.
                fragment.time2 = fragment.turnAwards.get(0).getTurnID() - 1;
                fragment.checkP = 0;
                fragment.scrollCount = 0;
                // A fresh Handler bound to the calling thread's looper replaces the old one before
                // either runnable is posted.
                fragment.handler = new Handler();
                Handler handler;
                Runnable runnable;
                // pendingText 1 schedules runnable and 6 schedules runnable3, each after 200 ms;
                // any other value returns with the popup already queued and nothing scheduled.
                if (fragment.pendingText.equals("1")) {
                    handler = fragment.handler;
                    runnable = fragment.runnable;
                } else {
                    if (!fragment.pendingText.equals("6")) {
                        return;
                    }
                    handler = fragment.handler;
                    runnable = fragment.runnable3;
                }
                handler.postDelayed(runnable, 200L);
            }
        } else {
            // Clearing isLock and both pending runnables stops any rotation scheduled by an
            // earlier response.
            fragment.isLock = false;
            fragment.handler.removeCallbacks(fragment.runnable);
            fragment.handler.removeCallbacks(fragment.runnable3);
        }
    }
}
