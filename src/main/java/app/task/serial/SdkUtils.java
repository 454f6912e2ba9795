/*
 * Static helpers used across the SDK: file creation and copying on external storage, package and
 * version lookups through PackageManager, byte, hex and Base64 string conversions,
 * query-string-to-JSON decoding, report bundle building, activity launching, and screen-size and
 * network checks. Most methods are independent and keep no state. The exception is appVersionName
 * and appVersionBase, which initAppVersion writes and getAppVersion reads right after calling it,
 * so every caller shares the last result. Storage helpers get their directories from AppContext,
 * and the installed-version checks go through AppContext.getAppVersionName and compareVersion.
 * Most failures are logged through SdkLog and turned into false, null or a fallback value instead
 * of being thrown.
 */
package app.task.serial;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.text.format.StringHelper;
import app.open.common.log.SdkLog;
import app.open.provider.AuthorityProvider;

public class SdkUtils {
    private static final String TAG = "openSDK_LOG.Util";

    /**
     * Set by initAppVersion to versionName up to, but not including, its last dot. For example,
     * "8.4.1" gives "8.4". It keeps its previous value when that derivation fails.
     */
    public static String appVersionBase = "";
    /**
     * Full versionName from the last successful getPackageInfo in initAppVersion. It is assigned
     * before appVersionBase is derived, so it can change even when the derivation throws.
     */
    public static String appVersionName = "";
    public static String appName = "";

    /**
     * On API 19 and above the copy runs without a check. Below that it runs only when
     * WRITE_EXTERNAL_STORAGE is granted, which checkPermission reports as 0 (PERMISSION_GRANTED).
     * The outcome is logged either way.
     */
    public static boolean copyFileWithPermission(Context context, String from, String to) {
        boolean res;
        if (Build.VERSION.SDK_INT >= 19 || context.getPackageManager().checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", context.getPackageName()) == 0) {
            res = copyFile(from, to);
        } else {
            res = false;
        }
        SdkLog.logInfo(TAG, "copyFileByCheckPermission() copy success:" + res);
        return res;
    }

    /**
     * Returns false when the source is missing. Otherwise it creates the destination, with its
     * parents, and streams the bytes into it. copyStream reports its own IO errors as false, so
     * this catch only handles createFile's IOException.
     */
    public static boolean copyFile(String from, String to) {
        File fromFile = new File(from);
        if (!fromFile.exists()) {
            return false;
        }
        try {
            File newFile = createFile(to);
            if (copyStream(fromFile, newFile)) {
                return true;
            }
            return false;
        } catch (IOException e) {
            SdkLog.getInstance().log(2, TAG, "copy fail from " + from + "" + to + " ", e);
            return false;
        }
    }

    /**
     * Creates an empty file only if nothing exists at the path, making parent directories first.
     * An existing file is returned untouched. A failed mkdirs is only logged, so the caller can
     * receive a File that does not exist.
     */
    public static File createFile(String fileName) throws IOException {
        File res = new File(fileName);
        if (!res.exists()) {
            if (res.getParentFile() == null || res.getParentFile().exists() || res.getParentFile().mkdirs()) {
                res.createNewFile();
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("createFile failed");
                sb.append(fileName);
                SdkLog.logDebug(TAG, sb.toString());
            }
        }
        return res;
    }

    /**
     * "mounted" is Environment.MEDIA_MOUNTED. A read-only mount reports a different state and
     * counts as not mounted here.
     */
    public static boolean isSdcardMounted() {
        File sdcardDir = null;
        if (Environment.getExternalStorageState().equals("mounted")) {
            sdcardDir = Environment.getExternalStorageDirectory();
        }
        if (sdcardDir != null) {
            return true;
        }
        return false;
    }

    /**
     * Substring match, not prefix match: true whenever the external directory path appears
     * anywhere in path. False when either string is null or empty.
     */
    public static boolean isInExternalDir(String path) {
        String mExternalDir = getExternalStorageDirPath();
        return !TextUtils.isEmpty(path) && !TextUtils.isEmpty(mExternalDir) && path.contains(mExternalDir);
    }

    /**
     * Unlike copyFileWithPermission, this ignores the API level. It returns false when AppContext
     * has no context.
     */
    public static boolean hasWriteStoragePermission() {
        Context context = AppContext.getContext();
        return context != null && context.getPackageManager()
                .checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", context.getPackageName()) == 0;
    }

