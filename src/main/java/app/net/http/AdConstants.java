package app.net.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.youzhuan.application.YouzhuanApplication;
import com.google.gson.JsonSyntaxException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

/**
 * The common error handler of the app's requests and coroutines, and its helpers. The handler
 * reports the error and shows its message as a toast; a cancelled coroutine shows nothing. Every
 * named handler below is this same handler, so it can be passed as a coroutine's onError or as
 * an Observable's error Consumer.
 */
public final class AdConstants implements Function1<Throwable, Unit>, Consumer<Throwable> {

    private static final String TAG = "AppError";

    public static final AdConstants INSTANCE = new AdConstants(null);

    public static final AdConstants DEFAULT = INSTANCE;
    public static final AdConstants DEFAULT_HANDLER = INSTANCE;
    public static final AdConstants DEFAULT_ERROR_HANDLER = INSTANCE;
    public static final AdConstants DEFAULT_ON_ERROR = INSTANCE;
    public static final AdConstants DEFAULT_CONTEXT = INSTANCE;
    public static final AdConstants DEFAULT_LAUNCH_CONFIG = INSTANCE;
    public static final AdConstants DEFAULT_SCENE = INSTANCE;
    public static final AdConstants ERROR_HANDLER = INSTANCE;
    public static final AdConstants ON_ERROR = INSTANCE;
    public static final AdConstants LAUNCH_CALLBACK = INSTANCE;
    public static final AdConstants DISPATCHER = INSTANCE;
    public static final AdConstants IO_DISPATCHER = INSTANCE;
    public static final AdConstants AD_SCENE = INSTANCE;
    public static final AdConstants AD_SLOT_ID = INSTANCE;
    public static final AdConstants ACHIEVEMENT_TYPE = INSTANCE;
    public static final AdConstants dispatcher = INSTANCE;
    public static final AdConstants ioDispatcher = INSTANCE;
    public static final AdConstants defaultContext = INSTANCE;
    public static final AdConstants defaultOnError = INSTANCE;
    public static final AdConstants errorCallback = INSTANCE;

    /** Runs after the report and the toast; null for the plain handler. */
    private final Function1<? super Throwable, Unit> action;

    private AdConstants(Function1<? super Throwable, Unit> action) {
        this.action = action;
    }

    /** A handler that reports the error and then runs action (no toast). */
    public static AdConstants errorHandler(Function1<? super Throwable, Unit> action) {
        return new AdConstants(action);
    }

    /** Same as errorHandler(action). */
    public static AdConstants wrapAction(Function1<? super Throwable, Unit> action) {
        return new AdConstants(action);
    }

    /** Same as errorHandler(action). */
    public static AdConstants toErrorHandler(Function1<? super Throwable, Unit> action) {
        return new AdConstants(action);
    }

    @Override
    public Unit invoke(Throwable throwable) {
        reportError(throwable);
        if (action != null) {
            action.invoke(throwable);
        } else if (!(throwable instanceof CancellationException)) {
            showToast(getErrorMessage(throwable));
        }
        return Unit.INSTANCE;
    }

    @Override
    public void accept(Throwable throwable) {
        invoke(throwable);
    }

    /** Writes the error and its stack trace to the log. */
    public static void reportError(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        Log.e(TAG, stackTraceOf(throwable));
    }

    /** A message for the user that says what went wrong. */
    public static String getErrorMessage(Throwable throwable) {
        if (throwable instanceof UnknownHostException) {
            return "网络不可用，请检查网络设置";
        }
        if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException) {
            return "连接超时，请稍后再试";
        }
        if (throwable instanceof ConnectException) {
            return "网络连接失败，请稍后再试";
        }
        if (throwable instanceof HttpStatusCodeException) {
            return "服务器开小差了，请稍后再试";
        }
        if (throwable instanceof JsonSyntaxException) {
            return "数据解析失败";
        }
        String message = throwable == null ? null : throwable.getMessage();
        if (TextUtils.isEmpty(message) && throwable instanceof ParseException) {
            message = ((ParseException) throwable).getErrorCode();
        }
        return TextUtils.isEmpty(message) ? "请求失败，请稍后再试" : message;
    }

    /** The full stack trace of throwable as text. */
    public static String getStackTraceString(Throwable throwable) {
        return stackTraceOf(throwable);
    }

    /** The full stack trace of throwable as text ("" for null). */
    public static String stackTraceOf(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        throwable.printStackTrace(printer);
        printer.flush();
        return writer.toString();
    }

    private static void showToast(final String text) {
        if (TextUtils.isEmpty(text) || YouzhuanApplication.instance == null) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(YouzhuanApplication.instance, text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
