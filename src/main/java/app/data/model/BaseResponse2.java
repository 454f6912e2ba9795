package app.data.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.youzhuan.application.YouzhuanApplication;

import java.io.Serializable;

/**
 * The envelope every reply of the backend carries: code 0 is ok (-200001 = not logged in), msg or
 * message the text to show. Legacy *.php replies also carry error, where 1 is ok.
 */
public class BaseResponse2 implements Serializable {
    private int code;
    private String msg;
    private String message;
    private int error;

    public BaseResponse2() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /** The reply's text; message stands in when msg is missing. */
    public String getMsg() {
        return msg != null ? msg : message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message != null ? message : msg;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public boolean isOk() {
        return code == 0;
    }

    /** Shows msg as a short toast on the main thread; nothing when there is no text or no app. */
    public void showMsg() {
        final String text = getMsg();
        final Context context = YouzhuanApplication.instance;
        if (TextUtils.isEmpty(text) || context == null) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
