/*
 * Keeps the signed-in user's token and profile fields in the MMKV store with ID "user" and exposes
 * them through static getters and setters backed by Kotlin property delegates. Each accessor
 * passes the KProperty at a fixed index of $$delegatedProperties to its delegate, so those indices
 * must match the order set in the static block. clearAll wipes the store and then resets sign-in
 * state held elsewhere, covering analytics, the push alias, the application credentials and
 * several cached flags. lastAuthTime is kept only in memory, and clearAll does not reset it.
 */
package app.storage;

import app.cache.SessionCache;
import app.newuser.guide.NewUserTaskGuide;
import app.sync.util.CommonUtils;
import app.ui.activitystack.Logger2;
import app.cyratra.utils.AuthManager;
import app.cyratra.utils.WechatBindChecker;
import config.store.BaseConfig;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import cn.jpush.android.api.JPushInterface;

import com.android.youzhuan.application.YouzhuanApplication;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

/**
 * User session storage
 */
public final class UserSession {
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final UserSession INSTANCE = new UserSession();

    /**
     * Clear all user info
     */
    public static final void clearAll() {
        // The store is wiped first, so every delegated getter afterwards reads from an empty
        // store.
        userConfigMMKV.clearAll();
        YouzhuanApplication ctx = YouzhuanApplication.instance;
        // The alias ID is read before it is reset to -1 below, so the delete call still sees the
        // old value.
        int aliasId = YouzhuanApplication.pushAliasId;
        // Throws when the application instance is unset; by then the store is already wiped, but
        // none of the resets below has run.
        Objects.requireNonNull(ctx);
        try {
            Logger2.logDebug("removeAlias");
            MobclickAgent.onProfileSignOff();
            // Both 0 and -1 are treated as no alias, so deleteAlias is skipped for them.
            if (aliasId != 0 && aliasId != -1) {
                JPushInterface.deleteAlias(ctx, aliasId);
            }
        } catch (Exception ignored) {
        }
        // These resets come after the try block, so they run even when sign-off or alias removal
        // throws.
        YouzhuanApplication.accountKey = "";
        YouzhuanApplication.accountSecret = "";
        YouzhuanApplication.pushAliasId = -1;
        BaseConfig.setBrowseAppTime(0L);
        RedPacketConfig.showRedPacket = false;
        NewUserTaskGuide.gameListOpened = false;
        WechatBindChecker.cachedLayer = null;
        AuthManager.cachedTokenValid = null;
        BaseConfig.setBrowseTimeCountEnabledInternal(false);
        SessionCache.INSTANCE.clearAll();
    }

    /**
     * Created during static initialisation, so MMKV must already be initialised when this class
     * first loads.
     */
    private static final MMKV userConfigMMKV = MMKV.mmkvWithID("user");
    /**
     * Held in memory only: it starts at 0 in each process and clearAll leaves it as it is.
     */
    private static long lastAuthTime;
    /**
     * userConfigMMKV is declared above these delegates, so it is already set when each delegate is
     * built.
     */
    private static final kotlin.properties.ReadWriteProperty token$delegate =
            CommonUtils.mmkvStringProperty(
                    userConfigMMKV, null, "", 1);
    private static final kotlin.properties.ReadWriteProperty token_type$delegate =
            CommonUtils.mmkvStringProperty(
                    userConfigMMKV, null, "", 1);
    private static final kotlin.properties.ReadWriteProperty user_id$delegate =
            CommonUtils.mmkvIntProperty(
                    userConfigMMKV, null, -1, 1);
    private static final kotlin.properties.ReadWriteProperty userAvatar$delegate =
            CommonUtils.mmkvStringProperty(
                    userConfigMMKV, null, "", 1);
    private static final kotlin.properties.ReadWriteProperty userAvatarFrame$delegate =
            CommonUtils.mmkvStringProperty(
                    userConfigMMKV, null, "", 1);
    private static final kotlin.properties.ReadWriteProperty userNickName$delegate =
            CommonUtils.mmkvStringProperty(
                    userConfigMMKV, null, "", 1);
    private static final kotlin.properties.ReadWriteProperty userLevelName$delegate =
            CommonUtils.mmkvStringProperty(
                    userConfigMMKV, null, "", 1);
    private static final kotlin.properties.ReadWriteProperty userGender$delegate =
            CommonUtils.mmkvIntProperty(
                    userConfigMMKV, null, -1, 1);

    public static final long getLastAuthTime() {
        return lastAuthTime;
    }

