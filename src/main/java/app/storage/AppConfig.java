/*
 * Keeps app-wide settings and UI flags in the default MMKV store, each exposed as a static getter
 * and setter pair. Every pair forwards to a ReadWriteProperty delegate, passing the shared
 * INSTANCE and the matching KProperty picked by index from $$delegatedProperties. The static block
 * builds those delegates once at class load with CommonUtils factories, all wrapping
 * appConfigMMKV, and this class keeps no copy of the values itself. clearAll, remove and getMMKV
 * act on the same MMKV instance directly, without going through the delegates.
 */
package app.storage;

import app.sync.util.CommonUtils;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * 封装 app 剪贴板、上次输入的用户名、徽章个数等信息
 */
public final class AppConfig {
    /**
     * Created before the static block runs, so the delegates can be handed this object as the
     * property owner from the first access.
     */
    public static final AppConfig INSTANCE = new AppConfig();

    /**
     * Position matters: each getter and setter uses a fixed index into this array, so a new entry
     * must be appended in the static block and given the next index, or an accessor will pass the
     * wrong property to its delegate.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    /**
     * A compile-time constant, so the value is not read from MMKV and cannot be changed at run
     * time.
     */
    private static final boolean SIGN_ENABLED = true;

    /**
     * Declared before the static block, so it is already assigned when the delegates below are
     * built around it. MMKV must have been initialized by the app before this class is first
     * loaded.
     */
    private static final MMKV appConfigMMKV = MMKV.defaultMMKV();

    private static final ReadWriteProperty appBadgeCountDelegate;

    private static final ReadWriteProperty showBindInvalidDelegate;

    private static final ReadWriteProperty showRestrictDelegate;

    private static final ReadWriteProperty homeGuideShownDelegate;

    private static final ReadWriteProperty userCenterGuideShownDelegate;

    private static final ReadWriteProperty showUpdateDateDelegate;

    private static final ReadWriteProperty lastCopyContentDelegate;

    private static final ReadWriteProperty wechatOfficialShownDelegate;

    private static final ReadWriteProperty wechatOfficialShownTimeDelegate;

    private static final ReadWriteProperty inviteInfoDelegate;

    private static final ReadWriteProperty buffDialogShownDelegate;

    private static final ReadWriteProperty videoRateDelegate;

    private static final ReadWriteProperty springFesEnableDelegate;

    private static final ReadWriteProperty lastShowNotificationTimeDelegate;

    private static final ReadWriteProperty inputUserNameDelegate;

    private static final ReadWriteProperty subscribeNotificationDateDelegate;

    private static final ReadWriteProperty lastUsedBaseUrlDelegate;

    private static final ReadWriteProperty searchHistoryDelegate;

    private static final ReadWriteProperty wechatIsBindDelegate;

    /**
     * Plain static field, not backed by MMKV: it starts as false in every new process and is never
     * persisted.
     */
    public static boolean showRedPacket;

    private AppConfig() {
    }

    public static final boolean getSIGN_ENABLED() {
        return SIGN_ENABLED;
    }

    /**
     * The delegate yields a boxed value, so it is read as a Number and unboxed; a null from the
     * delegate would throw here rather than give 0.
     */
    public static final int getAppBadgeCount() {
        return ((Number) appBadgeCountDelegate.getValue(INSTANCE, $$delegatedProperties[0])).intValue();
    }

    /**
     * Autoboxed to Integer and written through the delegate at index 0, the same index the getter
     * reads.
     */
    public static final void setAppBadgeCount(int value) {
        appBadgeCountDelegate.setValue(INSTANCE, $$delegatedProperties[0], value);
    }

    /**
     * Unboxed straight from Boolean, so a missing value relies on the delegate returning its
     * default rather than null.
     */
    public static final boolean getShowBindInvalid() {
        return (Boolean) showBindInvalidDelegate.getValue(INSTANCE, $$delegatedProperties[1]);
    }

    public static final void setShowBindInvalid(boolean value) {
        showBindInvalidDelegate.setValue(INSTANCE, $$delegatedProperties[1], value);
    }

    public static final boolean getShowRestrict() {
        return (Boolean) showRestrictDelegate.getValue(INSTANCE, $$delegatedProperties[2]);
    }

