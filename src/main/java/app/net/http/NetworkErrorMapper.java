package app.net.http;

import app.ui.state.view.PageHost;
import app.ui.state.view.ViewType;

import OooOOOo.OooOO0.OooO0OO.o0OO00O;

import OooOOo.Unit;
import OooOOo.OooOoo0.Oooo0O0.Function1;
import OooOOo.OooOoo0.Oooo0OO.Intrinsics;
import OooOOo.OooOoo0.Oooo0OO.Lambda;

import OooOo0O.OooOOOO.OooO0o.OooO0O0;
import OooOo0O.OooOOOO.OooO0o.OooO0OO;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

/**
 * Turns a failure into a page state. Every error is reported first, and a null listener only skips
 * the display.
 */
public final class NetworkErrorMapper extends Lambda implements Function1<Throwable, Unit> {

    public final PageHost listener;

    public NetworkErrorMapper(PageHost listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public Unit invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AdConstants.reportError(it);
        //网络错误
        if (it instanceof UnknownHostException || it instanceof ConnectException || it instanceof OooO0OO) {
            if (listener != null) {
                listener.showState(ViewType.TYPE_NETWORK_ERROR);
            }
            return Unit.INSTANCE;
        }
        //服务器错误
        if (it instanceof OooO0O0 || it instanceof o0OO00O || it instanceof OooO0OO
                || it instanceof SocketTimeoutException || it instanceof TimeoutException) {
            if (listener != null) {
                listener.showState(ViewType.TYPE_SERVER_ERROR);
            }
        } else {
            //其他通用错误
            if (listener != null) {
                // Anything unmatched falls back to the common state.
                listener.showState(ViewType.TYPE_COMMON);
            }
        }
        return Unit.INSTANCE;
    }
}
