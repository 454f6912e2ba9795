/*
 * Timer task that, on each firing, posts a CountDownTick to the button, so the countdown step runs
 * on the button's UI thread.
 */
package gameviews;

import com.cmcm.cmgame.common.view.CountDownButton;

import java.util.TimerTask;

/**
 * 倒计时按钮的倒计时触发器
 */
public class CountDownTask extends TimerTask {
    public final CountDownButton button;

    public CountDownTask(CountDownButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.post(new CountDownTick(button));
    }
}
