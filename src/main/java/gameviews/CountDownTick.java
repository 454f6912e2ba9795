/*
 * Runs one countdown step on the button. It lowers the remaining seconds and shows them with an
 * "s" suffix. When the count reaches zero, it cancels the timer and restores the clickable
 * get-verify-code text, color and background.
 */
package gameviews;

import androidx.core.content.ContextCompat;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.R;
import com.cmcm.cmgame.R;
import com.cmcm.cmgame.common.view.CountDownButton;

/**
 * 倒计时数据传递回调
 */
public class CountDownTick implements Runnable {
    public final CountDownButton button;

    public CountDownTick(CountDownButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.remainingSeconds -= 1;
        //更新界面上剩余的秒数
        button.setText(String.valueOf(button.remainingSeconds) + "s");
        // Only an exact zero ends the countdown. For example, starting at 3, three ticks show 2s,
        // 1s and 0s, and the third tick then restores the button.
        if (button.remainingSeconds == 0) {
            //倒计时完成恢复界面
            if (button.countdownTimer != null) {
                button.countdownTimer.cancel();
            }
            button.remainingSeconds = 0;
            button.setClickable(true);
            button.setText(button.getContext().getString(R.string.cmgame_sdk_login_get_verify_code));
            button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.cmgame_sdk_common_title));
            button.setBackground(ContextCompat.getDrawable(button.getContext(), R.drawable.cmgame_sdk_common_submit_selector));
        }
    }
}
