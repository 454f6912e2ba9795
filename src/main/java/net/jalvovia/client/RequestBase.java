/*
 * Holds the target URL, an Android context and a mutable header map for request classes, and
 * builds request bodies from a string map as either form-urlencoded bytes or gzip-compressed JSON
 * bytes. The header map starts empty; callers fill it, and applyHeaders copies every entry onto a
 * connection before request-specific properties are set.
 */
package net.jalvovia.client;

import auth.sdk.common.utils.SdkUtils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * 描述 基本请求抽象
 */
public class RequestBase {
    /**
     * Public and mutable; whatever it contains when applyHeaders runs is sent with the request.
     */
    public Map<String, String> headers = null;
    public String url = null;
    public Context context;
    public RequestBase(String str, Context context) {
        this.url = str;
        this.context = context;
        this.headers = new HashMap();
    }

    /**
     * Keys and values are URL-encoded as UTF-8 and joined in the map's iteration order, so {"a":
     * "x y", "b": "1"} can become a=x+y&b=1. A null map gives zero bytes, and an empty map gives
     * the bytes of an empty string.
     */
    public final byte[] formEncode(Map<String, String> map) throws UnsupportedEncodingException {
        if (map == null) {
            return new byte[0];
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (Entry entry : map.entrySet()) {
            stringBuilder.append(URLEncoder.encode((String) entry.getKey(), "utf-8"));
            stringBuilder.append("=");
            stringBuilder.append(URLEncoder.encode((String) entry.getValue(), "utf-8"));
            stringBuilder.append("&");
        }
        // Drops the trailing "&" after the last pair; the length check stops an empty builder from
        // being cut at index -1.
        if (stringBuilder.length() > 0) {
            stringBuilder = new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 1));
        }
        return stringBuilder.toString().getBytes("utf-8");
    }

    public final void applyHeaders(HttpURLConnection httpURLConnection) {
        for (Entry entry : this.headers.entrySet()) {
            httpURLConnection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
        }
    }

    public final void applyHeaders(HttpsURLConnection httpsURLConnection) {
        for (Entry entry : this.headers.entrySet()) {
            httpsURLConnection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
        }
    }

    /**
     * 对post报文进行gzip压缩
     */
    public final byte[] gzipJsonBody(Map<String, String> map) {
        if (map == null) {
            return new byte[0];
        }
        String encryStrer = ((new JSONObject(map).toString()));
        byte[] data = null;
        // data stays null when the JSON text is null or empty, so callers may get null rather than
        // an empty array.
        if (!SdkUtils.isNullOrEmpty(encryStrer)) {
            ByteArrayOutputStream byteArrayOutputStream = null;
            GZIPOutputStream gzipOutputStream=null;
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                gzipOutputStream.write(encryStrer.getBytes("utf-8"));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing the GZIP stream flushes the remaining compressed data and the gzip
                // trailer into the byte buffer, so reading the buffer only after this close yields
                // a complete gzip stream.
                if (gzipOutputStream != null) {
                    try {
                        gzipOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                try {
                    // If the gzip write failed, this takes whatever partial bytes the buffer
                    // holds, because that exception was only printed.
                    data = byteArrayOutputStream.toByteArray();
                } finally {
                    if (byteArrayOutputStream != null) {
                        try {
                            byteArrayOutputStream.flush();
                            byteArrayOutputStream.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }

}
