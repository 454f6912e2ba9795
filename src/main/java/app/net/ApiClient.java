/*
 * Sends calls through the shared OkHttp client from RxHttpPlugins and reports each outcome through
 * ApiCallback. get and post, and their request aliases, build the call with newRequest, which
 * resolves the path and adds the token header. enqueue then runs the call asynchronously. It reads
 * the whole body on OkHttp's thread, closes the original response, and posts a copy holding those
 * bytes through a single main-looper Handler owned by the lazily created instance.
 */
package app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.youzhuan.application.YouzhuanApplication;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;

/**
 * The legacy callback client of the main API. Paths are relative to the backend
 * (YouzhuanApplication.absoluteUrl), the login token goes in the Authorization header, and the
 * callback is called on the main thread with the body already read into memory.
 */
public class ApiClient {

    /** Told the outcome of one request, on the main thread. */
    public interface ApiCallback {
        void onFailure(Call call, IOException e);

        void onResponse(Call call, Response response);
    }

    /**
     * volatile makes a thread that sees a non-null instance also see a fully constructed object,
     * which the double-checked locking in getInstance relies on.
     */
    private static volatile ApiClient instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        // The outer check skips the lock once the instance exists. The inner check, taken under
        // the lock, stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /** Whether the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        // A null context falls back to the application instance. If that is also null, the method
        // answers false instead of throwing.
        if (context == null) {
            context = YouzhuanApplication.instance;
        }
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // getActiveNetworkInfo returns null when there is no active network, which also counts as
        // unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** GET path. */
    public void get(String path, ApiCallback callback) {
        enqueue(newRequest(path).get().build(), callback);
    }

    /** POST path with params as a form. */
    public void post(String path, Map<String, String> params, ApiCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        // A null map sends an empty form. Entries with a null key are skipped, and null values are
        // sent as empty strings, so {"a": null} posts "a=".
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null) {
                    form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
        }
        enqueue(newRequest(path).post(form.build()).build(), callback);
    }

    /** Same as get(path, callback). */
    public void request(String path, ApiCallback callback) {
        get(path, callback);
    }

    /** Same as post(path, params, callback). */
    public void request(String path, Map<String, String> params, ApiCallback callback) {
        post(path, params, callback);
    }

    private Request.Builder newRequest(String path) {
        Request.Builder builder = new Request.Builder().url(YouzhuanApplication.absoluteUrl(path));
        String token = YouzhuanApplication.token;
        // A null or empty token sends no Authorization header. Otherwise the value is tokenType, a
        // space, then the token, so tokenType T and token abc give "T abc".
        if (!TextUtils.isEmpty(token)) {
            builder.header("Authorization", YouzhuanApplication.tokenType + " " + token);
        }
        return builder;
    }

    private void enqueue(Request request, final ApiCallback callback) {
        RxHttpPlugins.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // OkHttp calls this on its own thread. With no callback the failure is dropped;
                // otherwise it is handed to the main thread.
                if (callback == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                final Response buffered;
                try {
                    ResponseBody body = response.body();
                    // The body is read here, off the main thread, because the original response is
                    // closed below. A null body becomes zero bytes with no content type.
                    byte[] bytes = body == null ? new byte[0] : body.bytes();
                    buffered = response.newBuilder()
                            .body(ResponseBody.create(bytes, body == null ? null : body.contentType()))
                            .build();
                } catch (final IOException e) {
                    // A read error is routed through this same onFailure, so the caller gets
                    // onFailure on the main thread and never onResponse.
                    onFailure(call, e);
                    return;
                } finally {
                    // Runs on both success and failure, so the original response and its
                    // connection are released even when reading fails.
                    response.close();
                }
                // This check comes after the read and close, so the body is consumed and released
                // even when nobody listens.
                if (callback == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(call, buffered);
                    }
                });
            }
        });
    }
}
