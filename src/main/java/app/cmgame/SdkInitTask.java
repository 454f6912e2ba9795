/*
 * Named startup task, "initialize", that configures the event-reporting stack for the application.
 * All work happens in run: it fills static and singleton settings (device values, report host, a
 * raw data stream, public table name, version code), opens the config preferences, registers
 * broadcast receivers and starts tracking activity lifecycles. Because these are process-wide
 * fields, later reporting code reads whatever this run left there.
 */
package app.cmgame;

import app.base.device.utils.DeviceParamUtils;
import app.game.misc.NamedTask;
import app.report.ReportConfig;
import app.report.lifecycle.ActivityTracker;
import app.report.lifecycle.DataParseHandler;
import app.report.EventReporter;
import app.report.model.DeviceInfo;
import app.sync.util.CommonUtils;
import app.report.util.ConfigPrefs;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import com.cmcm.cmgame.R;

import java.io.InputStream;

final public class SdkInitTask implements NamedTask {

    public final Application application;

    public SdkInitTask(Application app) {
        application = app;
    }

    @Override
    public String getName() {
        return "initialize";
    }

    @Override
    public void run() {
        CommonUtils.debugEnabled = false;
        ContentValues values = DeviceParamUtils.buildDeviceValues(application);
        DeviceInfo deviceInfo = new DeviceInfo(application);
        ReportConfig.serverHost = "https://report.example";
        // The opened stream is handed to the reporter singleton and is not closed in this method.
        InputStream inputStream = application.getResources().openRawResource(R.raw.kfmt);
        CommonUtils.logDebug("setDatFileInputStream\u88ab\u8c03\u7528");
        EventReporter.getInstance().datFileInputStream = inputStream;
        ReportConfig.debugMode = false;
        ReportConfig.deviceInfo = deviceInfo;
        String str = "gamemoneysdk_public";
        DataParseHandler dataParseHandler = DataParseHandler.getInstance();
        dataParseHandler.publicName = str;
        dataParseHandler.commonData = values;
        dataParseHandler.versionCode = 394;
        dataParseHandler.enabled = true;
        EventReporter reporter = EventReporter.getInstance();
        reporter.context = application.getBaseContext();
        // getBaseContext can return null before the application is attached. In that case only an
        // error is logged, no preferences are set, and the rest of setup still runs.
        Context baseContext = application.getBaseContext();
        if (baseContext == null) {
            CommonUtils.logError("init error \uff0ccontext is null");
        } else {
            // The preferences file is named after the package plus a fixed suffix and opened with
            // mode 0, which is private mode.
            ConfigPrefs.preferences = baseContext.getSharedPreferences(baseContext.getPackageName()
                    + "_infoc_config_pref", 0);
        }
        // Register the auto poster once: re-post on connectivity and locale changes
        if (reporter.context != null && reporter.handler == null) {
            // The handler also acts as the once-only marker: a later run finds it non-null and
            // skips receiver registration entirely.
            reporter.handler = new Handler(reporter.context.getMainLooper());
            // A registration failure is logged and swallowed, so the lifecycle tracker below is
            // still installed. Because the handler is already set, registration is not retried on
            // a later run.
            try {
                CommonUtils.logDebug("initAutoPoster");
                IntentFilter connectivityFilter = new IntentFilter();
                connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                reporter.context.registerReceiver(reporter.networkReceiver, connectivityFilter);
                IntentFilter localeFilter = new IntentFilter();
                localeFilter.addAction("android.intent.action.LOCALE_CHANGED");
                // The same receiver is registered a second time with its own filter, so it hears
                // both kinds of broadcast.
                reporter.context.registerReceiver(reporter.networkReceiver, localeFilter);
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
        // Unlike the receivers, this has no guard, so each run adds another tracker.
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
    }
}
