/*
 * Reads a line-based config, from a stream the caller passes or else the kfmt.dat asset, into
 * entries keyed by the text before each line's first colon. All loading happens in the
 * constructor, which calls readEntries and then closes the reader and stream. An IOException
 * leaves entries null, so users of entries must handle null.
 */
package app.report.lifecycle;

import app.report.model.ConfigEntry;
import app.sync.util.CommonUtils;
import app.sync.util.ConfigMap;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class ConfigLoader {

    public ConfigMap<String, ConfigEntry> entries;

    public ConfigLoader(Context mContext, InputStream cS) {
        BufferedReader reader = null;
        InputStream inputStream = null;
        String info;

        //读取 kfmt.dat
        try {
            // A passed stream takes priority and is closed in the finally block as well, so this
            // constructor takes ownership of it.
            if (cS != null) {
                // 加载传入的dat文件流
                inputStream = cS;
                info = "加载传入的dat文件流";
            } else {
                AssetManager assetManager = mContext.getAssets();
                inputStream = assetManager.open("kfmt.dat");
                info = "加载getAssets文件流";
            }
            CommonUtils.logDebug(info);
            reader = new BufferedReader(new InputStreamReader(inputStream));

            readEntries(reader);

        } catch (IOException e) {
            // Null marks a failed load and discards any partial map that readEntries had built.
            entries = null;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                CommonUtils.logStackTrace(e);
            }
        }
    }


    public final void readEntries(BufferedReader in) throws IOException {
        entries = new ConfigMap<>();
        while (true) {
            String line = in.readLine();
            if (line == null) {
                break;
            }
            if (! TextUtils.isEmpty(line) && line.contains(":")) {
                // The key is everything before the first colon, so "a:b:c" gives key "a", while
                // rawLine keeps the whole line.
                String key = line.substring(0, line.indexOf(":"));
                ConfigEntry entry = new ConfigEntry();
                entry.key = key;
                entry.rawLine = line;
                entries.put(key, entry);
            } else {
                // Empty lines and lines without a colon are logged and skipped; reading carries
                // on.
                CommonUtils.logErrorIfDebug("kfmt.dat 文件可能被篡改，请检查");
            }
        }
    }
}
