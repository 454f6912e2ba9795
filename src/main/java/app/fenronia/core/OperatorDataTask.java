/*
 * Handles the reply to an operator configuration request. On success it parses the JSON body, and
 * when retCode is "0" and a data object is present it writes operator credentials, switches, flags
 * and timeouts into OaidStorage under the reporter's context, then reports success through the
 * reporter. An empty body, a missing data object, a non-zero retCode, a JSONException and a
 * transport failure each end in a reportFailure call with its own code (1002, 1002, 1019, 1014,
 * 1007), and an accOff of 1 reports 1032. Each report carries the uptime elapsed since startTime
 * together with the constructor's timeout.
 */
package app.fenronia.core;

import auth.common.util.AppUtils;
import gamesdk.common.lang.text.StringBuilderHelper;
import app.cyratra.utils.FenroNiaUtils;
import auth.core.SdkConfig;
import net.jalvovia.client.ResponseHandler;
import auth.login.task.CacheManager;
import auth.core.util.Logger2;
import auth.core.util.OaidStorage;

import android.os.SystemClock;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds everything one request needs to report its outcome; all fields are final and set once in
 * the constructor, so one instance serves exactly one request.
 */
public class OperatorDataTask extends ResponseHandler {
    public final OperatorReporter reporter;
    public final Map params;
    public final int taskId;
    /**
     * Compared against SystemClock.uptimeMillis(), so it must come from that same clock; a request
     * started at 10000 and answered at 10450 reports 450 ms.
     */
    public final long startTime;
    /**
     * Passed through unchanged with every report; nothing in this class enforces it.
     */
    public final long timeout;

    public OperatorDataTask(OperatorReporter reporter, Map params, int taskId, long startTime, long timeout) {
        this.reporter = reporter;
        this.params = params;
        this.taskId = taskId;
        this.startTime = startTime;
        this.timeout = timeout;
    }

