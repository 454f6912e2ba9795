/*
 * Builds a signed parameter string of the form app_id=…;timestamp=…;sign=… from the static app id
 * and secret. The signature is an HMAC-SHA256, keyed with the secret, over the current Unix time
 * in seconds, the app id and the secret joined by newlines. It is then Base64-encoded without line
 * breaks and URL-encoded.
 */
package app.cyratra.utils;

import android.util.Base64;

import app.storage.AppConfig;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class RequestSigner {
    public static String appId;
    public static String secretKey;
    public static final boolean signEnabled = AppConfig.getSIGN_ENABLED();

    public static final String buildSignedParams() {
        try {
            // Seconds, not milliseconds: 1234567 ms becomes 1234.
            long timestamp = System.currentTimeMillis() / 1000;
            // Null credentials are replaced by empty strings, which are also stored back into the
            // static fields.
            if (appId == null) {
                appId = "";
            }
            if (secretKey == null) {
                secretKey = "";
            }
            String content = String.join("\n", String.valueOf(timestamp), appId, secretKey);
            
            byte[] signBytes = null;
            // With an empty secret no MAC is computed, so signBytes stays null and the sign
            // parameter ends up as an empty string.
            if (content.getBytes(StandardCharsets.UTF_8).length != 0 && secretKey.getBytes(StandardCharsets.UTF_8).length != 0) {
            try {
                SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(secretKeySpec);
                signBytes = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            } catch (InvalidKeyException | NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            }// hmac256
            
            byte[] base64ed = new byte[0];
            if (signBytes != null && signBytes.length != 0) {
                base64ed = Base64.encode(signBytes, Base64.NO_WRAP);
            }
            
            String sign = URLEncoder.encode(new String(base64ed, StandardCharsets.UTF_8), "UTF-8");
            sign = sign.replace("+", "%20");
            sign = sign.replace("*", "");
            sign = sign.replace("~", "");
            sign = sign.replace("/", "");
            
            if (appId == null) {
                appId = "";
            }
            // LinkedHashMap keeps insertion order, so the output always lists app_id, then
            // timestamp, then sign.
            Map<String, String> params = new LinkedHashMap<>();
            params.put("app_id", appId);
            params.put("timestamp", String.valueOf(timestamp));
            params.put("sign", sign);
            
            Collection<String> pairs = new ArrayList<>(params.size());
            for (Map.Entry<String, String> entry : params.entrySet()) {
                pairs.add(entry.getKey() + "=" + entry.getValue());
            }
            // Pairs are joined with semicolons, e.g. app_id=a1;timestamp=1234;sign=xyz.
            return String.join(";", pairs);
        } catch (Throwable throwable) {
            // No error is swallowed here: the caller receives the original throwable.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from URLEncoder) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
