package app.game.misc;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The mini-game module's HTTP helper: JSON posts with the module's signature headers. Relative
 * URLs go to the module's backend (AdConfigHolder.getBaseUrl()). Callbacks run on OkHttp's
 * thread, so callers switch to the main thread themselves.
 */
public final class HttpClient {

    /** Told the body of a successful (2xx) reply, or the failure. */
    public interface HttpCallback {
        void onSuccess(String data);

        void onFailure(Throwable error);
    }

    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType MEDIA_TYPE_JSON = MEDIA_TYPE;
    public static final MediaType JSON_TYPE = MEDIA_TYPE;
    public static final MediaType JSON = MEDIA_TYPE;
    public static final MediaType mediaType = MEDIA_TYPE;

    private static final String HEADER_SIGNATURE = "X-Signature";
    private static final String HEADER_NONCE = "X-Nonce";
    private static final String HEADER_APP_ID = "X-App-Id";
    private static final String HEADER_UID = "X-Uid";

    private static final SecureRandom RANDOM = new SecureRandom();

    private HttpClient() {
    }

    private static OkHttpClient client() {
        return RxHttpPlugins.getOkHttpClient();
    }

    /** url as an absolute URL: a relative one is taken from the module's backend. */
    private static String absolute(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return AdConfigHolder.getBaseUrl() + (url.startsWith("/") ? url : "/" + url);
    }

    /** Posts body to url. */
    public static void post(String url, RequestBody body, HttpCallback callback) {
        post(url, null, body, callback);
    }

    /** Posts params as a JSON object to url, signed. */
    public static void post(String url, Map<String, Object> params, HttpCallback callback) {
        String json = new Gson().toJson(params);
        post(url, buildHeaders(json), RequestBody.create(MEDIA_TYPE, json), callback);
    }

    /** Posts body to url with headers (none when null). */
    public static void post(String url, Headers headers, RequestBody body, final HttpCallback callback) {
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(absolute(url)).post(body);
            if (headers != null) {
                builder.headers(headers);
            }
            request = builder.build();
        } catch (IllegalArgumentException e) {
            if (callback != null) {
                callback.onFailure(e);
            }
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try (Response closing = response) {
                    text = bodyOf(closing);
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(text);
                }
            }
        });
    }

    /** Posts body to url with signature as its signature header. */
    public static void postSigned(String url, String signature, RequestBody body, HttpCallback callback) {
        Headers headers = commonHeaders().newBuilder().set(HEADER_SIGNATURE, signature).build();
        post(url, headers, body, callback);
    }

    /** Posts json to url on this thread; the reply's body, or null when the request fails. */
    public static String postSync(String url, Headers headers, String json) {
        Request.Builder builder = new Request.Builder().url(absolute(url))
                .post(RequestBody.create(MEDIA_TYPE, json == null ? "" : json));
        builder.headers(headers != null ? headers : buildHeaders(json));
        try (Response response = client().newCall(builder.build()).execute()) {
            return bodyOf(response);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Posts body (JSON unless type says otherwise) to url on this thread and parses the reply as
     * cls; null when the request or the parsing fails.
     */
    public static <T> T request(String url, Headers headers, MediaType type, String body, Class<T> cls) {
        Request.Builder builder = new Request.Builder().url(absolute(url))
                .post(RequestBody.create(type != null ? type : MEDIA_TYPE, body == null ? "" : body));
        if (headers != null) {
            builder.headers(headers);
        }
        try (Response response = client().newCall(builder.build()).execute()) {
            return new Gson().fromJson(bodyOf(response), cls);
        } catch (Exception e) {
            return null;
        }
    }

    /** The signature headers for a request whose body is body. */
    public static Headers buildHeaders(String body) {
        return commonHeaders().newBuilder().set(HEADER_SIGNATURE, sign(body)).build();
    }

    /** Same as buildHeaders(body). */
    public static Headers buildParams(String body) {
        return buildHeaders(body);
    }

    /** The common request parameters (app, channel, account and time) as a JSON object. */
    public static String buildParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("app_id", AdConfigHolder.getAppId());
            params.put("channel", AdConfigHolder.getChannelCode());
            params.put("uid", AdConfigHolder.getUid());
            params.put("timestamp", System.currentTimeMillis() / 1000);
        } catch (JSONException e) {
            // put only fails on a NaN or infinite number; none is put here.
        }
        return params.toString();
    }

    /** A random 32-digit hex string. */
    public static String generateNonce() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return toHex(bytes);
    }

    /** The HMAC-SHA256 of data keyed by the app id, in hex ("" for null data). */
    public static String sign(String data) {
        if (data == null) {
            return "";
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            String key = AdConfigHolder.getAppId();
            mac.init(new SecretKeySpec((TextUtils.isEmpty(key) ? "app" : key).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return toHex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    private static Headers commonHeaders() {
        return new Headers.Builder()
                .set(HEADER_APP_ID, String.valueOf(AdConfigHolder.getAppId()))
                .set(HEADER_UID, String.valueOf(AdConfigHolder.getUid()))
                .set(HEADER_NONCE, generateNonce())
                .build();
    }

    /** The body of a 2xx reply; an IOException for any other status. */
    private static String bodyOf(Response response) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " for " + response.request().url());
        }
        ResponseBody body = response.body();
        return body == null ? "" : body.string();
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
