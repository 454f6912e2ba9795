/*
 * Maps a request failure to one of three page states on a PageHost. Unknown-host and connect
 * failures show the network error state. HTTP status, JSON, parse and timeout failures show the
 * server error state, and anything else shows the common state. Every throwable is passed to
 * AdConstants.reportError first. With a null listener the error is still reported, but no state is
 * shown.
 */
package app.net.http;

import app.ui.state.view.PageHost;
import app.ui.state.view.ViewType;

import com.google.gson.JsonSyntaxException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public final class NetworkErrorMapper extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final PageHost listener;

    public NetworkErrorMapper(PageHost listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public Unit invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Reporting comes before classification, so every error is reported whichever branch
        // follows.
        AdConstants.reportError(it);
        //网络错误
        if (it instanceof UnknownHostException || it instanceof ConnectException) {
            if (listener != null) {
                listener.showState(ViewType.TYPE_NETWORK_ERROR);
            }
            // The early return keeps a connection failure from also reaching the server-error
            // check below.
            return Unit.INSTANCE;
        }
        //服务器错误
        if (it instanceof HttpStatusCodeException || it instanceof JsonSyntaxException || it instanceof ParseException
                || it instanceof SocketTimeoutException || it instanceof TimeoutException) {
            // Socket and general timeouts land here, so they are shown as server errors rather
            // than network errors.
            if (listener != null) {
                listener.showState(ViewType.TYPE_SERVER_ERROR);
            }
        } else {
            //其他通用错误
            if (listener != null) {
                listener.showState(ViewType.TYPE_COMMON);
            }
        }
        return Unit.INSTANCE;
    }
}
