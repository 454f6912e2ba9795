package app.report.lifecycle;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import app.report.ReportConfig;
import app.report.model.ReportMessage;
import app.report.model.ReportState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

/**
 * Sends reports one at a time on its own thread: each message is packed by DataParseHandler and
 * posted to ReportConfig.serverHost. Reports that could not be sent are kept (up to
 * MAX_PENDING) and sent again by a CacheCheckTask. Also keeps the page times and the session id.
 */
public final class ReportManager {

    private static final String TAG = "ReportManager";
    private static final MediaType BINARY = MediaType.parse("application/octet-stream");
    private static final int MAX_PENDING = 100;
    private static volatile ReportManager instance;

    public volatile ReportState state = ReportState.OPEN;
    public long resumeTime;
    public long pauseTime;
    public String sessionId;

    private Handler handler;

    /** Packed reports that could not be sent yet, oldest first. */
    private final List<byte[]> pending = new ArrayList<>();

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    /** Queues message to be packed and sent; dropped while the state is CLOSED. */
    public void postMessage(final ReportMessage message) {
        if (message == null || state == ReportState.CLOSED) {
            return;
        }
        handler().post(new Runnable() {
            @Override
            public void run() {
                send(message);
            }
        });
    }

    /** Runs task on the report thread, after the reports queued before it. */
    public void runTask(Runnable task) {
        handler().post(task);
    }

    /** Sends the kept reports again; those that fail again stay kept. */
    public final class CacheCheckTask implements Runnable {
        @Override
        public void run() {
            List<byte[]> retry;
            synchronized (pending) {
                retry = new ArrayList<>(pending);
                pending.clear();
            }
            for (byte[] payload : retry) {
                post(payload, "cached");
            }
        }
    }

    private synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("report");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    private void send(ReportMessage message) {
        byte[] payload;
        try {
            DataParseHandler parser = DataParseHandler.getInstance();
            if (message.type == 7) {
                payload = parser.serializeEvent(Integer.parseInt(message.tableName), message.values);
            } else {
                payload = parser.serializeByName(message.tableName, message.values);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "pack " + message.tableName + " failed", e);
            return;
        }
        if (payload != null) {
            post(payload, message.tableName);
        }
    }

    /** Posts payload to the report host; keeps it for a later try when that fails. */
    private void post(byte[] payload, String table) {
        String host = ReportConfig.serverHost;
        if (TextUtils.isEmpty(host)) {
            return;
        }
        boolean sent = false;
        try {
            Request request = new Request.Builder().url(host)
                    .post(RequestBody.create(BINARY, payload)).build();
            try (Response response = RxHttpPlugins.getOkHttpClient().newCall(request).execute()) {
                sent = response.isSuccessful();
                if (!sent) {
                    Log.w(TAG, "report " + table + " answered " + response.code());
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, "report " + table + " not sent: " + e);
        }
        if (!sent) {
            synchronized (pending) {
                if (pending.size() >= MAX_PENDING) {
                    pending.remove(0);
                }
                pending.add(payload);
            }
        }
    }
}