    @Override
    public void onSuccess(String response) {
        try {
            int logLevel = SdkConfig.logLevel;
            
            // An empty or invalid body is reported as 1002, with the raw response as detail.
            if (!AppUtils.isValidString(response)) {
                reporter.reportFailure(1002, taskId,
                        FenroNiaUtils.buildErrorJson(1002,
                                OperatorReporter.extractMessage(reporter, response), response),
                        "1002", response,
                        SystemClock.uptimeMillis() - startTime, timeout);
                return;
            }
            
            // A malformed body throws JSONException here and ends in the 1014 report in the catch
            // block.
            JSONObject json = new JSONObject(response);
            // optString yields an empty string when the key is absent, so a reply without retCode
            // takes the 1019 path at the end.
            String retCode = json.optString("retCode");
            
            if ("0".equals(retCode)) {
                JSONObject data = json.optJSONObject("data");
                
                if (data != null) {
                    String cmccAppid = data.optString("cmccAppid");
                    String cmccAppkey = data.optString("cmccAppkey");
                    String cuccAppid = data.optString("cuccAppid");
                    String cuccAppkey = data.optString("cuccAppkey");
                    String woClientId = data.optString("woClientId");
                    String woClientSecret = data.optString("woClientSecret");
                    String ctccAppid = data.optString("ctccAppid");
                    String ctccAppkey = data.optString("ctccAppkey");
                    String appId = data.optString("appId");
                    String reportFlag = data.optString("reportFlag");
                    String reportCount = data.optString("reportCount");
                    String reportMax = data.optString("reportMax");
                    String cmccPreFlag = data.optString("cmccPreFlag");
                    String cuccPreFlag = data.optString("cuccPreFlag");
                    String ctccPreFlag = data.optString("ctccPreFlag");
                    String initFlag = data.optString("initFlag");
                    String authPageFlag = data.optString("authPageFlag");
                    String preFailFlag = data.optString("preFailFlag");
                    String ispStatus = data.optString("ispStatus");
                    String pks = data.optString("pks");
                    String cmccFn = data.optString("cmccfn");
                    String accOff = data.optString("accOff");
                    String accountFlag = data.optString("accountFlag");
                    String pstyle = data.optString("pstyle");
                    String ns = data.optString("ns");
                    String backrp = data.optString("backrp");
                    String rptDly = data.optString("rptDly");
                    
                    // Uses wall-clock time, unlike the uptime clock used for elapsed durations in
                    // the reports.
                    OaidStorage.putLong(reporter.context, "initTimestart", System.currentTimeMillis());
                    // The credentials are written without a validity check, so a key missing from
                    // the reply overwrites any earlier stored value with an empty string.
                    OaidStorage.putString(reporter.context, "cmccAppid", cmccAppid);
                    OaidStorage.putString(reporter.context, "cmccAppkey", cmccAppkey);
                    OaidStorage.putString(reporter.context, "ctccAppid", ctccAppid);
                    OaidStorage.putString(reporter.context, "ctccAppkey", ctccAppkey);
                    OaidStorage.putString(reporter.context, "cuccAppid", cuccAppid);
                    OaidStorage.putString(reporter.context, "cuccAppkey", cuccAppkey);
                    OaidStorage.putString(reporter.context, "woClientId", woClientId);
                    OaidStorage.putString(reporter.context, "woClientSecret", woClientSecret);
                    OaidStorage.putString(reporter.context, "appId", appId);
                    // Marked before the accOff check, so even a disabled account leaves the
                    // credentials stored and the cache flagged.
                    OaidStorage.putBoolean(reporter.context, "isInitCache", true);
                    
                    // accOff is stored first and then tested; a value of 1 (message: user is
                    // disabled) reports 1032 with "check_error" and returns, so none of the later
                    // flags, switches or the prefetch are written or started.
                    if (AppUtils.isValidString(accOff)) {
                        OaidStorage.putInt(reporter.context, "accOff", Integer.parseInt(String.valueOf(accOff)));
                        
                        if (Integer.parseInt(String.valueOf(accOff)) == 1) {
                            reporter.reportFailure(1032, taskId,
                                    FenroNiaUtils.buildErrorJson(1032,
                                            "用户被禁用", "用户被禁用"),
                                    "1032", "check_error",
                                    SystemClock.uptimeMillis() - startTime, timeout);
                            return;
                        }
                    }
                    
                    // These optional values are written only when present, so a reply that omits
                    // one keeps whatever value was stored before.
                    if (AppUtils.isValidString(rptDly)) {
                        OaidStorage.putString(reporter.context, "rptDly", rptDly);
                    }
                    
                    if (AppUtils.isValidString(backrp)) {
                        OaidStorage.putString(reporter.context, "backrp", backrp);
                    }
                    
                    if (AppUtils.isValidString(ns)) {
                        OaidStorage.putString(reporter.context, "ns", ns);
                    }
                    
                    if (AppUtils.isValidString(pstyle)) {
                        OaidStorage.putString(reporter.context, "pstyle", pstyle);
                    }
                    
                    if (AppUtils.isValidString(cmccFn)) {
                        OaidStorage.putString(reporter.context, "cmccfn", cmccFn);
                    }
                    
                    if (AppUtils.isValidString(accountFlag)) {
                        OaidStorage.putString(reporter.context, "accountFlag", accountFlag);
                    }
                    
                    // "sto" holds the init, phone info and auth page timeouts, comma separated
                    String sto = data.optString("sto");
                    
                    // A value without a comma is ignored entirely. For example, "5000,3000,8000"
                    // stores initTimeOut 5000 and openLoginAuthTimeOut 8000.
                    if (AppUtils.isValidString(sto)) {
                        if (sto.contains(",")) {
                            String[] stoArray = sto.split(",");
                            String initTimeOut = stoArray[0];
                            String phoneInfoTimeOut = stoArray[1];
                            String loginAuthTimeOut = stoArray[2];
                            OaidStorage.putInt(reporter.context, "initTimeOut",
                                    Integer.parseInt(String.valueOf(initTimeOut)));
                            
                            // The server's phone info timeout is used only while
                            // SdkConfig.phoneInfoTimeOut equals 4; any other configured value
                            // wins, so a configured 6 stores 6 regardless of the server's 3000.
                            if (4 == SdkConfig.phoneInfoTimeOut) {
                                OaidStorage.putInt(reporter.context, "getPhoneInfoTimeOut",
                                        Integer.parseInt(String.valueOf(phoneInfoTimeOut)));
                            } else {
                                OaidStorage.putInt(reporter.context, "getPhoneInfoTimeOut",
                                        SdkConfig.phoneInfoTimeOut);
                            }
                            
                            OaidStorage.putInt(reporter.context, "openLoginAuthTimeOut",
                                    Integer.parseInt(String.valueOf(loginAuthTimeOut)));
                        }
                    }
                    
                    // The numeric flags are parsed as long, except reportMax, which is stored as
                    // int.
                    if (AppUtils.isValidString(authPageFlag)) {
                        OaidStorage.putLong(reporter.context, "authPageFlag", Long.parseLong(authPageFlag));
                    }
                    
                    if (AppUtils.isValidString(reportFlag)) {
                        OaidStorage.putLong(reporter.context, "reportFlag", Long.parseLong(reportFlag));
                    }
                    
                    if (AppUtils.isValidString(reportCount)) {
                        OaidStorage.putLong(reporter.context, "reportCount", Long.parseLong(reportCount));
                    }
                    
                    if (AppUtils.isValidString(reportMax)) {
                        OaidStorage.putInt(reporter.context, "reportMax", Integer.parseInt(reportMax));
                    }
                    
                    if (AppUtils.isValidString(cmccPreFlag)) {
                        OaidStorage.putLong(reporter.context, "cmccPreFlag", Long.parseLong(cmccPreFlag));
                    }
                    
                    if (AppUtils.isValidString(cuccPreFlag)) {
                        OaidStorage.putLong(reporter.context, "cuccPreFlag", Long.parseLong(cuccPreFlag));
                    }
                    
                    if (AppUtils.isValidString(ctccPreFlag)) {
                        OaidStorage.putLong(reporter.context, "ctccPreFlag", Long.parseLong(ctccPreFlag));
                    }
                    
                    // A missing or "0" initFlag is stored as 3600, while "7200" is stored as 7200.
                    if (FenroNiaUtils.isNullOrEmpty(initFlag) || "0".equals(initFlag)) {
                        OaidStorage.putLong(reporter.context, "initFlag", 3600L);
                    } else {
                        OaidStorage.putLong(reporter.context, "initFlag", Long.parseLong(initFlag));
                    }
                    
                    if (AppUtils.isValidString(preFailFlag)) {
                        OaidStorage.putLong(reporter.context, "preFailFlag", Long.parseLong(preFailFlag));
                    }
                    
                    // When the reply has no pks, a fixed built-in string is stored instead, so the
                    // key is always set after a successful reply.
                    if (AppUtils.isValidString(pks)) {
                        OaidStorage.putString(reporter.context, "pks", pks);
                    } else {
                        OaidStorage.putString(reporter.context, "pks",
                                "0MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJaqWkyQhbQ6EbYBFaxhfblDc3wmzSV27D/CncV6b1dG9DW/9rPqKLP9TvpcxA8OTgQR/WZ1YKwtcHJurR83spkCAwEAAQ==");
                    }
                    
                    // each digit of ispStatus is an operator switch: cmcc, cucc, ctcc, wo
                    if (AppUtils.isValidString(ispStatus) && ispStatus.length() >= 4) {
                        // Each character is parsed as one digit. For example, "1101" gives cmcc 1,
                        // cucc 1, ctcc 0 and wo 1; characters beyond the fourth are not read.
                        int cmccSwitch = Integer.parseInt(String.valueOf(ispStatus.charAt(0)));
                        int cuccSwitch = Integer.parseInt(String.valueOf(ispStatus.charAt(1)));
                        int ctccSwitch = Integer.parseInt(String.valueOf(ispStatus.charAt(2)));
                        int woSwitch = Integer.parseInt(String.valueOf(ispStatus.charAt(3)));
                        
                        // Previous switches default to 1 when never stored, so a first reply of
                        // "1111" keeps the cache, while "1101" clears it.
                        int cmccSwitchTmp = OaidStorage.getInt(reporter.context, "cmccSwitch", 1);
                        int cuccSwitchTmp = OaidStorage.getInt(reporter.context, "cuccSwitch", 1);
                        int ctccSwitchTmp = OaidStorage.getInt(reporter.context, "ctccSwitch", 1);
                        int woSwitchTmp = OaidStorage.getInt(reporter.context, "woSwitch", 1);
                        
                        if (cmccSwitchTmp != cmccSwitch
                                || cuccSwitchTmp != cuccSwitch
                                || ctccSwitchTmp != ctccSwitch
                                || woSwitch != woSwitchTmp) {
                            // Any change in a switch clears the CacheManager cache before the new
                            // switch values are written.
                            CacheManager.getInstance().clear(reporter.context);
                        }
                        
                        OaidStorage.putInt(reporter.context, "woSwitch", woSwitch);
                        OaidStorage.putInt(reporter.context, "cmccSwitch", cmccSwitch);
                        OaidStorage.putInt(reporter.context, "cuccSwitch", cuccSwitch);
                        OaidStorage.putInt(reporter.context, "ctccSwitch", ctccSwitch);
                    } else if (AppUtils.isValidString(ispStatus) && ispStatus.length() == 3) {
                        OaidStorage.putInt(reporter.context, "cmccSwitch",
                                Integer.parseInt(String.valueOf(ispStatus.charAt(0))));
                        OaidStorage.putInt(reporter.context, "cuccSwitch",
                                Integer.parseInt(String.valueOf(ispStatus.charAt(1))));
                        OaidStorage.putInt(reporter.context, "ctccSwitch",
                                Integer.parseInt(String.valueOf(ispStatus.charAt(2))));
                        OaidStorage.putInt(reporter.context, "woSwitch", 0);
                    }
                    
                    // Prefetch runs only for taskId 1 and only when no true preResult is stored.
                    // initResult is set just before startPrefetch is called.
                    if (!OaidStorage.getBoolean(reporter.context, "preResult", false) && taskId == 1) {
                        OaidStorage.putBoolean(reporter.context, "initResult", true);
                        reporter.startPrefetch(reporter.context);
                    }
                    
                    // Success carries code 1022 in its JSON with the message "initialization
                    // succeeded", and returns so that the failure reports below do not run.
                    reporter.reportSuccess(taskId, "初始化成功", false, FenroNiaUtils.buildErrorJson(1022, "初始化成功", "初始化成功"), SystemClock.uptimeMillis() - startTime, timeout);
                    return;
                }
                
                // retCode is "0" but the data object is missing: reported as 1002, with the
                // retCode and the message extracted from the response.
                reporter.reportFailure(1002, taskId,
                        FenroNiaUtils.buildErrorJson(1002,
                                OperatorReporter.extractMessage(reporter, response), response),
                        "" + retCode, OperatorReporter.extractMessage(reporter, response),
                        SystemClock.uptimeMillis() - startTime, timeout);
                return;
            }
            
            // Any other retCode, including an empty one, is reported as 1019, with the full
            // response as detail.
            reporter.reportFailure(1019, taskId,
                    FenroNiaUtils.buildErrorJson(1019,
                            OperatorReporter.extractMessage(reporter, response), response),
                    "" + retCode, response,
                    SystemClock.uptimeMillis() - startTime, timeout);
        } catch (JSONException e) {
            // Only JSONException is caught here. The report names the exception's simple class
            // name and puts its full text in the JSON detail.
            e.printStackTrace();
            Logger2.error("ExceptionFenroNiaTask", "getOperatorData Exception_e=", e);
            reporter.reportFailure(1014, taskId,
                    FenroNiaUtils.buildErrorJson(1014, e.getClass().getSimpleName(),
                            StringBuilderHelper.builderOf("getOperatorData--Exception_e=").append(e.toString()).toString()),
                    "1014", e.getClass().getSimpleName(),
                    SystemClock.uptimeMillis() - startTime, timeout);
        }
    }

    @Override
    public void onFailure(String content, String error) {
        // A transport failure is reported as 1007, with the error string as the message and the
        // content prefixed by "getOperatorInfo()" in the JSON detail.
        reporter.reportFailure(1007, taskId,
                FenroNiaUtils.buildErrorJson(1007,
                        error, "getOperatorInfo()" + content),
                "1007", error,
                SystemClock.uptimeMillis() - startTime, timeout);
    }
}