    /**
     * Deletes any existing destination first, then copies in 102400-byte chunks, flushing after
     * each write. Returns true only when the loop reaches end of stream. IO errors, and an
     * OutOfMemoryError from allocating the buffer, are logged and yield false, which can leave a
     * partial destination file.
     */
    public static boolean copyStream(File from, File to) {
        boolean ok = false;
        FileOutputStream fos = null;
        BufferedInputStream bis = null;
        try {
            if (to.exists()) {
                to.delete();
            }
            if (to.getParentFile() != null && !to.getParentFile().exists()) {
                to.getParentFile().mkdirs();
            }
            fos = new FileOutputStream(to);
            bis = new BufferedInputStream(new FileInputStream(from));
            byte[] buffer = new byte[102400];
            while (true) {
                int read = bis.read(buffer);
                if (read == -1) {
                    break;
                }
                fos.write(buffer, 0, read);
                fos.flush();
            }
            ok = true;
        } catch (IOException e) {
            SdkLog.logError(TAG, "copyFile error, ", e);
        } catch (OutOfMemoryError e) {
            SdkLog.logError(TAG, "copyFile error, ", e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    SdkLog.logError(TAG, "copyFile error, ", e);
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    SdkLog.logError(TAG, "copyFile error, ", e);
                }
            }
        }
        return ok;
    }

    /**
     * Creates the directory if it is missing, ignoring the result of mkdirs, and returns its path.
     * Returns null when AppContext supplies no external directory.
     */
    public static String getExternalStorageDirPath() {
        String dirPath = null;
        File externalDir = AppContext.getExternalDir(null);
        if (externalDir != null) {
            if (!externalDir.exists()) {
                externalDir.mkdirs();
            }
            dirPath = externalDir.toString();
        }
        return dirPath;
    }

    /**
     * From API 19 this returns the first entry of getExternalFilesDirs, which is primary shared
     * storage. Entries can be null when storage is unavailable, so a non-empty array can still
     * yield null.
     */
    public static File getExternalFilesDir(Context context, String dirName) {
        if (context == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            File[] fileList = context.getExternalFilesDirs(dirName);
            if (fileList != null && fileList.length > 0) {
                return fileList[0];
            }
            return null;
        }
        return context.getExternalFilesDir(dirName);
    }

    /**
     * UTF-8 support is required of every Java platform, so the empty-array fallback exists only to
     * satisfy the checked exception.
     */
    public static byte[] getBytesUtf8(String str) {
        try {
            return str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            SdkLog.logError(TAG, "getBytesUTF8: UnsupportedEncodingException", e);
            return new byte[0];
        }
    }

    public static String xorEncode(String str) {
        byte[] bytes = str.getBytes();
        if (bytes != null) {
            try {
                char[] key = "".toCharArray();
                int length = bytes.length;
                byte[] result = new byte[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (byte) (bytes[i] ^ key[i % key.length]);
                }
                bytes = result;
            } catch (Throwable e) {
                SdkLog.logError("Util", "xor Exception! ", e);
            }
        }
        // Flag 3 is NO_PADDING | NO_WRAP, so the output has no trailing '=' and no line breaks.
        return Base64.encodeToString(bytes, 3);
    }

    public static boolean fileExists(String path) {
        if (path == null) {
            return false;
        }
        if (new File(path).exists()) {
            return true;
        }
        return false;
    }

    /**
     * Copies versionName of pkgName into the static fields. 46 is the char code of '.', so
     * appVersionBase drops the last dot-separated component. A versionName with no dot, or a null
     * one, throws inside the try and is logged by the generic catch. In that case appVersionName
     * is already updated but appVersionBase stays stale.
     */
    public static void initAppVersion(Context context, String pkgName) {
        if (context != null) {
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(pkgName, 0);
                appVersionName = pi.versionName;
                String str = appVersionName;
                appVersionBase = str.substring(0, str.lastIndexOf(46));
                String str2 = appVersionName;
                str2.substring(str2.lastIndexOf(46) + 1, appVersionName.length());
            } catch (PackageManager.NameNotFoundException e) {
                SdkLog.logWarn(TAG, StringHelper.newBuilder("getPackageInfo has exception: ").append(e.getMessage()).toString());
            } catch (Exception e2) {
                SdkLog.logWarn(TAG, StringHelper.newBuilder("getPackageInfo has exception: ").append(e2.getMessage()).toString());
            }
        }
    }

    /**
     * Returns "" only for a null context. After a failed lookup it returns whatever appVersionBase
     * held before, which may belong to another package.
     */
    public static String getAppVersion(Context context, String pkgName) {
        if (context == null) {
            return "";
        }
        initAppVersion(context, pkgName);
        return appVersionBase;
    }

    /**
     * Reads the label of the calling application itself. The static appName field is not touched.
     * Returns null for a null context.
     */
    public static final String getAppName(Context context) {
        String appName2 = null;
        if (context != null) {
            CharSequence label = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
            if (label != null) {
                appName2 = label.toString();
            }
        }
        return appName2;
    }

    /**
     * len is a byte budget. The result is cut at a character boundary so its encoded length stays
     * within len.
     */
    public static final String subString(String payMsg, int len, String charSet, String endStr) {
        if (TextUtils.isEmpty(payMsg)) {
            return "";
        }
        boolean needConvert = TextUtils.isEmpty(null);
        try {
            String charSet2 = null;
            if (needConvert) {
                charSet2 = "UTF-8";
            }
            if (payMsg.getBytes(charSet2).length <= len) {
                return payMsg;
            }
            int tmpLen = 0;
            int index = 0;
            while (true) {
                if (index >= payMsg.length()) {
                    break;
                }
                // Adds each character's encoded byte cost and cuts just before the first character
                // that pushes the total past len. For example, with len 2 and "aé" in UTF-8, 'a'
                // adds 1 and 'é' adds 2, giving 3 > 2, so "a" is returned.
                int tmpLen2 = payMsg.substring(index, index + 1).getBytes(charSet2).length;
                tmpLen += tmpLen2;
                if (tmpLen > len) {
                    payMsg = payMsg.substring(0, index);
                    if (TextUtils.isEmpty(null)) {
                        return payMsg;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append(payMsg);
                    sb.append((String) null);
                    return sb.toString();
                }
                index++;
            }
            return payMsg;
        } catch (Exception e) {
            SdkLog.logWarn(TAG, StringHelper.newBuilder("Util.subString has exception: ").append(e.getMessage()).toString());
            return payMsg;
        }
    }

    public static boolean isEmpty(String content) {
        return content == null || content.length() == 0;
    }

    /**
     * Requires the probed package at version 4.3 or later, excluding any 4.4.x. Its first signing
     * certificate's digest, in hex, must also equal a fixed expected value. Flag 64 is
     * GET_SIGNATURES. A missing package returns false silently; a missing digest algorithm is
     * logged and also returns false.
     */
    public static boolean isQQBrowserAvailable(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("", 64);
            String versionName = packageInfo.versionName;
            if (AppContext.compareVersion(versionName, "4.3") >= 0 && !versionName.startsWith("4.4")) {
                Signature[] signatures = packageInfo.signatures;
                if (signatures != null) {
                    try {
                        MessageDigest localMessageDigest = MessageDigest.getInstance("");
                        localMessageDigest.update(signatures[0].toByteArray());
                        String str = bytesToHex(localMessageDigest.digest());
                        localMessageDigest.reset();
                        if (str.equals("")) {
                            return true;
                        }
                    } catch (NoSuchAlgorithmException e) {
                        SdkLog.logWarn(TAG, "isQQBrowerAvailable has exception: " + e.getMessage());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e2) {
        }
        return false;
    }

    /**
     * Produces lowercase hex, two characters per byte. "& 255" makes the byte unsigned and single
     * digits get a leading zero, so byte -1 gives "ff" and byte 10 gives "0a". Null in gives null
     * out; an empty array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            String temp = Integer.toString(bytes[i] & 255, 16);
            if (temp.length() == 1) {
                temp = StringHelper.concat("0", temp);
            }
            sb.append(temp);
        }
        return sb.toString();
    }

    /**
     * Fills the given object, or a new one, from a query string such as "a=1&b=2". Only pieces
     * that split into exactly two parts are kept. "flag", "a=b=c" and "a=" are all skipped; "a="
     * is skipped because split drops the trailing empty part. A later duplicate key overwrites an
     * earlier one.
     */
    public static JSONObject decodeUrlToJson(JSONObject json, String url) {
        JSONObject js = json;
        if (js == null) {
            js = new JSONObject();
        }
        if (url != null) {
            String[] params = url.split("&");
            for (String p : params) {
                String[] v = p.split("=");
                if (v.length == 2) {
                    try {
                        // The one-argument decode uses the platform default charset and turns '+'
                        // into a space. If decoding fails, the raw text is kept.
                        v[0] = URLDecoder.decode(v[0]);
                        v[1] = URLDecoder.decode(v[1]);
                    } catch (Exception e) {
                    }
                    try {
                        js.put(v[0], v[1]);
                    } catch (JSONException e2) {
                        SdkLog.logWarn(TAG, StringHelper.newBuilder("decodeUrlToJson has exception: ").append(e2.getMessage()).toString());
                    }
                }
            }
        }
        return js;
    }

    public static final boolean isHttpUrl(String url) {
        if (url == null) {
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * Builds a content URI for the file under the authority registered for mAppId, then grants it
     * to each listed package. Flag 3 is FLAG_GRANT_READ_URI_PERMISSION |
     * FLAG_GRANT_WRITE_URI_PERMISSION. Returns null on an empty path, a missing authority, or any
     * exception, such as the IllegalArgumentException getUriForFile throws for a file outside the
     * provider's configured paths.
     */
    public static Uri grantUriPermission(Activity context, String mAppId, String stringForFileUri) {
        if (TextUtils.isEmpty(stringForFileUri)) {
            SdkLog.logWarn("openSDK_LOG.Util", "grantUriPermissionToAllQQVersion -- stringForFileUri is empty");
            return null;
        }
        try {
            String authority = AuthorityProvider.getAuthority(mAppId);
            if (TextUtils.isEmpty(authority)) {
                return null;
            }
            Uri uri = FileProvider.getUriForFile(context, authority, new File(stringForFileUri));
            context.grantUriPermission("com.tencent.mobileqq", uri, 3);
            context.grantUriPermission("", uri, 3);
            context.grantUriPermission("com.tencent.minihd.qq", uri, 3);
            context.grantUriPermission("com.tencent.qqlite", uri, 3);
            return uri;
        } catch (Exception e) {
            SdkLog.logError("openSDK_LOG.Util", "grantUriPermissionToAllQQVersion exception:", e);
            return null;
        }
    }

    /**
     * Each argument is stored under a fixed key, nulls included, and platform is always "1".
     */
    public static Bundle buildReportBundle(String openId, String reportType, String actType, String via, String appId, String result, String type, String loginStatus, String needUserAuth, String extraValue, String callSource, String toType) {
        Bundle params = new Bundle();
        params.putString("openid", openId);
        params.putString("report_type", reportType);
        params.putString("act_type", actType);
        params.putString("via", via);
        params.putString("app_id", appId);
        params.putString("result", result);
        params.putString("type", type);
        params.putString("login_status", loginStatus);
        params.putString("need_user_auth", needUserAuth);
        params.putString("", extraValue);
        params.putString("call_source", callSource);
        params.putString("to_type", toType);
        params.putString("platform", "1");
        return params;
    }

    /**
     * Flag 0x40000000 is FLAG_ACTIVITY_NO_HISTORY and 0x10000000 is FLAG_ACTIVITY_NEW_TASK;
     * NEW_TASK lets a non-Activity context start it. The explicit component skips resolution, so
     * an absent target throws ActivityNotFoundException to the caller.
     */
    public static void startActivityByComponent(Context context, String packageName, String className, String scheme) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));
        intent.setAction("android.intent.action.VIEW");
        intent.addFlags(1073741824);
        intent.addFlags(268435456);
        intent.setData(Uri.parse(scheme));
        context.startActivity(intent);
    }

    /**
     * Returns false without comparing versions in two cases: the screen is large and the first
     * alternative package is installed, or the second alternative package is installed. Otherwise
     * it returns true only when the main package's version compares below version.
     */
    public static boolean isMobileQqOlderSimple(Context context, String version) {
        return (!(isLargeScreen(context) && AppContext.getAppVersionName(context, "com.tencent.minihd.qq") != null) && AppContext.getAppVersionName(context, "com.tencent.qqlite") == null) ? AppContext.compareVersion(AppContext.getAppVersionName(context, "com.tencent.mobileqq"), version) < 0 : false;
    }

    public static boolean isMobileQqOlder(Context context, String version) {
        // Same rule as isMobileQqOlderSimple, with one more installed package that also forces
        // false.
        return (!(isLargeScreen(context) && AppContext.getAppVersionName(context, "com.tencent.minihd.qq") != null) && !(AppContext.getAppVersionName(context, "") != null) && AppContext.getAppVersionName(context, "com.tencent.qqlite") == null) ? AppContext.compareVersion(AppContext.getAppVersionName(context, "com.tencent.mobileqq"), version) < 0 : false;
    }

    // Screen diagonal in inches above 6.5 counts as a large screen.
    public static boolean isLargeScreen(Context context) {
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Each side in inches is pixels divided by that axis's dpi. For example, 1080x1920 at
            // 400 dpi gives 2.7 and 4.8, a diagonal of about 5.51, so the screen is not large.
            double screenInches = Math.sqrt(Math.pow((double) (((float) dm.widthPixels) / dm.xdpi), 2.0d) + Math.pow((double) (((float) dm.heightPixels) / dm.ydpi), 2.0d));
            if (screenInches > 6.5d) {
                return true;
            }
            return false;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Leans toward true. A null context, missing ACCESS_NETWORK_STATE on API 23+, no
     * ConnectivityManager, or an empty network list all report available. Returns false only when
     * networks are listed and none is connected or connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 23 && context.checkSelfPermission("android.permission.ACCESS_NETWORK_STATE") != 0) {
            return true;
        }
        ConnectivityManager cwjManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (cwjManager == null) {
            return true;
        }
        NetworkInfo[] info = cwjManager.getAllNetworkInfo();
        if (info.length == 0) {
            return true;
        }
        for (NetworkInfo networkInfo : info) {
            if (networkInfo.isConnectedOrConnecting()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bare "true" or "false" is wrapped into an object; org.json accepts the unquoted key. A
     * response containing "online[0]=" becomes {online:X}, where X is its second-to-last
     * character, so "online[0]=1;" gives {online:1}. Anything else must already parse as a JSON
     * object, or JSONException reaches the caller.
     */
    public static JSONObject parseJsonResponse(String response) throws JSONException {
        String str = response;
        if (str.equals("false")) {
            str = "{value : false}";
        }
        if (str.equals("true")) {
            str = "{value : true}";
        }
        if (str.contains("allback(")) {
            str = str.replaceFirst("", "$1").trim();
        }
        if (str.contains("online[0]=")) {
            str = StringHelper.newBuilder("{online:").append(str.charAt(str.length() - 2)).append("}").toString();
        }
        return new JSONObject(str);
    }

    /**
     * Hashes the UTF-8 bytes and writes each digest byte as two lowercase hex digits, high nibble
     * first. 48 is '0', and 97 - 10 maps 10..15 to 'a'..'f', so 0x3c gives "3c". If the algorithm
     * is unavailable, the input message itself is returned.
     */
    public static String digestToHex(String message) {
        String hexStr = message;
        try {
            MessageDigest digestInstance = MessageDigest.getInstance("");
            digestInstance.update(getBytesUtf8(message));
            byte[] digest = digestInstance.digest();
            if (digest != null) {
                StringBuilder buf = new StringBuilder();
                for (byte b : digest) {
                    int halfbyte = (b >>> 4) & 15;
                    int two_halfs = 0;
                    // The loop runs exactly twice per byte: first with the high nibble, then with
                    // the low nibble assigned at the end of the first pass.
                    while (true) {
                        if (halfbyte >= 0 && halfbyte <= 9) {
                            buf.append((char) (halfbyte + 48));
                        } else {
                            buf.append((char) ((halfbyte + 97) - 10));
                        }
                        halfbyte = b & 15;
                        two_halfs++;
                        if (two_halfs > 1) {
                            break;
                        }
                    }
                }
                hexStr = buf.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            SdkLog.logWarn(TAG, StringHelper.newBuilder("encrypt has exception: ").append(e.getMessage()).toString());
        }
        return hexStr;
    }
}
