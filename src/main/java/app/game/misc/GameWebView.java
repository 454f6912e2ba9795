/*
 * Wraps an Android WebView as the game's web container. init wires a page client, a debug-only
 * console logger, three JavaScript bridges, the web settings and a main-thread handler. loadUrl
 * either loads at once or, when the first-packet manager is enabled, waits for that manager and
 * then loads through LoadUrlCallback and LoadUrlTask on the handler. While pages load, the inner
 * client reports errors, serves matching requests from the local packet directory instead of the
 * network, and routes navigation. destroy nulls the webView field, so many methods check it first,
 * and init must run before loadUrl because it creates packetManager and handler.
 */
package app.game.misc;

import app.common.report.event.EventReporter;
import app.util.StringUtils;
import app.cmgame.sdk.logging.local.BaseLogger;
import cmgame.sdk.ads.nativead.StatsReporter;
import app.stats.GameUtils;
import app.stats.LoadWebViewEvent;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.activity.BaseH5GameActivity;
import com.cmcm.cmgame.activity.GameJs;
import com.cmcm.cmgame.activity.RewardVideoJs;
import com.cmcm.cmgame.membership.MembershipGameJsForGame;
import com.cmcm.cmgame.utils.FirstPacketManager;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.HashMap;

public class GameWebView implements WebContainer {
    /**
     * Created in init; loadUrl and the request interceptor consult it to decide whether the
     * first-packet path applies.
     */
    public FirstPacketManager packetManager;
    public WebView webView;

    /**
     * Bound to the main looper in init; LoadUrlCallback posts its load task here, so the load runs
     * on the main thread whatever thread calls finish.
     */
    public Handler handler;

