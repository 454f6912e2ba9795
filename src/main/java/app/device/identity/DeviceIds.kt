/*
 * Reads and caches hardware, network and advertising identifiers for this device and packs them
 * into a DeviceInfo. Each id field starts null, meaning "not read yet". Its getter fills it on
 * first use and stores "" when the value cannot be obtained, so the platform is queried only once
 * per process. The exception is clearImeiAndMeid, which resets the telephony ids and the Android
 * id so they are read again. The OAID is supplied from outside through setOAID; getOAID only
 * triggers a limited number of MSA SDK init attempts until then.
 */
package app.device.identity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.device.info.DeviceInfo
import app.device.info.PackageItem
import app.stats.GameUtils
import app.ui.activitystack.AppContextHolder
import app.ui.activitystack.Logger2
import app.cyratra.utils.MsaIdHelper
import cn.jpush.android.api.JPushInterface
import java.net.NetworkInterface
import java.net.SocketException
import java.net.URLEncoder
import java.util.Locale

object DeviceIds {

    enum class IdStatus {
        VALID,
        NO_ID,
        NO_PERM,
        SPECIAL_DEVICE
    }
    /**
     * Shared cache for the getters below: null means unread and "" means read but unavailable. A
     * null context makes the getters return "" without touching the cache.
     */
    private var androidId: String? = null
    private var imei1: String? = null
    private var imei2: String? = null
    private var meid: String? = null
    private var imsi_cache: String? = null
    private var mac_address: String? = null
    private var appInfoList: MutableList<PackageItem>? = null
    /**
     * Starts as "" rather than null, so getOAID treats it like a missing value until setOAID
     * stores a non-empty one.
     */
    private var oaid: String? = ""
    private var bssid: String? = null
    private var jpush_id: String? = null
    private var isRoot: Boolean? = null
    private var emulatorChecked: Boolean? = null

    /**
     * URL-encoded once when the object initializes, so a space in the brand becomes "+". The
     * literal is used only if encoding throws.
     */
    val deviceBrand: String = try { URLEncoder.encode(android.os.Build.BRAND, "UTF-8") } catch (_: Exception) { "brand" }
    val deviceModel: String = try { URLEncoder.encode(android.os.Build.MODEL, "UTF-8") } catch (_: Exception) { "model" }

