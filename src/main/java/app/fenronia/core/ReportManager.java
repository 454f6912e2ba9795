/*
 * Builds event records on a single background thread, attaches device identifiers, and either
 * posts each one at once or stores them for batched upload, depending on the persisted reportFlag.
 * reportEvent fills an EventLog and hands it to submitReport, which derives a did and sid, then
 * sends directly, stores the record, or flushes when a trigger fires or the time window has
 * elapsed. sendPending and sendSingle wrap stored or single records as JSON with column title
 * arrays and pass them to postReport. On network failure postReport reposts once per cycle, and on
 * a successful batch it clears the store table and continues while remainingBatches stays
 * positive. Public fields such as remainingBatches, batchSize and retryPending are shared by these
 * methods, ReportFlushTask and the HTTP callbacks.
 */
package app.fenronia.core;

import auth.common.util.AppUtils;
import app.cyratra.utils.FenroNiaUtils;
import auth.core.SdkConfig;
import net.jalvovia.client.HttpPoster;
import net.jalvovia.client.InstanceHolder;
import net.jalvovia.client.ResponseHandler;
import app.fenronia.core.store.ReportStore;
import auth.core.util.DeviceUtils;
import app.fenronia.core.util.ListenerBase;
import auth.core.util.Logger2;
import app.fenronia.core.util.MacAddressUtils;
import auth.core.util.OaidStorage;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点信息异步上报管理器（单例推荐）
 */
public class ReportManager {

    
    /**
     * Allows one repost per send cycle; onFailure sets it, and it is cleared after each batch or
     * single send is started.
     */
    public boolean retryPending;
    /**
     * Bound passed to the store's isOverLimit; postReport reloads it from "reportMax" with a
     * default of 10000.
     */
    public int maxReportCount;
    /**
     * Created lazily in submitReport; until then ReportFlushTask skips its flush.
     */
    public ReportStore reportStore;
    /**
     * Read by every storage and system-service lookup below.
     */
    public Context context;
    /**
     * Fallback used by postReport only when no valid "appId" is stored.
     */
    public String appId;
    /**
     * Rebuilt by sendSingle and sendPending on each send; the JSON body rows come from this list
     * and the header rows from deviceInfos.
     */
    public List<EventLog> pendingReports;
    public List<DeviceInfo> deviceInfos;
    /**
     * Records per batch, reloaded from "reportCount" (default 100) before remainingBatches is
     * computed.
     */
    public long batchSize;
    /**
     * Batches still to post in the current flush; each successful batch post decrements it and
     * calls sendPending again while it stays positive.
     */
    public int remainingBatches;
    /**
     * Single thread, so reportEvent tasks run one at a time in submission order.
     */
    public ExecutorService executor;
    /**
     * Set by the first step-1 event; while it is true, later step-1 events schedule no further
     * flush.
     */
    public AtomicBoolean flushScheduled;
    public ListenerBase.Listener listener = new ListenerBase.Listener() {};

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed object.
     */
    public static volatile ReportManager instance;

    public ReportManager() {
        this.retryPending = false;
        this.maxReportCount = 10000;
        this.remainingBatches = 1;
        this.executor = Executors.newSingleThreadExecutor();
        this.flushScheduled = new AtomicBoolean(false);
    }

    /**
     * Lazily creates the shared instance; inside the lock, only the first thread that finds it
     * null constructs it.
     */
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

