/*
 * Turns an HTTP response into a callback: a non-2xx status goes to onFailure, and otherwise the
 * body is read fully, decoded with charset and passed to onSuccess. Subclasses supply onSuccess
 * and onFailure, and the two handleResponse overloads differ only in connection type.
 */
package net.jalvovia.client;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

public abstract class ResponseHandler {

    /**
     * Decoding charset for deliverBytes, set to UTF-8 by the constructor; an unsupported name
     * sends an UnsupportedEncodingException to onFailure instead of onSuccess.
     */
    public String charset = null;
    public abstract void onSuccess(String responseContent);

    /**
     * The second argument holds either the HTTP status as text or the simple class name of a
     * caught exception.
     */
    public abstract void onFailure(String errMsg,String responseCode);

    public ResponseHandler() {
        this.charset = "utf-8";

    }

    public void handleResponse(HttpURLConnection httpURLConnection) {
        BufferedInputStream in= null;
        try {
            int status = httpURLConnection.getResponseCode();
            // Only 200 to 299 count as success; a 404 yields onFailure("Bad Response Code404",
            // "404"), and the body is never read.
            if (status < 200 || status >= 300) {
                this.onFailure("Bad Response Code" + httpURLConnection.getResponseCode(),""+httpURLConnection.getResponseCode());
                return;
            }
            // Both results are discarded; the body is read whatever type or length the server
            // reports.
            httpURLConnection.getContentType();
            httpURLConnection.getContentLength();
            in = new BufferedInputStream(httpURLConnection.getInputStream());
            byte[] responseBuffer = this.readStream(in);
            this.deliverBytes(responseBuffer);
        } catch (IOException e) {
            // Only IOException is caught here; runtime exceptions from the connection propagate
            // out of this method.
            this.onFailure(e.toString(),e.getClass().getSimpleName());
        }finally {
            if (in != null) {

                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    public void handleResponse(HttpsURLConnection httpsURLConnection) {
        BufferedInputStream in= null;
        try {
            int status = httpsURLConnection.getResponseCode();
            if (status < 200 || status >= 300) {
                this.onFailure("Bad Response Code" + httpsURLConnection.getResponseCode(),""+httpsURLConnection.getResponseCode());
                return;
            }
            httpsURLConnection.getContentType();
            httpsURLConnection.getContentLength();
            in = new BufferedInputStream(httpsURLConnection.getInputStream());
            byte[] responseBuffer = this.readStream(in);
            this.deliverBytes(responseBuffer);
        } catch (IOException e) {
            this.onFailure(e.toString(),e.getClass().getSimpleName());
        }finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final byte[] readStream(InputStream inputStream) {
        ByteArrayOutputStream outputStream =null;
        try {
            outputStream = new ByteArrayOutputStream();
            // Copies in 2048-byte chunks until read returns -1. A read error is only printed, so
            // the bytes gathered up to that point are returned as if complete.
            byte[] buffer = new byte[2048];
            while (true) {
                int len = inputStream.read(buffer, 0, buffer.length);
                if (len == -1) {
                    break;
                } else {
                    outputStream.write(buffer, 0, len);
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        // ByteArrayOutputStream keeps its contents after close, so this still returns everything
        // written.
        return outputStream.toByteArray();
    }


    /**
     * Also called directly with an empty array, which produces onSuccess with an empty string.
     */
    public void deliverBytes(byte[] responseBuffer) {
        try {
            String responseContent = new String(responseBuffer, this.charset);
            this.onSuccess(responseContent);
        } catch (UnsupportedEncodingException e) {
            this.onFailure(e.toString(),e.getClass().getSimpleName());
        }
    }
}