    public static final void setShowRestrict(boolean value) {
        showRestrictDelegate.setValue(INSTANCE, $$delegatedProperties[2], value);
    }

    public static final boolean getHomeGuideShown() {
        return (Boolean) homeGuideShownDelegate.getValue(INSTANCE, $$delegatedProperties[3]);
    }

    public static final void setHomeGuideShown(boolean value) {
        homeGuideShownDelegate.setValue(INSTANCE, $$delegatedProperties[3], value);
    }

    public static final boolean getUserCenterGuideShown() {
        return (Boolean) userCenterGuideShownDelegate.getValue(INSTANCE, $$delegatedProperties[4]);
    }

    public static final void setUserCenterGuideShown(boolean value) {
        userCenterGuideShownDelegate.setValue(INSTANCE, $$delegatedProperties[4], value);
    }

    public static final String getShowUpdateDate() {
        return (String) showUpdateDateDelegate.getValue(INSTANCE, $$delegatedProperties[5]);
    }

    public static final void setShowUpdateDate(String value) {
        showUpdateDateDelegate.setValue(INSTANCE, $$delegatedProperties[5], value);
    }

    public static final String getLastCopyContent() {
        return (String) lastCopyContentDelegate.getValue(INSTANCE, $$delegatedProperties[6]);
    }

    public static final void setLastCopyContent(String value) {
        lastCopyContentDelegate.setValue(INSTANCE, $$delegatedProperties[6], value);
    }

    public static final boolean getWechatOfficialShown() {
        return (Boolean) wechatOfficialShownDelegate.getValue(INSTANCE, $$delegatedProperties[7]);
    }

    public static final void setWechatOfficialShown(boolean z) {
        wechatOfficialShownDelegate.setValue(INSTANCE, $$delegatedProperties[7], z);
    }

    /**
     * Stored as a long, so millisecond timestamps fit without truncation; index 8 pairs it with
     * wechatOfficialShownTime in the array.
     */
    public static final long getWechatOfficialShownTime() {
        return ((Number) wechatOfficialShownTimeDelegate.getValue(INSTANCE, $$delegatedProperties[8])).longValue();
    }

    public static final void setWechatOfficialShownTime(long value) {
        wechatOfficialShownTimeDelegate.setValue(INSTANCE, $$delegatedProperties[8], value);
    }

    public static final String getInviteInfo() {
        return (String) inviteInfoDelegate.getValue(INSTANCE, $$delegatedProperties[9]);
    }

    public static final void setInviteInfo(String value) {
        inviteInfoDelegate.setValue(INSTANCE, $$delegatedProperties[9], value);
    }

    /**
     * Unlike the other accessors this one is an instance method and passes this as the owner,
     * matching the MutablePropertyReference1Impl used for index 10 in the static block; since
     * INSTANCE is the only object, callers reach it through AppConfig.INSTANCE.
     */
    public final boolean getBuffDialogShown() {
        return (Boolean) buffDialogShownDelegate.getValue(this, $$delegatedProperties[10]);
    }

    public final void setBuffDialogShown(boolean value) {
        buffDialogShownDelegate.setValue(this, $$delegatedProperties[10], value);
    }

    public static final int getVideoRate() {
        return ((Number) videoRateDelegate.getValue(INSTANCE, $$delegatedProperties[11])).intValue();
    }

    public static final void setVideoRate(int value) {
        videoRateDelegate.setValue(INSTANCE, $$delegatedProperties[11], value);
    }

    public static final boolean getSpringFesEnable() {
        return (Boolean) springFesEnableDelegate.getValue(INSTANCE, $$delegatedProperties[12]);
    }

    public static final void setSpringFesEnable(boolean value) {
        springFesEnableDelegate.setValue(INSTANCE, $$delegatedProperties[12], value);
    }

    public static final long getLastShowNotificationTime() {
        return ((Number) lastShowNotificationTimeDelegate.getValue(INSTANCE, $$delegatedProperties[13])).longValue();
    }

    public static final void setLastShowNotificationTime(long value) {
        lastShowNotificationTimeDelegate.setValue(INSTANCE, $$delegatedProperties[13], value);
    }

