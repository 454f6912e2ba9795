/*
 * Opens the my-games screen from the user center. Each click logs the "userMyGame" analytics
 * event, then starts MyGameActivity through its launcher with the fragment's Context.
 */
package app.ui.usercenter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.cyratra.utils.UmengUtil;

import com.android.youzhuan.v2.activity.mygame.MyGameActivity;

public final class MyGameClickListener implements View.OnClickListener {
    public final /* synthetic */ UserCenterFragment fragment;

    public MyGameClickListener(UserCenterFragment userCenterFragment) {
        this.fragment = userCenterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserCenterFragment fragment = this.fragment;
        int i = UserCenterFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        UmengUtil.onEvent(fragment.getContext(), "userMyGame");
        MyGameActivity.Launcher.start$default(MyGameActivity.TAG, fragment.getContext(), 0, 2);
    }
}
