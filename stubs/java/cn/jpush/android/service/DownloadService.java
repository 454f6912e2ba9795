// Plain stand-in for the JPush SDK's download service (cn.jpush.android; not served here, not its code): only what this app needs.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.download.InAppDownloadServiceHelper;

/**
 * The service the push SDK starts with a download command (download_action, message_id,
 * download_url, ... as extras); it hands the command to the app's in-app download helper.
 */
public class DownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        InAppDownloadServiceHelper.getInstance(getApplicationContext())
                .handleStartCommand(intent == null ? null : intent.getExtras());
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
