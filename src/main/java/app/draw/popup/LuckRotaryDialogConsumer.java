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
        // Here error 1 means show the result; any other value stops the turning.
        if (info.getError() == 1) {
            DisplayMetrics metrics = new DisplayMetrics();
            Resources resources = fragment.getContext().getResources();
            // Added to the display height, e.g. 2160 px plus a 126 px bar gives a 2286 px popup.
            int navigationBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height",
                    "dimen", "android"));
            fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            View view = fragment.getLayoutInflater().inflate(R.layout.dialog_luck_show, null);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            // 弹窗高度包含导航栏，覆盖整个屏幕
            PopupWindow window = new PopupWindow(view, -1, metrics.heightPixels + navigationBarHeight, true);
            fragment.resultPopup = window;
            RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_show);
            // Without disabling clipping the popup could not extend over the navigation bar area.
            window.setClippingEnabled(false);
            window.setOutsideTouchable(true);
            // An empty background is what lets outside touches dismiss the popup on older Android
            // versions.
            window.setBackgroundDrawable(new BitmapDrawable((Resources) null, (Bitmap) null));
            WindowManager.LayoutParams attributes = fragment.getActivity().getWindow().getAttributes();
            attributes.alpha = 1.0F;
            fragment.getActivity().getWindow().setAttributes(attributes);
            // Posted so the popup is shown on a later pass, not inside this callback.
            fragment.getActivity().getWindow().getDecorView().post(new ResultPopupShowRunnable(fragment, window));
            layout.setOnClickListener(new ResultPopupClickListener(fragment, window));
            fragment.getActivity().getWindow().getDecorView().setOnTouchListener(new ResultPopupTouchListener(fragment, window));
            window.setOnDismissListener(new ResultPopupDismissListener(fragment, window));
            // Record scrolling stops while the result popup is up.
            fragment.recordHandler.removeCallbacks(fragment.recordScrollRunnable);
            // String concatenation turns a null field into the text "null".
            fragment.shareMessage = "" + info.getShareMessage();
            fragment.showText = "" + info.getShowText();
            fragment.canShare = info.getCanShare();
            fragment.goButtonText = "" + info.getBtnGo();
            fragment.buttonDesc = "" + info.getBtnDes();
            fragment.buttonDesc2 = "" + info.getBtnDes2();
            fragment.turnResultList.clear();
            if (info.getList() != null && info.getList().size() > 0) {
                fragment.turnResultList.addAll(info.getList());
                // TurnID is 1-based and indices are 0-based, so TurnID 3 gives target 2.
                fragment.targetIndex = fragment.turnResultList.get(0).getTurnID() - 1;
                fragment.currentIndex = 0;
                fragment.turnCount = 0;
                fragment.turnHandler = new Handler();
                Handler handler;
                Runnable runnable;
                // Only turn types "1" and "6" start the wheel; other types post nothing.
                if (fragment.turnType.equals("1")) {
                    handler = fragment.turnHandler;
                    runnable = fragment.turnOnceRunnable;
                } else {
                    if (!fragment.turnType.equals("6")) {
                        return;
                    }
                    handler = fragment.turnHandler;
                    runnable = fragment.turnSixRunnable;
                }
                handler.postDelayed(runnable, 200L);
            }
        } else {
            // Clears the turning flag and cancels both spin callbacks on the current handler.
            fragment.isTurning = false;
            fragment.turnHandler.removeCallbacks(fragment.turnOnceRunnable);
            fragment.turnHandler.removeCallbacks(fragment.turnSixRunnable);
        }
    }
}
