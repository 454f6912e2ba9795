// Stand-in for rxhttp (not served here): only the members this app calls.
package rxhttp.wrapper.param;

import java.io.File;
import java.net.URLConnection;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A form request: the parameters go in an application/x-www-form-urlencoded body, or in a
 * multipart/form-data body once a file has been added.
 */
public class FormParam extends AbstractParam<FormParam> {

    private final List<KeyValue> params = newPairs();
    private final List<KeyValue> files = newPairs();

    public FormParam(String url, String method) {
        super(url, method);
    }

    @Override
    public FormParam add(String key, Object value) {
        if (key == null) throw new NullPointerException("key == null");
        if (value != null) params.add(new KeyValue(key, value));
        return this;
    }

    /** Adds a file part; the body becomes multipart. */
    public FormParam addFile(String key, File file) {
        if (key == null) throw new NullPointerException("key == null");
        if (file == null) throw new NullPointerException("file == null (part \"" + key + "\")");
        files.add(new KeyValue(key, file));
        return this;
    }

    public boolean isMultipart() {
        return !files.isEmpty();
    }

    @Override
    protected RequestBody buildRequestBody() {
        if (!isMultipart()) {
            FormBody.Builder form = new FormBody.Builder();
            for (KeyValue pair : params) {
                form.add(pair.key, String.valueOf(pair.value));
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (KeyValue pair : params) {
            multipart.addFormDataPart(pair.key, String.valueOf(pair.value));
        }
        for (KeyValue pair : files) {
            File file = (File) pair.value;
            if (!file.isFile()) {
                throw new IllegalArgumentException("File \"" + file + "\" for part \"" + pair.key + "\" does not exist");
            }
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            multipart.addFormDataPart(pair.key, file.getName(), RequestBody.create(file, mediaType));
        }
        return multipart.build();
    }
}