    public static final String getInputUserName() {
        return (String) inputUserNameDelegate.getValue(INSTANCE, $$delegatedProperties[14]);
    }

    public static final void setInputUserName(String value) {
        inputUserNameDelegate.setValue(INSTANCE, $$delegatedProperties[14], value);
    }

    public static final String getSubscribeNotificationDate() {
        return (String) subscribeNotificationDateDelegate.getValue(INSTANCE, $$delegatedProperties[15]);
    }

    public static final void setSubscribeNotificationDate(String value) {
        subscribeNotificationDateDelegate.setValue(INSTANCE, $$delegatedProperties[15], value);
    }

    /**
     * Returns an int read through index 16 despite the name; its delegate is built with a
     * different final argument than the other int properties.
     */
    public static final int getLastUsedBaseUrl() {
        return ((Number) lastUsedBaseUrlDelegate.getValue(INSTANCE, $$delegatedProperties[16])).intValue();
    }

    public static final void setLastUsedBaseUrl(int i) {
        lastUsedBaseUrlDelegate.setValue(INSTANCE, $$delegatedProperties[16], i);
    }

    public static final String getSearchHistory() {
        return (String) searchHistoryDelegate.getValue(INSTANCE, $$delegatedProperties[17]);
    }

    public static final void setSearchHistory(String str) {
        searchHistoryDelegate.setValue(INSTANCE, $$delegatedProperties[17], str);
    }

    public static final boolean getWechatIsBind() {
        return (Boolean) wechatIsBindDelegate.getValue(INSTANCE, $$delegatedProperties[18]);
    }

    public static final void setWechatIsBind(boolean value) {
        wechatIsBindDelegate.setValue(INSTANCE, $$delegatedProperties[18], value);
    }

    /**
     * Wipes every key in the default MMKV instance, not only the ones managed here, so anything
     * else written through getMMKV is lost as well; later reads fall back to each delegate's
     * default.
     */
    public final void clearAll() {
        appConfigMMKV.clearAll();
    }

    /**
     * Exposes the same store the delegates use, so direct writes through it change what the
     * getters here return.
     */
    public final MMKV getMMKV() {
        return appConfigMMKV;
    }

    /**
     * Takes the raw MMKV key, for example "showHomeGuide", not the property name, so a key given
     * explicitly in the static block must be passed as written there.
     */
    public final void remove(String key) {
        appConfigMMKV.removeValueForKey(key);
    }