    public static final void setLastAuthTime(long lastAuthTime) {
        UserSession.lastAuthTime = lastAuthTime;
    }

        public static final String getToken() {
            // Index 0 must match the token entry in the static block; each accessor below uses its
            // own fixed index in the same way.
            return (String) token$delegate.getValue(UserSession.INSTANCE, $$delegatedProperties[0]);
        }

        public static final void setToken(String value) {
            token$delegate.setValue(UserSession.INSTANCE, $$delegatedProperties[0], value);
        }

        public static final String getToken_type() {
            return (String) token_type$delegate.getValue(UserSession.INSTANCE, $$delegatedProperties[1]);
        }

        public static final void setToken_type(String value) {
            token_type$delegate.setValue(UserSession.INSTANCE, $$delegatedProperties[1], value);
        }

        public static final int getUser_id() {
            // The delegate returns a boxed value, so it is cast to Number before being unboxed to
            // int.
            return ((Number) user_id$delegate.getValue(UserSession.INSTANCE, $$delegatedProperties[2])).intValue();
        }

        public static final void setUser_id(int value) {
            user_id$delegate.setValue(UserSession.INSTANCE, $$delegatedProperties[2], value);
        }

        public static final String getUserAvatar() {
            return (String) userAvatar$delegate.getValue(UserSession.INSTANCE, $$delegatedProperties[3]);
        }

        public static final void setUserAvatar(String value) {
            userAvatar$delegate.setValue(UserSession.INSTANCE, $$delegatedProperties[3], value);
        }

        public static final String getUserAvatarFrame() {
            return (String) userAvatarFrame$delegate.getValue(UserSession.INSTANCE, $$delegatedProperties[4]);
        }

        public static final void setUserAvatarFrame(String value) {
            userAvatarFrame$delegate.setValue(UserSession.INSTANCE, $$delegatedProperties[4], value);
        }

        public static final String getUserNickName() {
            return (String) userNickName$delegate.getValue(UserSession.INSTANCE, $$delegatedProperties[5]);
        }

        public static final void setUserNickName(String value) {
            userNickName$delegate.setValue(UserSession.INSTANCE, $$delegatedProperties[5], value);
        }

        public static final String getUserLevelName() {
            return (String) userLevelName$delegate.getValue(UserSession.INSTANCE, $$delegatedProperties[6]);
        }

        public static final void setUserLevelName(String value) {
            userLevelName$delegate.setValue(UserSession.INSTANCE, $$delegatedProperties[6], value);
        }

        public static final int getUserGender() {
            return ((Number) userGender$delegate.getValue(UserSession.INSTANCE, $$delegatedProperties[7])).intValue();
        }

        public static final void setUserGender(int value) {
            userGender$delegate.setValue(UserSession.INSTANCE, $$delegatedProperties[7], value);
        }

    private UserSession() {
    }

    static {
        // Property references handed to the MMKV delegates
        KProperty[] properties = new KProperty[8];
        // Each reference gives its delegate the property name and getter signature, and the order
        // here fixes the indices used by the accessors.
        properties[0] = new MutablePropertyReference1Impl(UserSession.class, "token", "getToken()Ljava/lang/String;", 0);
        properties[1] = new MutablePropertyReference1Impl(UserSession.class, "token_type", "getToken_type()Ljava/lang/String;", 0);
        properties[2] = new MutablePropertyReference1Impl(UserSession.class, "user_id", "getUser_id()I", 0);
        properties[3] = new MutablePropertyReference1Impl(UserSession.class, "userAvatar", "getUserAvatar()Ljava/lang/String;", 0);
        properties[4] = new MutablePropertyReference1Impl(UserSession.class, "userAvatarFrame", "getUserAvatarFrame()Ljava/lang/String;", 0);
        properties[5] = new MutablePropertyReference1Impl(UserSession.class, "userNickName", "getUserNickName()Ljava/lang/String;", 0);
        properties[6] = new MutablePropertyReference1Impl(UserSession.class, "userLevelName", "getUserLevelName()Ljava/lang/String;", 0);
        properties[7] = new MutablePropertyReference1Impl(UserSession.class, "userGender", "getUserGender()I", 0);
        // Assigned at the end of static initialisation, after all eight references are built.
        $$delegatedProperties = properties;
    }

    /**
     * Remove the value stored under the given key.
     */
    public final void remove(String key) {
        // Acts on the same "user" store that the delegated properties read and write.
        userConfigMMKV.removeValueForKey(key);
    }
}