    public GameWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void init(final BaseH5GameActivity activity) {
        // Without a WebView, init does nothing and leaves packetManager and handler null.
        if (webView == null) {
            return;
        }
        packetManager = new FirstPacketManager(activity);
        webView.setLongClickable(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setDrawingCacheEnabled(true);
        // The client keeps the activity so page, error and navigation events can update its state
        // and views.
        webView.setWebViewClient(new GameWebViewClient(activity));
        // The console logger is installed only when debug settings are on; otherwise no chrome
        // client is set here.
        if (DebugSettings.isDebug()) {
            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    String msg = consoleMessage.message();
                    BaseLogger.defaultInstance.info("gamesdk_WebViewModule", msg);
                    return super.onConsoleMessage(consoleMessage);
                }
            });
        }

        // Page scripts reach these bridges as global objects named RewardVideo, GameJs and
        // GameVipJS.
        webView.addJavascriptInterface(new RewardVideoJs(activity).new RewardVideoJsInterface(),
                "RewardVideo");
        webView.addJavascriptInterface(new GameJs(activity).new GameJsInterface(), "GameJs");
        webView.addJavascriptInterface(new MembershipGameJsForGame(activity),
                "GameVipJS");
        initWebSettings(webView);
        // Created last; the first-packet path of loadUrl relies on it when its callback fires.
        handler = new Handler(Looper.getMainLooper());
    }

    private void initWebSettings(WebView contentView) {
        WebSettings ws = contentView.getSettings();
        ws.setLoadsImagesAutomatically(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSaveFormData(true);
        ws.setSupportZoom(true);
        ws.setSupportMultipleWindows(true);
        ws.setAppCacheEnabled(true);
        ws.setDatabaseEnabled(true);
        // Mixed-content mode exists from API 21; compatibility mode lets secure pages load some
        // insecure resources.
        if (Build.VERSION.SDK_INT >= 21) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        ws.setDefaultTextEncodingName("UTF-8");
        // The database path is the parent of the files directory plus /databases/, e.g. pkg/files
        // gives pkg/databases/. A null along that chain is caught and logged, and the settings
        // applied before it stay in effect.
        try {
            ws.setJavaScriptEnabled(true);
            ws.setDomStorageEnabled(true);
            ws.setDatabaseEnabled(true);
            final String databasePath = contentView.getContext().getFilesDir().getParentFile()
                    .getPath() + "/databases/";
            ws.setDatabasePath(databasePath);
        } catch (NullPointerException ignored) {
            Log.e("TAG", "initWebSettings ", ignored);
        }
        // File URLs may load, but scripts inside them may not reach other file or cross-origin
        // content.
        ws.setAllowFileAccess(true);
        int sdkVersion = Build.VERSION.SDK_INT;
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setDisplayZoomControls(false);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        ws.setBuiltInZoomControls(true);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The safe-browsing switch exists from API 26 and is turned off there.
        if (sdkVersion >= 26) {
            ws.setSafeBrowsingEnabled(false);
        }
    }

    @Override
    public void destroy() {
        if (webView != null) {
            // The view is detached from its parent before loading stops and children are removed.
            // Any exception in these steps skips the rest, including nulling the field, and is
            // only logged.
            try {
                ViewGroup parent = (ViewGroup) (webView.getParent());
                parent.removeView(webView);
                webView.stopLoading();
                webView.removeAllViews();
                boolean destroyAs10 = GameUtils
                        .getConfig("", "destroyas10", Boolean.FALSE, boolean.class).booleanValue();
                // Below Android 10 the WebView is always destroyed; from Android 10 on, only when
                // the destroyas10 config flag is set. The field is nulled either way, so later
                // calls treat the container as gone.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || destroyAs10) {
                    webView.destroy();
                }
                webView = null;
                BaseLogger.defaultInstance.debug("gamesdk_WebViewModule", "destroyWebView finish");
            } catch (Exception e) {
                Log.e("TAG", "destroyWebView ", e);
                BaseLogger.defaultInstance.debug("gamesdk_WebViewModule",
                        "destroyWebView exception: " + e.getMessage());
            }
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void callJs(@NonNull String jsMethod) {
        BaseLogger.defaultInstance.debug("gamesdk_WebViewModule", StringUtils.concat("androidCallJs jsMethod: ", jsMethod));
        try {
            if (webView != null) {
                if (Build.VERSION.SDK_INT >= 19) {
                    webView.evaluateJavascript(jsMethod, null);
                } else {
                    webView.loadUrl(jsMethod);
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "androidCallJs ", e);
        }
    }

    @Override
    public View getView() {
        return webView;
    }

    @Override
    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public boolean canGoBack() {
        // Reports no back history whatever the WebView holds.
        return false;
    }

    @Override
    public void onPause() {
        try {
            // onPause is looked up and called by name through reflection; any failure, including a
            // missing method, is logged and ignored.
            Method onPause = webView.getClass().getMethod("onPause");
            onPause.invoke(webView, (Object[]) null);
        } catch (Exception e) {
            Log.e("TAG", "lowOnPause ", e);
        }
    }

    @Override
    public void onResume() {
        try {
            // Same reflective pattern as onPause, with failures logged and ignored.
            Method onResume = webView.getClass().getMethod("onResume");
            onResume.invoke(webView, (Object[]) null);
        } catch (Exception e) {
            Log.e("TAG", "lowOnResume ", e);
        }
    }

    @Override
    public void resumeWebView() {
        if (webView != null) {
            // Unlike onResume, this also resumes JavaScript timers, which WebView shares across
            // every instance in the process.
            webView.onResume();
            webView.resumeTimers();
        }
    }

    @Override
    public void loadUrl(String url) {
        // With first packets enabled, the load waits until the manager finishes; LoadUrlCallback
        // then reports the scene and posts the load to the handler. Otherwise the URL loads at
        // once and the same scene is reported here.
        if (packetManager.isFirstPacketEnabled()) {
            packetManager.loadFirstPacket(url, new LoadUrlCallback(this, url));
        } else if (webView != null) {
            webView.loadUrl(url);
            StatsReporter.getInstance().reportScene("load_url");
        }
    }

    @Override
    public void setVisibility(int visible) {
        if (webView != null) {
            webView.setVisibility(visible);
        }
    }

    /**
     * Bound to one activity; its interceptor also reads the outer container's packetManager.
     */
    public class GameWebViewClient extends WebViewClient {
        public BaseH5GameActivity activity;

        public GameWebViewClient(BaseH5GameActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The activity receives every finished URL, including subframes or redirects the
            // WebView reports.
            activity.onGamePageFinished(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            BaseLogger.defaultInstance.debug("gamesdk_WebViewClientN", "onPageStarted");
            super.onPageStarted(view, url, favicon);
            BaseLogger.defaultInstance.info(activity.tag,
                    StringUtils.concat("onPageStarted is be called url is ", url));
            // Marks the page unfinished until onPageFinished hands the URL back to the activity.
            activity.setLoadFinished(false);
            // reportLoadError is called with code 1 only when reporting is on and the activity's
            // current URL differs from the one already reported.
            if (activity.needReportLoad && !TextUtils.equals(activity.currentUrl, activity.reportedUrl)) {
                LoadWebViewEvent.reportLoadError(1,
                        activity.gameId, url, activity.getReportInfo());
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            BaseLogger.defaultInstance.debug("gamesdk_WebViewClientN", "onReceivedError");
            // The code and description are logged only from API 23; on API 21 and 22 only the
            // request URL is logged.
            if (Build.VERSION.SDK_INT >= 23) {
                String msg = StringUtils.startBuilder("onReceivedError request url: "
                        ).append(request.getUrl().toString()).append(" code: ")
                        .append(error.getErrorCode()).append(" desc: ")
                        .append(error.getDescription()).toString();
                BaseLogger.defaultInstance.info("gamesdk_WebViewClientN", msg);
            } else if (Build.VERSION.SDK_INT >= 21) {
                String msg = StringUtils.startBuilder("onReceivedError request url: ")
                        .append(request.getUrl().toString()).toString();
                BaseLogger.defaultInstance.info("gamesdk_WebViewClientN", msg);
            }
            boolean netWorkConnected = GameUtils.isNetworkConnected(AdConfigHolder.getContext());
            // With no network, the activity shows its refresh view, switching it to the
            // network-error text and icon when that view exists.
            if (!netWorkConnected) {
                activity.showRefreshNotifyView(true);
                if (activity.refreshNotifyView != null) {
                    activity.refreshNotifyView.setRefreshText(R.string.cmgame_sdk_net_error_text);
                    activity.refreshNotifyView.setRefreshImage(R.drawable.cmgame_sdk_net_error_icon);
                }
            }
            // The game id, not a page URL, fills the first argument of each error event this
            // client reports.
            String url = activity.gameId;
            try {
                String errorMessage = "";
                String eventCode = "";
                // Event 3 carries the error code and description from API 23, and empty strings
                // before; it is sent only from API 21, where request.getUrl exists. Any exception
                // while reporting is swallowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    eventCode = String.valueOf(error.getErrorCode());
                    errorMessage = error.getDescription().toString();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    EventReporter.reportEvent(3,
                            url, request.getUrl().toString(), errorMessage, eventCode,
                            false);
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                        WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            String url = activity.gameId;
            try {
                String resourceUrl = "";
                String eventCode = "";
                // Event 5 carries the resource URL and HTTP status from API 21, else empty
                // strings; exceptions are swallowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    resourceUrl = request.getUrl().toString();
                    eventCode = String.valueOf(
                            errorResponse.getStatusCode());
                }
                EventReporter.reportEvent(5, url, resourceUrl,
                        "", eventCode, false);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            BaseLogger.defaultInstance.debug("gamesdk_WebViewClientN", "onReceivedSslError");
            // Cancelling first refuses the connection with the certificate problem; event 4 then
            // reports the page URL and the primary SSL error code.
            handler.cancel();
            super.onReceivedSslError(view, handler, error);
            String url = activity.gameId;
            try {
                EventReporter.reportEvent(4,
                        url, view.getUrl(), "",
                        String.valueOf(error.getPrimaryError()), false);
            } catch (Exception ignored) {
            }
        }

        @RequiresApi(api = 21)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest webResourceRequest) {
            // The request form delegates to the string form; a null request or URL, or no local
            // match, falls back to the default behaviour.
            if (webResourceRequest != null && webResourceRequest.getUrl() != null) {
                WebResourceResponse webResourceResponse = shouldInterceptRequest(view, webResourceRequest.getUrl().toString());
                if (webResourceResponse != null) {
                    return webResourceResponse;
                }
            } else {
                return super.shouldInterceptRequest(view, webResourceRequest);
            }
            return super.shouldInterceptRequest(view, webResourceRequest);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            FirstPacketManager manager = packetManager;
            // Interception applies only while the manager exists, first packets are enabled and
            // interceptEnabled is still set; any null result falls through to the default network
            // load.
            if (manager != null && manager.isFirstPacketEnabled()) {
                WebResourceResponse webResourceResponse = null;
                if (manager.interceptEnabled) {
                    try {
                        String mimeType;
                        // The MIME type comes from the URL: .html before an optional query is
                        // text/html, .js and .css get their types, .png and .jpg both get
                        // image/jpeg, anything else gets *. E.g. a/index.html?v=2 matches the
                        // first pattern, while a/app.js?v=2 ends with neither .js nor .css and
                        // gets *.
                        if (url != null && url.length() > 0 && url.matches("(?:.+).html(\\?.*)?")) {
                            mimeType = "text/html";
                        } else if (url.endsWith(".js")) {
                            mimeType = "application/javascript";
                        } else if (url.endsWith(".css")) {
                            mimeType = "text/css";
                        } else if (!url.endsWith(".png") && !url.endsWith(".jpg")) {
                            mimeType = "*";
                        } else {
                            mimeType = "image/jpeg";
                        }
                        // Resources listed in the file map are served from the local packet directory
                        boolean resolved = false;
                        HashMap<String, String> fileMap = FirstPacketManager.fileMap;
                        // A mapped URL counts as resolved even when its file is missing, so the
                        // prefix lookup is skipped and the request goes to the network. Only an
                        // exception before that point leaves it unresolved.
                        if (fileMap != null && fileMap.containsKey(url)) {
                            try {
                                File file = new File(manager.localPath + "/" + FirstPacketManager.fileMap.get(url));
                                if (file.exists()) {
                                    webResourceResponse = new WebResourceResponse(mimeType, "utf-8",
                                            new FileInputStream(file));
                                }
                                resolved = true;
                            } catch (Exception e) {
                                BaseLogger.defaultInstance.warn("gamesdk_first_packet",
                                        "shouldInterceptRequest: " + e.getMessage());
                            }
                        }
                        // Otherwise map the remote URL prefix onto the local packet directory
                        if (!resolved && url.startsWith(manager.remoteUrlPrefix) && manager.localPath != null) {
                            // The query is cut at its last '?' before the remote prefix is swapped
                            // for localPath, e.g. PREFIX/a.js?v=1 becomes LOCAL/a.js.
                            String path = url.contains("?") ? url.substring(0, url.lastIndexOf("?")) : url;
                            try {
                                File file = new File(path.replace(manager.remoteUrlPrefix, manager.localPath));
                                if (file.exists()) {
                                    webResourceResponse = new WebResourceResponse(mimeType, "utf-8",
                                            new FileInputStream(file));
                                } else if (++manager.missCount > 10) {
                                    manager.interceptEnabled = false;
                                }
                            } catch (Exception e) {
                                BaseLogger.defaultInstance.warn("gamesdk_first_packet",
                                        "shouldInterceptRequest: " + e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        BaseLogger.defaultInstance.errorWithThrowable("gamesdk_first_packet", "getInterceptResponse: ", e);
                    }
                }
                if (webResourceResponse != null) {
                    return webResourceResponse;
                }
            }

            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            Log.i("gamesdk_WebViewClientN", "shouldOverrideUrlLoading url: " + url);
            // Links with this scheme go to another app through ACTION_VIEW. If none can open them,
            // a dialog says the app is not installed, unless the activity is finishing or
            // destroyed. These links are consumed in every case.
            if (url.startsWith("weixin://")) {
                if (activity == null || activity.isFinishing()
                        || activity.isDestroyed()) {
                    return true;
                } else {
                    try {
                        Intent weixin = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        activity.startActivity(weixin);
                        return true;
                    } catch (Exception e) {
                        if (activity == null || activity.isFinishing()
                                || activity.isDestroyed()) {
                            return true;
                        }
                        new AlertDialog.Builder(activity)
                                .setTitle(R.string.cmgame_sdk_pay_title)
                                .setMessage(R.string.cmgame_sdk_membership_failed_no_wx_install)
                                .setPositiveButton(android.R.string.ok,
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialogInterface,
                                                    int i) {
                                                dialogInterface.dismiss();
                                            }
                                        }).create().show();
                    }
                    return true;
                }
            } else if (url.startsWith("http") || url.startsWith("https")) {
                HashMap<String, String> headers = new HashMap<>();
                if (url.contains("wx.tenpay.com")) {
                    headers.put("Referer", GameUtils
                            .getStringConfig("h5pay_url",
                                    "https://h5pay.example"));
                    view.loadUrl(url, headers);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
            // Any other scheme is consumed without loading, so such links do nothing.
            return true;
        }
    }
}
