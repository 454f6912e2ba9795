/*
 * Initializes the MSA OAID SDK on API 26 and above. The native library and the certificate are
 * each loaded at most once per process, tracked by static flags, while InitSdk runs on every call.
 * Result codes are logged. For the codes reported as unsupported or failed, the callback's
 * onSupport is called here with a new IdSupplierImpl. The sync, async and unknown codes return
 * without calling it. Exceptions are caught and printed.
 */
package app.cyratra.utils;

import android.content.Context;
import android.os.Build;

import app.net.http.AdConstants;
import app.ui.activitystack.Logger2;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 从 assets 读取 MSA 证书并初始化 OAID SDK。
 */
public final class MsaIdHelper {

    /**
     * Set only after loadLibrary succeeds, so a failed load is tried again on the next call.
     */
    public static boolean libLoaded = false;
    /**
     * Stays false after a failed InitCert, so the certificate is read and passed again on the next
     * call.
     */
    public static boolean certReady = false;
    /**
     * Start time of the most recent initMsa call on API 26 and above, set before any loading.
     */
    public static long initTime = 0L;
    /** How many times getOAID has started the init; it tries at most three. */
    public static int initAttempts = 0;
    public static int initCode = 0;

    public static final void initMsa(Context ctx) {
        // Below API 26 the method does nothing, and no flag or time is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                initTime = System.currentTimeMillis();
                if (!libLoaded) {
                    // A load failure throws an Error such as UnsatisfiedLinkError, not an
                    // Exception, so the catch below does not handle it.
                    System.loadLibrary("msaoaidsec");
                    libLoaded = true;
                }
                if (!certReady) {
                    String certPem;
                    try (InputStream in = ctx.getAssets().open("com.zw.youpai.cert.pem");
                         BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
                        StringBuilder sb = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // Every line, including the last, is followed by a newline, so the PEM
                            // text keeps its line structure.
                            sb.append(line);
                            sb.append("\n");
                        }
                        certPem = sb.toString();
                    } catch (Exception e) {
                        // A read failure is logged, and InitCert is still called, with no
                        // certificate text.
                        Logger2.logInfo(AdConstants.getStackTraceString(e));
                        certPem = "";
                    }

                    certReady = MdidSdkHelper.InitCert(ctx, certPem);
                    if (!certReady) {
                        Logger2.logInfo("init msa cert failed");
                    }
                }

                // InitSdk runs even when the certificate failed. That case is then reported
                // through the code handled below.
                int code = MdidSdkHelper.InitSdk(ctx, true, MsaIdCallback.INSTANCE);
                Logger2.logInfo("MSA INIT CODE:", "" + code);
                // Built before the switch. It is only passed to onSupport for the unsupported and
                // failure codes.
                IdSupplierImpl supplier = new IdSupplierImpl();
                switch (code) {
                    case 1008610:
                        Logger2.logInfo("MSA INIT result ok (sync)");
                        // For the sync and async results this method returns without calling
                        // onSupport.
                        return;
                    case 1008611:
                        Logger2.logInfo("MSA INIT manufacturer not supported");
                        MsaIdCallback.INSTANCE.onSupport(supplier);
                        break;
                    case 1008612:
                        Logger2.logInfo("MSA INIT device not supported");
                        MsaIdCallback.INSTANCE.onSupport(supplier);
                        break;
                    case 1008613:
                        Logger2.logInfo("MSA INIT failed to load config file");
                        MsaIdCallback.INSTANCE.onSupport(supplier);
                        break;
                    case 1008614:
                        Logger2.logInfo("MSA INIT result delay (async)");
                        return;
                    case 1008615:
                        Logger2.logInfo("MSA INIT sdk call error");
                        MsaIdCallback.INSTANCE.onSupport(supplier);
                        break;
                    case 1008616:
                        Logger2.logInfo("MSA INIT cert not init or check not pass");
                        MsaIdCallback.INSTANCE.onSupport(supplier);
                        break;
                    // Unknown codes are logged above and otherwise ignored.
                    default:
                        return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
