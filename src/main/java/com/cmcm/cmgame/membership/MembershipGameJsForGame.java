/*
 * Gives a game page's JavaScript two calls: isVip reads the member info MembershipManager holds,
 * and openMembershipCenter starts MembershipCenterActivity from the game activity.
 */
package com.cmcm.cmgame.membership;

import android.webkit.JavascriptInterface;

import com.cmcm.cmgame.activity.BaseH5GameActivity;
import com.cmcm.cmgame.membership.bean.MemberInfoRes;

import membership.web.MembershipManager;

/** The "GameVipJS" bridge of a game's page: membership state and the membership center. */
public class MembershipGameJsForGame {
    public final BaseH5GameActivity activity;

    public MembershipGameJsForGame(BaseH5GameActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public boolean isVip() {
        // Null when no member info is held yet, and then the page is told false.
        MemberInfoRes info = MembershipManager.getMemberInfo();
        return info != null && info.isVip();
    }

    @JavascriptInterface
    public void openMembershipCenter(int pageId) {
        // Passes source 0. The context is an Activity, so start() adds no new-task flag.
        MembershipCenterActivity.start(activity, pageId, 0);
    }
}
