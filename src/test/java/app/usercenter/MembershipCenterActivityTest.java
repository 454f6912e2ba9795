package app.usercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cmcm.cmgame.membership.MembershipCenterActivity;
import com.zw.youpai.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import telsalia.TelsaLiaHelper;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MembershipCenterActivityTest {

    @Test
    public void theVipLinkOpensTheCentrePageItNames() {
        // a card of the games page routes its target from the page
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // routeUriString is expected to report 200 for this URI and to start the centre from page.
        assertEquals(200, TelsaLiaHelper.routeUriString(page, "cfgame://vip?page_id=3&source=7"));
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(MembershipCenterActivity.class.getName(), started.getComponent().getClassName());

        MembershipCenterActivity centre = Robolectric.buildActivity(MembershipCenterActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, centre.findViewById(R.id.cmgame_sdk_loading_view).getVisibility());
        // The link's query keeps its order, page_id then source, and app_id=youzhuan is appended
        // last.
        assertEquals(MembershipCenterActivity.CENTER_URL + "?page_id=3&source=7&app_id=youzhuan",
                shadowOf(centre.webView).getLastLoadedUrl());

        // the page finishes loading and reports itself through its bridge: the content stays shown
        shadowOf(centre.webView).getWebViewClient().onPageFinished(centre.webView, shadowOf(centre.webView).getLastLoadedUrl());
        ((MembershipCenterActivity.PageBridge) shadowOf(centre.webView).getJavascriptInterface("MemberCenterJS")).onPageLoaded();
        // With the looper paused, anything the two callbacks posted stays queued. Idling a second
        // of looper time runs it before the content and error views are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, centre.contentView.getVisibility());
        assertEquals(View.GONE, centre.errorView.getVisibility());
    }
}
