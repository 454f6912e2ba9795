package gamesdk.core.main.gamecloud.cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.game.misc.AdConfigHolder;
import cache.ConfigStore;
import callback.RefreshCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Downloads the cloud config, keeps a copy in the app's files (the source the store reloads from)
 * and fills ConfigStore with it. Runs on its own thread; listeners hear the number of entries
 * loaded and whether it worked.
 */
public class CloudConfigLoader implements Runnable {
    private static volatile CloudConfigLoader instance;

    /** A refresh was asked for. */
    public boolean requested;
    /** The loader can run (the app context is known). */
    public boolean ready;
    /** A load is running. */
    public boolean running;

    public final List<RefreshCallback> listeners = new ArrayList<>();

    private CloudConfigLoader() {
        ready = AdConfigHolder.getContext() != null;
    }

    public static CloudConfigLoader getInstance() {
        if (instance == null) {
            synchronized (CloudConfigLoader.class) {
                if (instance == null) {
                    instance = new CloudConfigLoader();
                }
            }
        }
        return instance;
    }

    /** Path of the local copy of the cloud config. */
    public static String getSource() {
        Context context = AdConfigHolder.getContext();
        File dir = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(dir, "cloud_config.json").getAbsolutePath();
    }

    public void addListener(RefreshCallback callback) {
        synchronized (listeners) {
            if (!listeners.contains(callback)) {
                listeners.add(callback);
            }
        }
    }

    @Override
    public void run() {
        int count = 0;
        boolean success = false;
        try {
            Request request = new Request.Builder()
                    .url(AdConfigHolder.getBaseUrl() + "/xyx_sdk/config/cloud")
                    .build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    String text = body.string();
                    JSONObject json = new JSONObject(text);
                    ConfigStore store = ConfigStore.getInstance();
                    synchronized (store.lock) {
                        count = store.parseCloudData(json);
                    }
                    save(text);
                    success = true;
                }
            }
        } catch (Exception e) {
            success = false;
        }
        List<RefreshCallback> copy;
        synchronized (this) {
            running = false;
            requested = false;
        }
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (RefreshCallback callback : copy) {
            callback.onRefresh(count, success);
        }
    }

    private static void save(String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(getSource())) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
