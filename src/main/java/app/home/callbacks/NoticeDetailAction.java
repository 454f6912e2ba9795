/*
 * Callback that turns a fetched PresetConfigData into a notice detail page. It joins the preset's
 * user notice URL, "/detail/" and the held notice's ID, then opens the result in WebViewActivity.
 */
package app.home.callbacks;

import android.content.Context;

import app.data.model.NoticeData;
import app.data.model.PresetConfigData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.android.youzhuan.v2.activity.common.WebViewActivity;
import com.android.youzhuan.v2.fragment.home.HomeFragmentV3;

/**
 * 拿到预设配置后打开公告详情页面
 *
 */
public final class NoticeDetailAction extends Lambda<Unit> implements Function1<PresetConfigData, Unit> {
    public final HomeFragmentV3 fragment;
    public final NoticeData message;

    public NoticeDetailAction(HomeFragmentV3 homeFragmentV3, NoticeData noticeData) {
        super(1);
        this.fragment = homeFragmentV3;
        this.message = noticeData;
    }

    @Override
    public Unit invoke(PresetConfigData preset) {
        // A null preset opens nothing. For example, base URL U and notice ID 42 give U/detail/42,
        // with no check for a trailing slash on U.
        if (preset != null) {
            Context context = this.fragment.getContext();
            StringBuilder sb = new StringBuilder();
            sb.append(preset.getUserNoticeUrl());
            sb.append("/detail/");
            sb.append(this.message.getMessID());
            WebViewActivity.Launcher.INSTANCE.start(context, sb.toString());
        }
        return Unit.INSTANCE;
    }
}
