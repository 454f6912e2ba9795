/*
 * Robolectric tests of WebViewActivity against a stub backend with a logged-in user. Each test
 * opens the page the way the app's links do, takes the JavaScriptObject the page registers under
 * the name "android", and calls it as page script would. It then checks what follows: the script
 * run back in the page, the share dialog, the request handed to WeChat, or the URL and token the
 * page gets. With the looper paused, work the activity posts to the main thread runs only when a
 * test waits or idles the main looper.
 */
package app.ads;

import static support.Backend.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import app.cyratra.utils.WxApiHolder;
import app.sync.util.CommonUtils;
import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.v2.activity.common.WebViewActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zw.youpai.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebViewActivityTest {
    /**
     * A fresh stub server is started for each test and stopped after it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Logging in gives the app a token, which the last test expects to see on backend pages.
        Backend.logIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        // Because this is an @After method, it also runs when a test fails.
        server.stop();
    }

    @Test
    public void aRewardVideoThePageAsksForTellsThePageItWasWatched() throws Exception {
        // a task or banner link opens the page from the screen that shows it
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Opening from a plain activity only records the intent, which the next line reads and
        // hands to the real activity.
        CommonUtils.openUrl(from, server.baseUrl() + "static/page/video-task.html");
        Intent started = shadowOf(from).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        ShadowWebView page = shadowOf(activity.getBinding().webView);
        // The check uses a prefix because a backend page can get a query added to its URL, as the
        // last test shows.
        assertTrue(page.getLastLoadedUrl().startsWith(server.baseUrl() + "static/page/video-task.html"));

        // the page asks through its bridge; the ad stand-in plays the video to the end
        ((WebViewActivity.JavaScriptObject) page.getJavascriptInterface("android")).showAds();
        // The ad flow finishes asynchronously, so the test waits before it checks which script the
        // page last ran.
        waitFor(() -> "onVideoFinished()".equals(page.getLastEvaluatedJavascript()));
        assertEquals("onVideoFinished()", page.getLastEvaluatedJavascript());
    }

    @Test
    public void aShareThePageAsksForOpensTheShareDialog() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CommonUtils.openUrl(from, server.baseUrl() + "static/page/video-task.html");
        Intent started = shadowOf(from).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        WebViewActivity.JavaScriptObject bridge =
                (WebViewActivity.JavaScriptObject) shadowOf(activity.getBinding().webView).getJavascriptInterface("android");

        // the page's bridge calls arrive on the WebView's own thread, not the UI thread
        Thread bridgeThread = new Thread(() -> bridge.share(server.baseUrl() + "static/page/video-task.html",
                "一起来赚钱", "试玩游戏领金币", null, true, true));
        bridgeThread.start();
        // join makes sure the bridge call has returned before the test waits for the dialog it
        // posts to the UI thread.
        bridgeThread.join();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPageSharedToWeChatKeepsItsSmallThumbnailAsItIs() throws Exception {
        // WeChat is installed; its handle keeps what it is handed
        List<BaseReq> sent = new ArrayList<>();
        // The fake reports WeChat as installed and keeps every request it is sent, so the test can
        // inspect the thumbnail.
        WxApiHolder.wxApi = new IWXAPI() {
            public boolean registerApp(String appId) { return true; }
            public boolean isWXAppInstalled() { return true; }
            public boolean sendReq(BaseReq req) { return sent.add(req); }
        };
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            CommonUtils.openUrl(from, server.baseUrl() + "static/page/video-task.html");
            WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            WebViewActivity.JavaScriptObject bridge =
                    (WebViewActivity.JavaScriptObject) shadowOf(activity.getBinding().webView).getJavascriptInterface("android");
            bridge.share(server.baseUrl() + "static/page/video-task.html", "一起来赚钱", "试玩游戏领金币",
                    server.baseUrl() + "static/icon/1.png", true, true);
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            // The tap on the dialog's WeChat row starts the share.
            ShadowDialog.getLatestDialog().getWindow().getDecorView().<LinearLayout>findViewById(R.id.ll_wx).performClick();
            waitFor(() -> !sent.isEmpty());

            // the 200 px thumbnail is well under WeChat's 32 KB, so it goes as the PNG it was made
            byte[] thumb = ((SendMessageToWX.Req) sent.get(0)).message.thumbData;
            // A PNG file starts with one byte and then the ASCII letters "PNG", so bytes 1 to 3
            // show that the thumbnail was not re-encoded.
            assertEquals("PNG", new String(thumb, 1, 3, "US-ASCII"));
        } finally {
            // Clearing the static handle keeps the fake out of later tests.
            WxApiHolder.wxApi = null;
        }
    }

    @Test
    public void theLoginTokenGoesToTheBackendsPagesOnly() throws Exception {
        // the about page's privacy policy, on its own host, opens while the user is logged in
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The policy is on a host other than the backend's, so its URL must load exactly as given,
        // with no token added.
        WebViewActivity.Launcher.start(from, "https://docs.example/privacy-policy.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ShadowWebView page = shadowOf(activity.getBinding().webView);
        assertEquals("https://docs.example/privacy-policy.html", page.getLastLoadedUrl());

        // a backend page the bridge loads gets the token; a page a link then opens elsewhere does not
        page.performSuccessfulPageLoadClientCallbacks();
        WebViewActivity.JavaScriptObject bridge = (WebViewActivity.JavaScriptObject) page.getJavascriptInterface("android");
        // The expected value is the token type and the token, joined by a space.
        String token = YouzhuanApplication.tokenType + " " + YouzhuanApplication.token;
        bridge.loadUrl(server.baseUrl() + "static/page/help.html");
        // Idling runs the load that the bridge posts to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(server.baseUrl() + "static/page/help.html?Authorization=" + token, page.getLastLoadedUrl());
        assertEquals(token, bridge.getToken());
        // A page on another host must clear the token, so the bridge then returns an empty string.
        activity.getBinding().webView.loadUrl("https://docs.example/terms-of-service.html");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", bridge.getToken());
    }
}
