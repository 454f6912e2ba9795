/*
 * Receives raw screen touches from the game SDK's top view and logs each one with its action and
 * coordinates. On a press it zeroes the activity's ad counter and, if needed, starts the ad and
 * timer tasks.
 */
package app.ui.listener;

import com.cmcm.cmgame.view.CmGameTopView;

import android.view.MotionEvent;

import app.util.StringUtils;
import app.ui.activitystack.Logger2;

import com.android.youzhuan.activity.CmGameActivity;

public class CmGameTouchListener implements CmGameTopView.ScreenEventCallback {
    public final CmGameActivity activity;

    public CmGameTouchListener(CmGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScreenTouch(MotionEvent event) {
        Logger2.logError("cmgamesdk_Main2Activity", StringUtils.builder("屏幕点击：").append(event.getAction()).append(":").append(event.getX()).append(",").append(event.getY()).toString());

        // A touch down resets the ad counter and starts both timers if they are not running
        if (event.getAction() == 0) {
            CmGameActivity gameActivity = activity;
            gameActivity.adSecond = 0;
            gameActivity.isAdStopped = false;
            // The flag stops the ad and timer tasks from being posted twice; while it is set, a
            // press only zeroes the counter, and after it is set both tasks first run one second
            // later.
            if (!gameActivity.isAdCountingDown) {
                gameActivity.isAdCountingDown = true;
                gameActivity.isTimerStopped = false;
                gameActivity.adHandler.postDelayed(gameActivity.adTask, 1000L);
                gameActivity.timerHandler.postDelayed(gameActivity.timerTask, 1000L);
            }
        }
    }
}
