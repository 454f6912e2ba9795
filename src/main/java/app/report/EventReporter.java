/*
 * Builds a ReportMessage from a table name and column values and posts it to the shared
 * ReportManager, unless the manager is CLOSED; the static fields hold reporting settings, of which
 * enabled is also read by ActivityTracker.
 */
package app.report;

import app.report.lifecycle.ReportManager;
import app.report.model.DeviceInfo;
import app.report.model.ReportMessage;
import app.report.model.ReportState;
import app.sync.util.CommonUtils;

import android.content.ContentValues;

public class EventReporter {
    public static String tag;
    public static boolean debug = false;
    public static DeviceInfo sender = null;
    public static boolean enabled = true;


    public static void report(String s, ContentValues data, boolean nodeId) {
        ReportManager instance = ReportManager.getInstance();
        // A closed manager drops the event after a debug log, so nothing is queued.
        if (instance.state == ReportState.CLOSED) {
            CommonUtils.logDebug("上报被关闭");
            return;
        }
        CommonUtils.logDebug("上报数据：tableName:" + s);
        ReportMessage message = new ReportMessage();
        // The flag picks the message type: true gives 4, false gives 1.
        message.type = nodeId == true ? 4 : 1;
        message.values = data;
        message.tableName = s;
        
        instance.postMessage(message);
    }

}