    /**
     * 核心上报方法
     */
    public void reportEvent(
            int status,
            String token,
            int step,
            String resultCode,
            String stateCode,
            String resMsg,
            String method,
            long beginTime,
            long costTime,
            String endTime,
            String cachetime,
            boolean isForced,
            boolean isParallel) {
        // All work, including context and storage reads, runs on the executor thread, so
        // reportEvent returns at once and exceptions are only printed.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    EventLog eventLogs = new EventLog();
                    eventLogs.eventName = token;
                    eventLogs.sdkMode = "JC";
                    eventLogs.osVersion = Build.VERSION.RELEASE;
                    String romVersion = FenroNiaUtils.getRomVersion();
                    if (!AppUtils.isValidString(romVersion)) {
                        // 取不到 ROM 名称时退回到 Build.DISPLAY
                        try {
                            romVersion = Build.DISPLAY;
                            if (!AppUtils.isValidString(romVersion)) {
                                // An invalid Build.DISPLAY is stored as an empty string rather
                                // than as the invalid value.
                                romVersion = "";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger2.error("ExceptionFenroNiaTask", "getDisplayVersion  Exception_e=", e);
                            romVersion = "";
                        }
                    }
                    eventLogs.romVersion = romVersion;
                    eventLogs.sdkVersion = "2.3.2.8";
                    // Forced reports carry an empty uuid; others reuse the stored "uuid", which
                    // submitReport clears after certain step results.
                    if (isForced) {
                        eventLogs.uuid = "";
                    } else {
                        eventLogs.uuid = OaidStorage.getString(context, "uuid", "");
                    }



                    String ip = "";
                    try {
                        // Uses the Wi-Fi IP when Wi-Fi is on and the local interface IP otherwise;
                        // a null WifiManager or any exception leaves ip empty.
                        WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
                        if (wifiManager != null) {
                            ip = wifiManager.isWifiEnabled() ? DeviceUtils.getWifiIp(wifiManager) : DeviceUtils.getLocalIp();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    eventLogs.ip = ip;



                    SignalInfo signalInfo = SignalInfo.getInstance();


                    eventLogs.network = SignalInfo.getInstance().networkType;


                    int dbm;
                    try {
                        // A positive cellular reading is clamped to 0 while mobile data is on and
                        // forced to -1 when it is off, and -1000 marks an exception; the clamp
                        // writes back into the shared SignalInfo.
                        if (FenroNiaUtils.isMobileDataEnabled(signalInfo.context, null)) {
                            if (signalInfo.dbm > 0) {
                                signalInfo.dbm = 0;
                            }
                        } else {
                            signalInfo.dbm = -1;
                        }
                        dbm = signalInfo.dbm;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger2.error("ExceptionFenroNiaTask", "getItedbm Exception_e=", e);
                        dbm = -1000;
                    }
                    eventLogs.dbm = String.valueOf(dbm);

                    String wifiDbm;
                    try {
                        // Wi-Fi signal is read only when connected, is "-1" otherwise and "-1000"
                        // on exception; SignalInfo caches the value except in the exception case.
                        if (FenroNiaUtils.isWifiConnected(signalInfo.context)) {
                            wifiDbm = signalInfo.readWifiDbm();
                        } else {
                            wifiDbm = "-1";
                        }
                        signalInfo.wifiDbm = wifiDbm;
                    } catch (Exception e) {
                        e.printStackTrace();
                        wifiDbm = "-1000";
                    }

                    eventLogs.wifiDbm = wifiDbm;

                    // The mapping does not follow the parameter names: endTime is stored in method
                    // and cachetime in innerDesc.
                    eventLogs.stepCode = String.valueOf(step);
                    eventLogs.resultCode = resultCode;
                    eventLogs.processName = method;
                    eventLogs.beginTime = beginTime;
                    eventLogs.costTime = costTime;
                    eventLogs.stateCode = stateCode;
                    eventLogs.status = String.valueOf(status);
                    eventLogs.resMsg = FenroNiaUtils.getJsonMessage(resMsg);
                    eventLogs.method = endTime;

                    eventLogs.innerDesc = cachetime;

                    eventLogs.count = 1;
                    // Unless cachetime is "check_error" or "cache" or status is 1011, the two text
                    // fields swap. Example: status 1000, cachetime "x", resMsg "ok" yields resMsg
                    // "x" and innerDesc getJsonMessage("ok").
                    if (!"check_error".equals(cachetime) && !"cache".equals(cachetime) && status != 1011) {
                        eventLogs.innerDesc = FenroNiaUtils.getJsonMessage(resMsg);
                        eventLogs.resMsg = cachetime;
                    }
                    // Status 1032 events are never submitted, but a step-1 one still reaches the
                    // flush scheduling below.
                    if (status != 1032) {
                        // Result "1" with state "0" outside step 3 is always saved with
                        // forceReport true; every other event uses the caller's isParallel.
                        if ("1".equals(resultCode) && "0".equals(stateCode) && step != 3) {
                            submitReport(getInstance(), eventLogs, true);
                        } else {
                            submitReport(getInstance(), eventLogs, isParallel);
                        }
                    }

                    // Only the first step-1 event can schedule the one-shot flush. The flag is set
                    // before the enable and reportFlag checks, so a schedule skipped by those
                    // checks is not attempted again.
                    if (1 == step) {
                        boolean andSet = flushScheduled.getAndSet(true);
                        if (andSet) return;

                        if (!SdkConfig.enableFlag) {
                            return;
                        }

                        long reportFlag = OaidStorage.getLong(context, "reportFlag", 600L);
                        // With reportFlag -1 submitReport sends nothing, and with 0 it posts each
                        // event directly, so neither mode schedules a delayed flush.
                        if (reportFlag == -1 || reportFlag == 0) {
                            return;
                        }

                        // Delay in seconds from "rptDly" (default "120"); a non-numeric value
                        // throws NumberFormatException, which the outer catch prints.
                        String car2 = OaidStorage.getString(context, "rptDly", "120");
                        Long car3 = Long.parseLong(car2);
                        long car4 = car3;
                        // A dedicated HandlerThread runs the flush once after car4 * 1000 ms
                        // (120000 ms for the default) and quits its looper afterwards, even if the
                        // flush throws.
                        if (car4 > 0) {
                            HandlerThread handlerThread = new HandlerThread("HandlerThread");
                            handlerThread.start();
                            Handler handler = new Handler(handlerThread.getLooper());
                            final Runnable flushTask = new ReportFlushTask(ReportManager.this);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        flushTask.run();
                                    } finally {
                                        handlerThread.quit();
                                    }
                                }
                            }, car4 * 1000);
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }






    /**
     * 提交埋点记录
     */
    public static void submitReport(ReportManager manager, EventLog eventLog, boolean forceReport) {
        // Nothing is stored or sent while SdkConfig.enableFlag is false.
        if (!SdkConfig.enableFlag) {
            return;
        }
        try {
            // The store is created here on first use, which also makes it available to a later
            // ReportFlushTask run.
            if (manager.reportStore == null) {
                manager.reportStore = new ReportStore(manager.context);
            }
            // These step, result and state combinations clear the stored uuid, so later non-forced
            // events from reportEvent get an empty uuid.
            if (("4".equals(eventLog.stepCode) && "4".equals(eventLog.resultCode)) || ("4".equals(eventLog.stepCode) && "0".equals(eventLog.stateCode)) || ("3".equals(eventLog.stepCode) && "0".equals(eventLog.stateCode) && !"1031".equals(eventLog.status))) {
                OaidStorage.put(manager.context, "uuid", "");
            }
            // 构造设备信息
            DeviceInfo deviceInfo = new DeviceInfo();
            String imei = "";
            String rawImei = "";
            try {
                TelephonyManager telephonyManager = (TelephonyManager) manager.context.getSystemService("phone");
                if (telephonyManager != null) {
                    // Below API 26 the IMEI comes from DeviceUtils; from API 26 on,
                    // TelephonyManager.getImei is called only when READ_PHONE_STATE is granted,
                    // and otherwise the IMEI is empty.
                    if (Build.VERSION.SDK_INT < 26) {
                        rawImei = DeviceUtils.getImei(manager.context, DeviceUtils.getSimSlotIndex(manager.context));
                    } else if (DeviceUtils.hasPermission(manager.context, "android.permission.READ_PHONE_STATE")) {
                        rawImei = telephonyManager.getImei(DeviceUtils.getSimSlotIndex(manager.context));
                    } else {
                        rawImei = "";
                    }
                } else {
                    rawImei = "";
                }
                if (!FenroNiaUtils.isNullOrEmpty(rawImei)) {
                    imei = rawImei;
                }
            } catch (Exception e) {
                e.printStackTrace();
                imei = rawImei;
            }
            deviceInfo.imei = imei;
            deviceInfo.imsi = DeviceUtils.getSubscriberId(manager.context);
            deviceInfo.iccid = DeviceUtils.getSimSerial(manager.context);
            Context appContext = manager.context;
            // The placeholder MAC stays if every branch throws or finds no manager. Below API 23
            // the address comes from WifiInfo, upper-cased with Locale.ENGLISH, and is null when
            // no connection info is returned.
            String mac = "02:00:00:00:00:00";
            try {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt < 23) {
                    if (appContext != null) {
                        WifiManager wifiManager = (WifiManager) appContext.getApplicationContext()
                                .getSystemService("wifi");
                        if (wifiManager != null) {
                            WifiInfo connectionInfo;
                            try {
                                connectionInfo = wifiManager.getConnectionInfo();
                            } catch (Exception e) {
                                e.printStackTrace();
                                connectionInfo = null;
                            }
                            if (connectionInfo == null) {
                                mac = null;
                            } else {
                                String macAddress = connectionInfo.getMacAddress();
                                mac = AppUtils.isValidString(macAddress) ? macAddress.toUpperCase(Locale.ENGLISH) : macAddress;
                            }
                        }
                    }
                } else if (sdkInt >= 23 && sdkInt < 24) {
                    mac = MacAddressUtils.getMacAddressM();
                } else if (sdkInt >= 24) {
                    mac = MacAddressUtils.getMacAddressN();
                }
            } catch (Exception e) {
                // 取不到时保留默认值
            }
            deviceInfo.mac = mac;
            deviceInfo.appPlatform = "2";
            deviceInfo.deviceModel = Build.MODEL;
            deviceInfo.deviceBrand = Build.BRAND;
            deviceInfo.oaid = OaidStorage.getString(manager.context, "deviceOaid", null);
            // did hashes the five identifiers concatenated in this order; string concatenation
            // renders null parts as "null", so a missing oaid still gives a deterministic value.
            String did = FenroNiaUtils.md5Hex(deviceInfo.imei + deviceInfo.imsi + deviceInfo.iccid + deviceInfo.mac + deviceInfo.oaid);
            deviceInfo.did = did;
            eventLog.did = did;
            OaidStorage.put(manager.context, "DID", did);
            // sid hashes did together with the event's descriptive fields, so events with
            // identical content from the same device get the same sid.
            eventLog.sid = FenroNiaUtils.md5Hex(eventLog.did + eventLog.eventName + eventLog.sdkMode + eventLog.osVersion + eventLog.sdkVersion + eventLog.stepCode + eventLog.resultCode + eventLog.status + eventLog.resMsg + eventLog.method + eventLog.innerDesc);
            // A stored 1 (the default) means no window start yet; the current time is saved and
            // used, so the time trigger below measures from now.
            long reportTimestart = OaidStorage.getLong(manager.context, "reportTimestart", 1);
            if (reportTimestart == 1) {
                OaidStorage.putLong(manager.context, "reportTimestart", System.currentTimeMillis());
                reportTimestart = System.currentTimeMillis();
            }
            // reportFlag (default 600) selects the mode: -1 drops the event, 0 posts it alone at
            // once, and any other value is the batch window in seconds.
            long reportFlag = OaidStorage.getLong(manager.context, "reportFlag", 600);
            if (-1 != reportFlag) {
                if (0 == reportFlag) {
                    manager.sendSingle(deviceInfo, eventLog);
                    manager.retryPending = false;
                } else {
                    // Device info and event are written to the store first; sendPending reads them
                    // back from there.
                    manager.reportStore.add(deviceInfo);
                    manager.reportStore.save(eventLog, forceReport);
                    boolean sendnow = false;
                    // Immediate flush triggers are step 4 with result 4, step 4 with state 0,
                    // result 11, or an elapsed window. Example: reportFlag 600 and window start T
                    // flush once the current time passes T + 600000 ms.
                    if ("4".equals(eventLog.stepCode) && "4".equals(eventLog.resultCode)) {
                        sendnow = true;
                    } else if ("4".equals(eventLog.stepCode) && "0".equals(eventLog.stateCode)) {
                        sendnow = true;
                    } else if ("11".equals(eventLog.resultCode)) {
                        sendnow = true;
                    } else if (System.currentTimeMillis() > reportFlag * 1000 + reportTimestart) {
                        sendnow = true;
                    }
                    if (sendnow) {
                        manager.batchSize = OaidStorage.getLong(manager.context, "reportCount", 100);
                        long count = manager.reportStore.count();
                        if (count > 0) {
                            // e.g. 101 stored records with batchSize 100 give 2 batches.
                            manager.remainingBatches = (int) Math.ceil((float) manager.reportStore.count() / manager.batchSize);
                            manager.sendPending();
                            manager.retryPending = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 上报请求
    public final void postReport(String reportString, boolean isRetry, String uuid) {
        // Limits and appId are reread from storage on every post; the stored appId wins, and the
        // field is only a fallback.
        maxReportCount = OaidStorage.getInt(context, "reportMax", 10000);
        String appId = OaidStorage.getString(context, "appId", ""); // 拿到缓存
        if (!AppUtils.isValidString(appId)) {
            appId = this.appId;
        }
        // The stored "pks" value, or the built-in default, is passed as the last argument to
        // HttpPoster.post.
        String certId = OaidStorage.getString(context, "pks", "0MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJaqWkyQhbQ6EbYBFaxhfblDc3wmzSV27D/CncV6b1dG9DW/9rPqKLP9TvpcxA8OTgQR/WZ1YKwtcHJurR83spkCAwEAAQ==");

        // An empty uuid gets a random dashless one; the same value is kept as randoms so a repost
        // sends the same identifier.
        if (FenroNiaUtils.isNullOrEmpty(uuid)) {
            uuid = FenroNiaUtils.randomUuidNoDash();
        }
        String packageName = FenroNiaUtils.getSafePackageName(context);
        String packageSign = FenroNiaUtils.getAppSignatureMd5(context);


        // Without a valid appId nothing is posted, and remainingBatches and retryPending are left
        // as they were.
        if (AppUtils.isValidString(appId)) {
            InstanceHolder.getInstance();
            HashMap<String, String> params = new HashMap<>();
            params.put("appId", appId);
            params.put("randoms", uuid);
            params.put("content", reportString);
            params.put("packageName", packageName);
            params.put("packageSign", packageSign);
            String randoms = uuid;
            new HttpPoster("https://sdk-report.example//flash/fdr/v3",
                    context).post(params, new ResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    // isRetry is true only for batch posts from sendPending; single sends pass
                    // false, so their response changes nothing.
                    try {
                        if (AppUtils.isValidString(response)) {
                            JSONObject json = new JSONObject(response);
                            int retCode = json.optInt("retCode");
                            // For batch posts, a nonzero retCode, an empty response or unparsable
                            // JSON all lead to shrinkReportLimit.
                            if (0 != retCode) {
                                if (isRetry) {
                                    shrinkReportLimit(ReportManager.this);
                                }
                            } else if (isRetry) {
                                // On retCode 0 the store table is deleted and the next batch is
                                // sent while remainingBatches stays positive; e.g. starting from
                                // 3, two further sendPending calls follow.
                                ReportStore store = reportStore;
                                store.delete(store.tableName);
                                remainingBatches--;
                                if (remainingBatches > 0) {
                                    sendPending();
                                }
                            }
                        } else if (isRetry) {
                            shrinkReportLimit(ReportManager.this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (isRetry) {
                            shrinkReportLimit(ReportManager.this);
                        }
                    }
                }

                @Override
                public void onFailure(String msg, String data) {
                    try {
                        // The same content and randoms are reposted once; if a repost in the same
                        // cycle also fails, batch posts shrink the limit instead.
                        if (!retryPending) {
                            retryPending = true;
                            postReport(reportString, isRetry, randoms);
                        } else if (isRetry) {
                            shrinkReportLimit(ReportManager.this);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, true, certId);

        }
    }

    /**
     * 缩小上报记录的限制
     */
    public static void shrinkReportLimit(ReportManager manager) {
        // Acts only when the store exceeds maxReportCount: it loads 10% of that limit (1000 for
        // the default 10000) and then deletes the store table. Any exception, including one from a
        // null reportStore, is only printed.
        try {
            if (manager.reportStore.isOverLimit(manager.maxReportCount)) {
                int limit = (int) ((double) manager.maxReportCount * 0.1);
                manager.reportStore.loadEvents(String.valueOf(limit));
                ReportStore store = manager.reportStore;
                store.delete(store.tableName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps one event and its device info in the same JSON shape that sendPending uses, replacing
     * the shared pendingReports and deviceInfos lists, and posts with isRetry false so the store
     * and batch count are untouched.
     */
    public final void sendSingle(DeviceInfo deviceInfo, EventLog eventLog) {
        try {
            pendingReports = new ArrayList<>();
            pendingReports.add(eventLog);
            deviceInfos = new ArrayList<>();
            deviceInfos.add(deviceInfo);

            JSONArray bodyArray = ReportStore.eventsToJson(pendingReports);
            JSONArray headerArray = ReportStore.deviceInfosToJson(deviceInfos);

            JSONObject json = new JSONObject();
            // bodyTitle names, in order, the columns of each body row, and headerTitle those of
            // each header row built by the store's JSON helpers.
            JSONArray bodyTitle = new JSONArray("[\"DID\", \"telcom\", \"sdkMode\", \"osVersion\", \"romVersion\", \"sdkVersion\", \"uuid\", \"ip\", \"network\", \"dbm\",\"wifidbm\", \"processName\", \"method\", \"beginTime\", \"costTime\", \"stepTime\", \"status\", \"resCode\", \"resDesc\", \"innerCode\", \"innerDesc\", \"count\", \"sid\"]");
            JSONArray headerTitle = new JSONArray("[\"DID\", \"IMEI\", \"IMSI\", \"ICCID\", \"MAC\", \"appPlatform\", \"device\", \"deviceName\", \"oaid\"]");

            json.put("body", bodyArray);
            json.put("bodyTitle", bodyTitle);
            json.put("header", headerArray);
            json.put("headerTitle", headerTitle);

            // Nothing is posted if either array is empty.
            if (bodyArray.length() != 0 && headerArray.length() != 0) {
                this.postReport(json.toString(), false, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    public final void sendPending() {
        try {
            // Restarts the batch window, so the time trigger in submitReport measures from this
            // send.
            OaidStorage.putLong(context, "reportTimestart", System.currentTimeMillis());
            pendingReports = new ArrayList<>();
            long reportCount = OaidStorage.getLong(context, "reportCount", 100L);
            // Loads up to "reportCount" events (default 100) plus the stored device infos; the
            // limit is passed to the store as a string.
            pendingReports.addAll(reportStore.loadEvents(String.valueOf(reportCount)));
            deviceInfos = new ArrayList<>();
            deviceInfos.addAll(reportStore.loadDeviceInfos());

            JSONArray bodyArray = ReportStore.eventsToJson(pendingReports);
            JSONArray headerArray = ReportStore.deviceInfosToJson(deviceInfos);

            JSONObject json = new JSONObject();
            JSONArray bodyTitle = new JSONArray("[\"DID\", \"telcom\", \"sdkMode\", \"osVersion\", \"romVersion\", \"sdkVersion\", \"uuid\", \"ip\", \"network\", \"dbm\",\"wifidbm\", \"processName\", \"method\", \"beginTime\", \"costTime\",\"stepTime\", \"status\", \"resCode\", \"resDesc\", \"innerCode\", \"innerDesc\", \"count\", \"sid\"]");
            JSONArray headerTitle = new JSONArray("[\"DID\", \"IMEI\", \"IMSI\", \"ICCID\", \"MAC\", \"appPlatform\", \"device\", \"deviceName\", \"oaid\"]");

            json.put("body", bodyArray);
            json.put("bodyTitle", bodyTitle);
            json.put("header", headerArray);
            json.put("headerTitle", headerTitle);

            // Posts with isRetry true, so a success deletes the store table and advances
            // remainingBatches, while failures may shrink the limit.
            if (bodyArray.length() != 0 && headerArray.length() != 0) {
                this.postReport(json.toString(), true, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
