/*
 * Turns the policy JSON into a multipart POST. Each policy field is copied into the shared params
 * map, which the policy callback later reads for host, key and local_path. Every field except host
 * is also sent as a form field, and the file goes last.
 */
package app.chat.sdk;

import com.meiqia.core.MQHttpClient;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Takes the upload policy of a video (host and form fields), uploads the file to the host with
 * those fields, and lets the policy callback finish the message.
 */
public class OssUploadCallback implements MQHttpClient.ResponseHandler {
    public final MQHttpClient client;
    public final Map<String, String> params;
    public final File file;
    public final OssPolicyCallback policyCallback;

    public OssUploadCallback(MQHttpClient client, Map<String, String> params, File file, OssPolicyCallback policyCallback) {
        this.client = client;
        this.params = params;
        this.file = file;
        this.policyCallback = policyCallback;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // For example, with fields host h, key k and policy p, params gets all three plus
        // local_path, and the form sends key, policy and file to h.
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            params.put(key, json.optString(key));
            // host is the upload URL, so it is left out of the form.
            if (!"host".equals(key)) {
                body.addFormDataPart(key, json.optString(key));
            }
        }
        params.put("local_path", file.getAbsolutePath());
        // The file part is always labelled video/mp4, whatever the file holds.
        body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("video/mp4"), file));
        // policyCallback serves as both the response handler and the error callback.
        client.upload(new Request.Builder().url(params.get("host")).post(body.build()).build(), policyCallback, policyCallback);
    }
}
