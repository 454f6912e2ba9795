/*
 * Sends one POST of a string map to the URL held by RequestBase and reports the result through a
 * ResponseHandler. In encrypted mode the map becomes gzip-compressed JSON. That JSON is
 * AES-encrypted with keys cut from a fresh random UUID, and the UUID itself is RSA-encrypted with
 * the caller's public key into the Data-Key header. Otherwise the map is sent form-encoded. URLs
 * starting with "https" take one branch and all others an identical plain branch, each applying
 * stored headers, then per-request headers, then writing the body before handleResponse reads the
 * reply.
 */
package net.jalvovia.client;

import auth.core.SdkConfig;
import auth.core.util.OaidStorage;
import auth.sdk.common.utils.SdkUtils;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * 描述 执行post请求
 */
public class HttpPoster extends RequestBase {
    public HttpPoster(String str, Context context) {
        super(str, context);
    }

    /**
     * key is expected as one leading character followed by the public key text, and that leading
     * character travels unchanged in front of the RSA ciphertext. Exceptions inside the try
     * blocks, including an empty key, reach onFailure with the exception text and class name.
     */
    public void post(Map<String, String> map, ResponseHandler responseHandler, Boolean encrypt, String key) {
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        // Stored timeout in seconds, defaulting to 4 when nothing is saved under "initTimeOut".
        int timeout = OaidStorage.getInt(context, "initTimeOut", 4);
        int conTime;
        int readTime;
        // encrypt is unboxed outside any try, so a null value throws NullPointerException to the
        // caller instead of reaching onFailure.
        if (encrypt) {
            conTime = 5000;
            readTime = 25000;
        } else {
            // Integer division runs before Math.round, so with timeout 4 and logLevel 1 the result
            // is (4000 - 1) / 2 = 1999 ms, used for both connect and read.
            conTime = Math.round((timeout * 1000 - SdkConfig.logLevel) / 2);
            readTime = conTime;
        }

        // Case-sensitive prefix test; the https branch ends with its own return, so the code after
        // it runs only for other URLs.
        if (url.startsWith("https")) {
            try {
                connection = (HttpsURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(conTime);
                connection.setReadTimeout(readTime);
                // Stored headers go on before the per-request headers below, so any stored header
                // with the same name is overwritten by them.
                applyHeaders((HttpsURLConnection) connection);
                byte[] writeBytes;
                if (encrypt) {
                    ((HttpsURLConnection) connection).setRequestMethod("POST");
                    byte[] gzipByte = gzipJsonBody(map);
                    String uuid = (SdkUtils.randomUuidNoDash());
                    // The UUID string is split at index 16, and the two halves are the AES
                    // arguments. The whole string is what gets RSA-encrypted, so the receiver can
                    // recover both halves from Data-Key.
                    String key16 = uuid.substring(0, 16);
                    String key16random = uuid.substring(16);
                    String publicKey = key.substring(1);
                    //保留公钥key前缀  放到data_key里面
                    String versionCode = key.substring(0, 1);
                    String encrypteData = (SdkUtils.rsaEncryptToHex(uuid.getBytes(), SdkUtils.parsePublicKey(publicKey)));
                    writeBytes = SdkUtils.aesEncrypt(gzipByte, key16, key16random);
                    ((HttpsURLConnection) connection).setRequestProperty("Content-Type", "application/json");
                    ((HttpsURLConnection) connection).setRequestProperty("Content-Encoding", "gzip");
                    ((HttpsURLConnection) connection).setRequestProperty("Data-Key", versionCode + encrypteData);
                    ((HttpsURLConnection) connection).setRequestProperty("sdkVersion", "2.3.2.8");
                    // This check runs after the headers are set but before any body is written.
                    // The empty array makes deliverBytes call onSuccess with an empty string, and
                    // the finally block still disconnects.
                    if (SdkUtils.isNullOrEmpty(encrypteData)) {
                        //rsa加密失败
                        responseHandler.deliverBytes(new byte[0]);
                        return;
                    }
                    outputStream = ((HttpsURLConnection) connection).getOutputStream();
                    outputStream.write(writeBytes);
                } else {
                    ((HttpsURLConnection) connection).setRequestMethod("POST");
                    writeBytes = formEncode(map);
                    ((HttpsURLConnection) connection).setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    ((HttpsURLConnection) connection).setRequestProperty("Content-Length", Integer.toString(writeBytes.length));
                    outputStream = ((HttpsURLConnection) connection).getOutputStream();
                    outputStream.write(writeBytes);
                }
                // The cast selects the HttpsURLConnection overload of handleResponse, where
                // reading the response code completes the request.
                responseHandler.handleResponse((HttpsURLConnection) connection);
            } catch (Exception e) {
                responseHandler.onFailure(e.toString(), e.getClass().getSimpleName());
            } finally {
                // Cleanup failures are only printed and never reach the handler; the connection is
                // disconnected before the output stream is flushed and closed.
                if (connection != null) {
                    try {
                        ((HttpsURLConnection) connection).disconnect();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (Exception e22) {
                        e22.printStackTrace();
                    }
                }
            }
            return;
        }
        // Same steps as the https branch, using the HttpURLConnection overloads of applyHeaders
        // and handleResponse.
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(conTime);
            connection.setReadTimeout(readTime);
            applyHeaders(connection);
            byte[] writeBytes;
            if (encrypt) {
                connection.setRequestMethod("POST");
                byte[] gzipByte = gzipJsonBody(map);
                String uuid = (SdkUtils.randomUuidNoDash());
                String key16 = uuid.substring(0, 16);
                String key16random = uuid.substring(16);
                String publicKey = key.substring(1);
                //保留公钥key前缀  放到data_key里面
                String versionCode = key.substring(0, 1);
                String encrypteData = (SdkUtils.rsaEncryptToHex(uuid.getBytes(), SdkUtils.parsePublicKey(publicKey)));
                writeBytes = SdkUtils.aesEncrypt(gzipByte, key16, key16random);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Content-Encoding", "gzip");
                connection.setRequestProperty("Data-Key", versionCode + encrypteData);
                connection.setRequestProperty("sdkVersion", "2.3.2.8");
                if (SdkUtils.isNullOrEmpty(encrypteData)) {
                    //rsa加密失败
                    responseHandler.deliverBytes(new byte[0]);
                    return;
                }
                outputStream = connection.getOutputStream();
                outputStream.write(writeBytes);
            } else {
                connection.setRequestMethod("POST");
                writeBytes = formEncode(map);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setRequestProperty("Content-Length", Integer.toString(writeBytes.length));
                outputStream = connection.getOutputStream();
                outputStream.write(writeBytes);
            }
            responseHandler.handleResponse(connection);
        } catch (Exception e3) {
            responseHandler.onFailure(e3.toString(), e3.getClass().getSimpleName());
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
            }
        }
    }
}
