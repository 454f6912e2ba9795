/*
 * Keeps a few app-wide settings in one MMKV store opened under the ID "baseConfig" and exposes
 * each through static getters and setters backed by Kotlin ReadWriteProperty delegates. The static
 * block builds the property-reference array first, then opens the store, then creates the three
 * delegates bound to it. Each accessor passes INSTANCE and the matching entry of properties to its
 * delegate. The browse-time-count flag is also cached in memory after its first read, and its
 * setter clears that cache so the next read goes back to the store.
 */
package config.store;

import app.ui.activitystack.LongPref;

import app.sync.util.CommonUtils;

import com.tencent.mmkv.MMKV;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class BaseConfig {

    /**
     * The order is fixed: index 0 is debugEnabled, 1 is browseAppTime and 2 is
     * browseTimeCountEnabledInternal. The accessors below index into this array, so reordering it
     * would break them.
     */
    public static final KProperty<Object>[] properties;

    @NotNull
    public static final BaseConfig INSTANCE = new BaseConfig();

    @NotNull
    public static final MMKV store;

    @NotNull
    public static final ReadWriteProperty debugEnabledProp;

    @NotNull
    public static final ReadWriteProperty browseAppTimeProp;

    @NotNull
    public static final ReadWriteProperty browseTimeCountEnabledProp;

    /**
     * Null means not loaded yet; isBrowseTimeCountEnabled fills it and
     * setBrowseTimeCountEnabledInternal clears it.
     */
    public static Boolean browseTimeCountEnabledCache;

    static {
        KProperty[] delegatedProperties = new KProperty[]{(KProperty) (new kotlin.jvm.internal.MutablePropertyReference1Impl(
                BaseConfig.class, "debugEnabled", "getDebugEnabled()Z", 0))
                , (KProperty)
                (new kotlin.jvm.internal.MutablePropertyReference1Impl(BaseConfig.class, "browseAppTime", "getBrowseAppTime()J"
                        , 0))
                , (KProperty) (new kotlin.jvm.internal.MutablePropertyReference0Impl(BaseConfig.class,
                "browseTimeCountEnabledInternal", "getBrowseTimeCountEnabledInternal()Z",
                0))};
        properties = delegatedProperties;
        String storeId = "baseConfig";
        // The store is opened before the delegates below because each delegate is given this
        // instance when it is built.
        store = MMKV.mmkvWithID(storeId);
        debugEnabledProp = CommonUtils.mmkvBooleanProperty(store, "debugEnabled", false);
        // Key browseAppTime, default 0L when nothing is stored yet.
        LongPref appTimePref = new LongPref("browseAppTime", store, 0L);
        browseAppTimeProp = appTimePref;
        browseTimeCountEnabledProp = CommonUtils.mmkvBooleanProperty(store, "browseTimeCountEnabled", false);
    }

    public static final boolean isBrowseTimeCountEnabled() {
        // Only the first call after startup, or the first after a set, reads the store; later
        // calls reuse the cached Boolean.
        if (browseTimeCountEnabledCache == null) {
            browseTimeCountEnabledCache = ((Boolean) browseTimeCountEnabledProp.getValue(INSTANCE,
                    properties[2])).booleanValue();
        }

        Boolean cached = browseTimeCountEnabledCache;
        return cached == null ? false : cached;
    }

    public static final void setBrowseTimeCountEnabledInternal(boolean value) {
        browseTimeCountEnabledProp.setValue(INSTANCE, properties[2], value);
        // The cache is cleared rather than set to value, so the next read returns whatever the
        // store now holds.
        browseTimeCountEnabledCache = null;
    }

    public static final boolean isDebugEnabled() {
        return (Boolean) debugEnabledProp.getValue(INSTANCE,
                properties[0]);
    }

    public static final long getBrowseAppTime() {
        // The delegate returns a boxed value, so it is read as a Number and unboxed to long.
        return ((Number) browseAppTimeProp.getValue(INSTANCE, properties[1])).longValue();
    }

    public static final void setBrowseAppTime(long value) {
        browseAppTimeProp.setValue(INSTANCE, properties[1], value);
    }
}
