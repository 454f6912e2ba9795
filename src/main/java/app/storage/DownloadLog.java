/*
 * Keeps the set of downloaded game entries in its own MMKV store with ID "download_log", apart
 * from the default store used by AppConfig. getDownloaded and setDownloaded forward to a
 * StringSetPref built at class load under key "downloadedGames", with an empty HashSet as the
 * default, and clearAll wipes only this store.
 */
package app.storage;

import app.ui.activitystack.StringSetPref;

import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * 封装下载完成的游戏相关信息
 */
public final class DownloadLog {
    public static final DownloadLog INSTANCE = new DownloadLog();

    public static final KProperty<Object>[] $$delegatedProperties;

    private static final MMKV downloadLog = MMKV.mmkvWithID("download_log");

    private static final ReadWriteProperty downloadedDelegate;

    private DownloadLog() {
    }

    public final Set<String> getDownloaded() {
        return (Set) downloadedDelegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Replaces the whole stored set, so adding one entry means reading the set, changing it and
     * writing it back.
     */
    public final void setDownloaded(Set<String> downloaded) {
        downloadedDelegate.setValue(this, $$delegatedProperties[0], downloaded);
    }

    public final void clearAll() {
        downloadLog.clearAll();
    }

    static {
        final KProperty[] properties = {new MutablePropertyReference1Impl(DownloadLog.class, "downloaded", "getDownloaded()Ljava/util/Set;", 0)};
        $$delegatedProperties = properties;
        MMKV mmkv = downloadLog;
        // Uses a MutablePropertyReference1Impl, so the accessors pass this as the owner.
        downloadedDelegate = new StringSetPref(mmkv, "downloadedGames", new HashSet());
    }
}
