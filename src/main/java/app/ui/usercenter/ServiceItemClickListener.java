package app.ui.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.ui.activitystack.FileCleaner;
import app.data.model2.MyServiceData;
import app.invite.vip.UserServiceAdapter;
import app.cyratra.utils.CacheDirUtil;
import app.cyratra.utils.UmengUtil;
import com.common.util.collection.MapUtils;

import app.sync.util.CommonUtils;

import com.android.youzhuan.v2.dialog.common.SimpleTipDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * Handles taps on the user center's service list. Every tap logs a "user_service" event carrying
 * the tapped position, and then the item's link decides the path. The link "clean_up_cache"
 * deletes .apk files from two cache directories and shows a tip dialog. Any other link, with null
 * taken as empty, goes to the route parser.
 */
public final class ServiceItemClickListener implements OnItemClickListener {
    public final /* synthetic */ UserServiceAdapter adapter;
    public final /* synthetic */ UserCenterFragment fragment;

    public ServiceItemClickListener(UserServiceAdapter userServiceAdapter, UserCenterFragment userCenterFragment) {
        this.adapter = userServiceAdapter;
        this.fragment = userCenterFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        UserServiceAdapter adapter2 = this.adapter;
        UserCenterFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(adapter2, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        MyServiceData myServiceData = (MyServiceData) adapter2.getData().get(i);
        // The position is sent as a string, so tapping the fourth item reports "3".
        UmengUtil.onEvent(fragment.getContext(), "user_service", MapUtils.mapOf(new Pair<>("position", String.valueOf(i))));
        // The comparison tolerates null, so a null link fails this test and falls through to the
        // router.
        if (Intrinsics.areEqual(myServiceData.getLink_url(), "clean_up_cache")) {
            int i2 = UserCenterFragment.DEFAULT_INDEX;
            MobclickAgent.onEvent(fragment.getContext(), "installer_cleanup");
            // Builds the first directory from the cache root. With a cache dir /c and package name
            // p, it becomes /c/data/p/download.
            String str = CacheDirUtil.getCacheDir(fragment.getContext()).getAbsolutePath() + "/data/" + fragment.getContext().getPackageName() + "/download";
            FileCleaner fileCleaner = FileCleaner.INSTANCE;
            // Targets files ending in .apk, passing the remaining arguments as null and false.
            fileCleaner.cleanDirectory(str, ".apk", null, false);
            Context context1 = fragment.getContext();
            Intrinsics.checkNotNullParameter(context1, "ctx");
            // The second directory is the cache dir's apks folder, for example /c/apks/.
            fileCleaner.cleanDirectory(Intrinsics.stringPlus(CacheDirUtil.getCacheDir(context1).getAbsolutePath(), "/apks/"), ".apk", null, false);
            // Shown after both cleanup calls return, with a fixed title, message and button text
            // read from its arguments.
            SimpleTipDialog dialog = new SimpleTipDialog();
            Bundle bundle = new Bundle();
            bundle.putString("TITLE", "提示");
            bundle.putString("MESSAGE", "安装包清理成功!");
            bundle.putString("BUTTON", "我知道了");
            dialog.setArguments(bundle);
            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
            dialog.show(parentFragmentManager, "SimpleTipDialog");
            // Returning here keeps the cleanup link from also being sent to the route parser.
            return;
        }
        Context context1 = fragment.getContext();
        String link_url = myServiceData.getLink_url();
        // A null link is replaced with an empty string before routing.
        CommonUtils.parseRouteUrl(context1, link_url == null ? "" : link_url);
    }
}
