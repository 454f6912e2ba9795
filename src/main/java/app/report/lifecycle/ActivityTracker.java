/*
 * Tracks foreground time on the shared ReportManager and rotates its session id after long pauses.
 * Resume stores resumeTime; pause stores pauseTime, posts both with the activity name when
 * EventReporter.enabled is set, then schedules a cache check. The pair sent therefore spans from
 * the last resume to this pause. The other lifecycle callbacks do nothing.
 */
package app.report.lifecycle;

import app.report.EventReporter;
import app.report.model.ReportMessage;
import app.sync.util.CommonUtils;
import app.sync.util.IdGenerator;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.os.Bundle;

/**
 * 本质是一个上报的监听回调
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * 在应用程序的每个Activity被首次创建时调用
     */
    @Override
    public final void onActivityCreated(Activity p1, Bundle p2) {
    }

    /**
     * 在应用程序的每个Activity启动时调用
     */
    @Override
    public final void onActivityStarted(Activity p1) {

    }

    /**
     * 在应用程序的每个Activity恢复时调用
     * <p>
     * 距上次暂停超过30秒时生成新的会话id
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        CommonUtils.logDebug(" onActivityResumed name:" + activity.getLocalClassName());
        String activityName = activity.getLocalClassName();
        ReportManager reporter = ReportManager.getInstance();
        CommonUtils.logDebug("======== onResume name:" + activityName);
        reporter.resumeTime = System.currentTimeMillis();
        // The gap is measured from the previous pause: pausing at 10,000 ms and resuming at 45,000
        // ms gives 35,000 > 30,000, so a new session id is made; resuming at 40,000 keeps the
        // current one.
        if (reporter.resumeTime - reporter.pauseTime > 30000L) {
            reporter.sessionId = IdGenerator.newSessionId();
            CommonUtils.logDebug("setSessionid:" + reporter.sessionId);
        }
    }

    /**
     * 在应用程序的每个Activity暂停时调用
     * <p>
     * 这里上报页面的恢复与暂停时间
     */
    @Override
    public final void onActivityPaused(Activity activity) {
        CommonUtils.logDebug(" onActivityPaused name:" + activity.getLocalClassName());
        System.currentTimeMillis();
        ReportManager reporter = ReportManager.getInstance();
        String name = activity.getLocalClassName();
        CommonUtils.logDebug("======== onPause name:" + name);
        reporter.pauseTime = System.currentTimeMillis();
        //report ActivityTime
        if (EventReporter.enabled) {
            ContentValues cv = new ContentValues();
            cv.put("resume_time", reporter.resumeTime);
            cv.put("pause_time", reporter.pauseTime);
            cv.put("activity_name", name);
            ReportMessage message = new ReportMessage();
            // Type 7 and table "86" are fixed for this timing record, apart from the 1 or 4 that
            // EventReporter.report sends.
            message.type = 7;
            message.values = cv;
            message.tableName = "86";
            ReportManager.getInstance().postMessage(message);
        }


        //事件处理
        CommonUtils.logDebug("onPause 事件尝试检查缓存数据:" + name);
        // Runs whether or not reporting is enabled; CacheCheckTask is an inner class, so it is
        // created through the reporter instance.
        reporter.runTask(reporter.new CacheCheckTask());
    }

    /**
     * 在应用程序的每个Activity停止时调用
     */
    @Override
    public final void onActivityStopped(Activity p1) {

    }

    /**
     * 在应用程序的每个活动销毁时调用
     */
    @Override
    public final void onActivityDestroyed(Activity p1) {
    }

    /**
     * 以保存Key-Value数据的形式存储每个Activity的当前状态
     */
    @Override
    public final void onActivitySaveInstanceState(Activity p1, Bundle p2) {
    }

}