    static {
        // Built in the same order as the getter indexes 0 to 18; each entry carries the property
        // name and a JVM signature such as "()I" for int or "()Z" for boolean.
        final KProperty[] properties = {new MutablePropertyReference0Impl(AppConfig.class, "appBadgeCount", "getAppBadgeCount()I", 0), new MutablePropertyReference0Impl(AppConfig.class, "showBindInvalid", "getShowBindInvalid()Z", 0), new MutablePropertyReference0Impl(AppConfig.class, "showRestrict", "getShowRestrict()Z", 0), new MutablePropertyReference0Impl(AppConfig.class, "homeGuideShown", "getHomeGuideShown()Z", 0), new MutablePropertyReference0Impl(AppConfig.class, "userCenterGuideShown", "getUserCenterGuideShown()Z", 0), new MutablePropertyReference0Impl(AppConfig.class, "showUpdateDate", "getShowUpdateDate()Ljava/lang/String;", 0), new MutablePropertyReference0Impl(AppConfig.class, "lastCopyContent", "getLastCopyContent()Ljava/lang/String;", 0), new MutablePropertyReference0Impl(AppConfig.class, "wechatOfficialShown", "getWechatOfficialShown()Z", 0), new MutablePropertyReference0Impl(AppConfig.class, "wechatOfficialShownTime", "getWechatOfficialShownTime()J", 0), new MutablePropertyReference0Impl(AppConfig.class, "inviteInfo", "getInviteInfo()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(AppConfig.class, "buffDialogShown", "getBuffDialogShown()Z", 0), new MutablePropertyReference0Impl(AppConfig.class, "videoRate", "getVideoRate()I", 0), new MutablePropertyReference0Impl(AppConfig.class, "springFesEnable", "getSpringFesEnable()Z", 0), new MutablePropertyReference0Impl(AppConfig.class, "lastShowNotificationTime", "getLastShowNotificationTime()J", 0), new MutablePropertyReference0Impl(AppConfig.class, "inputUserName", "getInputUserName()Ljava/lang/String;", 0), new MutablePropertyReference0Impl(AppConfig.class, "subscribeNotificationDate", "getSubscribeNotificationDate()Ljava/lang/String;", 0), new MutablePropertyReference0Impl(AppConfig.class, "lastUsedBaseUrl", "getLastUsedBaseUrl()I", 0), new MutablePropertyReference0Impl(AppConfig.class, "searchHistory", "getSearchHistory()Ljava/lang/String;", 0), new MutablePropertyReference0Impl(AppConfig.class, "wechatIsBind", "getWechatIsBind()Z", 0)};
        // Assigned before any delegate is created, so nothing in this block reads the array before
        // it exists.
        $$delegatedProperties = properties;
        // Key argument is null here, while showBindInvalid and showRestrict below pass their keys
        // by name; badge count defaults to 0.
        appBadgeCountDelegate = CommonUtils.mmkvIntProperty$default(appConfigMMKV, null, 0, 3);
        // Both show flags default to true and use keys ending in "Date" even though they store a
        // boolean, so remove must be given these exact keys.
        showBindInvalidDelegate = CommonUtils.mmkvBooleanProperty$default(appConfigMMKV, "showBindInvalidDate", true);
        showRestrictDelegate = CommonUtils.mmkvBooleanProperty$default(appConfigMMKV, "showRestrictDate", true);
        // The two guide flags use a different factory, mmkvBooleanDelegate, with explicit keys and
        // false as the default.
        homeGuideShownDelegate = CommonUtils.mmkvBooleanDelegate$default(appConfigMMKV, "showHomeGuide", false, 2);
        userCenterGuideShownDelegate = CommonUtils.mmkvBooleanDelegate$default(appConfigMMKV, "showUserCenterGuide", false, 2);
        // String properties all default to the empty string, so an unset value reads back as ""
        // rather than null.
        showUpdateDateDelegate = CommonUtils.mmkvStringProperty$default(appConfigMMKV, null, "", 1);
        lastCopyContentDelegate = CommonUtils.mmkvStringProperty$default(appConfigMMKV, null, "", 1);
        wechatOfficialShownDelegate = CommonUtils.mmkvBooleanDelegate$default(appConfigMMKV, null, false, 3);
        // Long timestamps default to 0L, so a never-written time reads as zero.
        wechatOfficialShownTimeDelegate = CommonUtils.mmkvLongProperty$default(appConfigMMKV, null, 0L, 3);
        inviteInfoDelegate = CommonUtils.mmkvStringProperty$default(appConfigMMKV, null, "", 1);
        // Built like the other boolean flags; only its accessors and property reference treat it
        // as belonging to the instance.
        buffDialogShownDelegate = CommonUtils.mmkvBooleanDelegate$default(appConfigMMKV, null, false, 3);
        videoRateDelegate = CommonUtils.mmkvIntProperty$default(appConfigMMKV, null, 0, 3);
        springFesEnableDelegate = CommonUtils.mmkvBooleanDelegate$default(appConfigMMKV, null, false, 3);
        lastShowNotificationTimeDelegate = CommonUtils.mmkvLongProperty$default(appConfigMMKV, null, 0L, 3);
        inputUserNameDelegate = CommonUtils.mmkvStringProperty$default(appConfigMMKV, null, "", 1);
        subscribeNotificationDateDelegate = CommonUtils.mmkvStringProperty$default(appConfigMMKV, null, "", 1);
        // Same int factory and default 0 as appBadgeCount and videoRate, but with a final argument
        // of 1 instead of 3.
        lastUsedBaseUrlDelegate = CommonUtils.mmkvIntProperty$default(appConfigMMKV, null, 0, 1);
        searchHistoryDelegate = CommonUtils.mmkvStringProperty$default(appConfigMMKV, null, "", 1);
        // Last entry, index 18; it must stay in step with the final element of the property array
        // above.
        wechatIsBindDelegate = CommonUtils.mmkvBooleanDelegate$default(appConfigMMKV, null, false, 3);
    }
}
