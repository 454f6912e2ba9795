/*
 * Loads and saves a map of download entries as one JSON object in a cache file, with each key
 * holding the JSON that DownloadEntry.toJson produces. load returns an empty map when the file is
 * missing. On a read or parse error it returns whatever entries it had read so far. save rewrites
 * the whole file from the map it is given. Both methods are synchronized on the class, so within
 * this process a save and a load never interleave.
 */
package cn.jpush.android.download;

import android.content.Context;

import cn.jpush.android.ad.CacheFiles;
import cn.jpush.android.ad.IoUtils;
import cn.jpush.android.helper.Logger;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** The finished downloads, keyed by the md5 of their URL, kept in the SDK's cache file "download.cfg.cache". */
public final class InstallRecords {
    private static final String TAG = "InstallRecords";
    private static final String FILE = "download.cfg.cache";

    private InstallRecords() {
    }

    public static synchronized LinkedHashMap<String, DownloadEntry> load(Context context) {
        LinkedHashMap<String, DownloadEntry> records = new LinkedHashMap<>();
        File file = CacheFiles.getFile(context, FILE);
        if (file == null || !file.exists()) {
            return records;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            JSONObject json = new JSONObject(new String(IoUtils.readBytes(in), "UTF-8"));
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each record is turned back into text and given to fromJson. A record fromJson
                // rejects is skipped, but a value that is not a JSON object throws and ends the
                // loop.
                DownloadEntry entry = DownloadEntry.fromJson(json.getJSONObject(key).toString());
                if (entry != null) {
                    records.put(key, entry);
                }
            }
        } catch (Throwable t) {
            Logger.w(TAG, "load failed: " + t.getMessage());
        } finally {
            // Closed in finally so the stream is released whether parsing succeeded or not.
            IoUtils.close(in);
        }
        return records;
    }

    public static synchronized void save(Context context, LinkedHashMap<String, DownloadEntry> records) {
        File file = CacheFiles.getFile(context, FILE);
        if (file == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, DownloadEntry> item : records.entrySet()) {
                json.put(item.getKey(), new JSONObject(item.getValue().toJson()));
            }
            CacheFiles.writeString(file.getAbsolutePath(), json.toString());
        } catch (Throwable t) {
            Logger.w(TAG, "save failed: " + t.getMessage());
        }
    }
}