    @JvmStatic
    fun getOAID(): String? {
        // oaid starts as an empty string; only a non-empty value stored by setOAID is returned here
        // at once, otherwise the init retry below runs.
        oaid?.takeIf { it.isNotEmpty() }?.let { return it }
        // The attempt counter is raised even when context is null. In that case the attempt is
        // used up without calling initMsa.
        val context = AppContextHolder.context
        // Retry the MSA SDK init at most 3 times, at least 20 s apart
        var shouldTryInit = false
        // Needs API 26+ and at least 20000 ms since MsaIdHelper.initTime. With attempts at 0, 1
        // and 2 an init is allowed, and once the counter reaches 3 no further init starts.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) &&
            (System.currentTimeMillis() - MsaIdHelper.initTime >= 20000)
        ) {
            val attempts = MsaIdHelper.initAttempts
            if (attempts < 3) {
                shouldTryInit = true
                MsaIdHelper.initAttempts = attempts + 1
            }
        }
        if (shouldTryInit && context != null) {
            MsaIdHelper.initMsa(context)
        }
        // Callers get "" on this path even when an init was started. A result only appears after
        // something calls setOAID.
        return ""
    }

    private fun checkPermission(context: Context?, permission: String): Boolean {
        if (context == null) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // checkSelfPermission is looked up by reflection. Any failure, including a missing
                // method, counts as not granted.
                val contextClass = Class.forName("android.content.Context")
                val checkMethod = contextClass.getMethod("checkSelfPermission", String::class.java)
                val res = checkMethod.invoke(context, permission) as Int
                return res == PackageManager.PERMISSION_GRANTED
            } catch (_: Throwable) {
                return false
            }
        } else {
            return context.packageManager.checkPermission(permission, context.packageName) == PackageManager.PERMISSION_GRANTED
        }
    }

    @JvmStatic
    fun clearImeiAndMeid() {
        // Only the Android id and telephony ids are reset. The MAC, SSID, JPush, root and emulator
        // caches keep their values.
        androidId = null
        imei1 = null
        imei2 = null
        meid = null
        imsi_cache = null
    }

    /** Appends the Luhn check digit to a 14-digit IMEI. */
    @JvmStatic
    fun fixImei(imei: String?): String? {
        if (imei == null) return null
        // Strings of any other length are returned unchanged. For example, a 15-digit IMEI that
        // already has its check digit is not altered.
        if (imei.length != 14) return imei
        var sum: Int = 0
        try {
            var i2 = 0
            // Even indices are added as-is and odd indices are doubled, minus 9 when the result is
            // 10 or more. For "00000000000001", only the last digit counts: it doubles to 2, so
            // sum is 2, the Luhn remainder is 2, and "8" is appended.
            while (i2 < imei.length) {
                sum += Integer.valueOf(imei.substring(i2, i2 + 1))
                var doubled = Integer.valueOf(imei.substring(i2 + 1, i2 + 2)) * 2
                if (doubled >= 10) doubled = doubled - 9
                sum += doubled
                i2 += 2
            }
            val luhn = sum % 10
            val fin = if (luhn == 0) 0 else (10 - luhn)
            return imei + fin
        } catch (_: Exception) {
            return imei
        }
    }

    @JvmStatic
    fun getAndroidId(context: Context?): String? {
        if (context == null) return ""
        if (androidId == null) saveAndroidId(context)
        return androidId
    }

    @JvmStatic
    fun getAppInfoList(packageManager: PackageManager): List<PackageItem> {
        // Built only once; later calls return the same mutable list. If an exception stops the
        // loop partway, the entries added so far stay cached and no rebuild happens.
        if (appInfoList == null) {
            appInfoList = ArrayList()
            try {
                val packages = packageManager.getInstalledPackages(0)
                for (i in packages.indices) {
                    val packageInfo = packages[i]
                    // Packages without ApplicationInfo are skipped, not added with blank fields.
                    val appInfo = packageInfo.applicationInfo ?: continue
                    val isSystemApp = (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) > 0
                    val appTitle = appInfo.loadLabel(packageManager).toString()
                    val appPackage = packageInfo.packageName
                    appInfoList!!.add(
                        PackageItem(
                            isSystemApp,
                            appTitle,
                            appPackage,
                            packageInfo.firstInstallTime,
                            packageInfo.lastUpdateTime
                        )
                    )
                }
            } catch (e: Exception) {
                Logger2.logError("getPackageList: ${e.localizedMessage}")
            }
        }
        return appInfoList!!
    }

    @JvmStatic
    fun getDeviceInfo(context: Context?): DeviceInfo {
        // Root and emulator checks and the JPush registration id are queried fresh here, not
        // through the cached isRoot, isEmulator and getJPushId. Brand and model are passed raw,
        // not URL-encoded.
        return DeviceInfo(
            getAndroidId(context),
            getOAID(),
            "Android",
            getIMEI1(context),
            getIMEI2(context),
            getIMSI(context),
            JPushInterface.getRegistrationID(context),
            getMacAddress(context),
            getWifiBssid(context),
            if (GameUtils.checkRoot()) "1" else "0",
            if (GameUtils.checkEmulator(context, null)) "1" else "0",
            android.os.Build.BRAND,
            android.os.Build.MODEL
        )
    }
    @JvmStatic
    fun getIMEI1(context: Context?): String? {
        if (context == null) return ""
        // Any of getIMEI1, getIMEI2 and getMEID runs saveIMEI, which fills all three fields at
        // once.
        if (imei1 == null) saveIMEI(context)
        return imei1
    }
    @JvmStatic

    fun getIMEI2(context: Context?): String? {
        if (context == null) return ""
        if (imei2 == null) saveIMEI(context)
        return imei2
    }
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getIMSI(context: Context?): String? {
        if (context == null) return ""
        if (imsi_cache != null) return imsi_cache
        var imsi_current: String? = ""
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // imsi_cache is null at this point, so the caller gets null and nothing is cached.
                // A later call checks the permission again.
                return imsi_cache
            }
            imsi_current = tm.subscriberId
        } catch (e: Exception) {
            Logger2.logError("getIMSI:${e.localizedMessage}")
        }
        // An exception from the telephony call leaves imsi_current at "", which is then cached.
        imsi_cache = if (imsi_current == null) "" else imsi_current
        return imsi_cache
    }
    @JvmStatic
    fun getMEID(context: Context?): String? {
        if (context == null) return ""
        if (meid == null) saveIMEI(context)
        return meid
    }

    private fun getMacAddrAboveM(): String? {
        try {
            val nifs = NetworkInterface.getNetworkInterfaces()
            while (nifs.hasMoreElements()) {
                val nif = nifs.nextElement()
                // Interfaces without a hardware address, or with an empty one, are skipped.
                val macBytes = nif.hardwareAddress ?: continue
                if (macBytes.isEmpty()) continue
                val res1 = StringBuilder()
                for (b in macBytes) {
                    // Each byte is printed as two uppercase hex digits, negative bytes as their
                    // unsigned value, so -1 becomes "FF". The trailing colon is then removed, for
                    // example "02:00:00:00:00:00".
                    res1.append(String.format("%02X:", b))
                }
                if (res1.isNotEmpty()) res1.deleteCharAt(res1.length - 1)
                val mac = res1.toString()
                // Addresses of every other interface are built but discarded. If no "wlan0" is
                // found the result is null, which getMacAddress caches as "".
                if (nif.name == "wlan0") {
                    return mac
                }
            }
        } catch (_: SocketException) {
        }
        return null
    }

    @SuppressLint("HardwareIds")
    private fun getMacAddrBelowM(context: Context): String? {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager? ?: return null
        val wInfo: WifiInfo? = wifiManager.connectionInfo
        return wInfo?.macAddress
    }
    @JvmStatic

    @SuppressLint("HardwareIds")
    fun getMacAddress(context: Context?): String? {
        if (context == null) return ""
        if (mac_address != null) return mac_address
        var mac_current: String? = null
        try {
            mac_current = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getMacAddrAboveM()
            } else {
                getMacAddrBelowM(context)
            }
        } catch (t: Throwable) {
            Logger2.logError("getMac:${t.localizedMessage}")
        }
        mac_address = if (mac_current == null) "" else mac_current
        return mac_address
    }
    @JvmStatic

    fun getWifiBssid(context: Context?): String? {
        if (context == null) return ""
        if (bssid != null) return bssid
        var wifi_bssid_current: String? = null
        // Above API 26 only API 27 reads the network's extra info; API 28 and older use the Wi-Fi SSID
        if ((Build.VERSION.SDK_INT > 26) && (Build.VERSION.SDK_INT != 28)) {
            if (Build.VERSION.SDK_INT == 27) {
                val connectivityManager =
                    context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val activeNetworkInfo: NetworkInfo? = connectivityManager?.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.extraInfo != null) {
                    wifi_bssid_current = activeNetworkInfo.extraInfo.replace("\"", "")
                } else {
                    wifi_bssid_current = ""
                }
            } else {
                wifi_bssid_current = ""
            }
        } else {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val wifiInfo = wifiManager?.connectionInfo
            if (Build.VERSION.SDK_INT < 19) {
                wifi_bssid_current = wifiInfo?.ssid
            } else {
                wifi_bssid_current = wifiInfo?.ssid?.replace("\"", "")
            }
        }
        // Whatever path ran, the value is cached, including "", so later calls never recompute it.
        bssid = if (wifi_bssid_current == null) "" else wifi_bssid_current
        return bssid
    }

    /** True when the trimmed id holds only '0' and '-' characters. */
    private fun isAllZero(str: String): Boolean {
        val trimmed = str.trim()
        for (c in trimmed) {
            if (c != '0' && c != '-') return false
        }
        return true
    }
    @JvmStatic

    fun isEmulator(context: Context?): Boolean {
        if (emulatorChecked == null) {
            // A null context returns false without caching, so a later call with a context still
            // runs the check.
            if (context == null) return false
            emulatorChecked = GameUtils.checkEmulator(context, null)
        }
        return emulatorChecked!!
    }

    private fun isValidDeviceId(id: String?): Boolean {
        if (id == null || id.isBlank() || isAllZero(id)) return false
        return true
    }

    private fun saveAndroidId(context: Context) {
        try {
            androidId = Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            Logger2.logError("saveAndroidId: ${e.localizedMessage}")
            e.printStackTrace()
        }
        // Also covers an exception, so a failed read is cached as "" and not retried until
        // clearImeiAndMeid.
        if (androidId == null) androidId = ""
    }
    @JvmStatic

    fun setOAID(oid: String?) {
        // Storing null or "" sends getOAID back to its init-retry path.
        oaid = oid
    }

    fun anyIdValid(context: Context?): Boolean {
        // Evaluation stops at the first valid id. The IMEI1 call may run saveIMEI, and the OAID
        // check may start an MSA init attempt.
        return isValidDeviceId(getIMEI1(context)) ||
                isValidDeviceId(getIMEI2(context)) ||
                isValidDeviceId(getMEID(context)) ||
                isValidDeviceId(getOAID())
    }

    fun getJPushId(context: Context?): String? {
        if (context == null) return ""
        // If the registration call yields null, the field stays null and the next call asks again.
        if (jpush_id == null) jpush_id = JPushInterface.getRegistrationID(context)
        return jpush_id
    }

    fun isRoot(): Boolean {
        if (isRoot == null) isRoot = GameUtils.checkRoot()
        return isRoot!!
    }

    @SuppressLint("HardwareIds", "MissingPermission", "Deprecation")
    fun saveIMEI(context: Context) {
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            imei1 = tm?.deviceId
            try {
                // The cast to String throws when the reflective call returns null. This inner
                // catch logs it and leaves meid null, so the finally block turns it into "".
                meid = tm?.javaClass?.getMethod("getDeviceId", Int::class.javaPrimitiveType)?.invoke(tm, 2) as String
            } catch (e: Exception) {
                Logger2.logError("getDeviceId: ${e.localizedMessage}")
            }
            val phoneCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tm?.phoneCount ?: 0
            } else {
                // Below API 23 the count comes by reflection. A null manager makes the Int cast
                // throw, which the outer catch handles.
                tm?.javaClass?.getMethod("getPhoneCount")?.invoke(tm) as Int
            }
            // Single-slot devices keep imei2 unset, so the finally block stores "".
            if (phoneCount > 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                        imei1 = tm?.getImei(0)
                        imei2 = tm?.getImei(1)
                    }
                } else {
                    if (checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                        val getImei = tm?.javaClass?.getMethod("getImei", Int::class.javaPrimitiveType)
                        imei1 = getImei?.invoke(tm, 0) as String
                        imei2 = getImei?.invoke(tm, 1) as String
                    }
                }

            }
        } catch (e: Exception) {
            Logger2.logError("getDeviceId: ${e.localizedMessage}")
            e.printStackTrace()
        } finally {
            // Normalizing nulls to "" after any outcome marks the ids as read, so the getters do
            // not call saveIMEI again.
            if (imei1 == null) {
                imei1 = ""
            }
            if (imei2 == null) {
                imei2 = ""
            }
            if (meid == null) {
                meid = ""
            }
        }
    }
    interface ResultCallback {
        fun onResult(status: IdStatus)
    }
    /**
     * Starts true and can only be changed through setHasOaidPerm.
     */
    var hasOaidPerm: Boolean = true
        private set

    fun setHasOaidPerm(value: Boolean) {
        hasOaidPerm = value
    }

    fun isSpecialDevice(): Boolean {
        // Brand is uppercased with Locale.ROOT so the substring match does not depend on the
        // device language, for example "Honor" matching "HONOR".
        return Build.BRAND.uppercase(Locale.ROOT).contains("HONOR") ||
                Build.BRAND.uppercase(Locale.ROOT).contains("REALME")
    }
}
