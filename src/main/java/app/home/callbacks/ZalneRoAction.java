/*
 * Callback that, only when its Boolean input is exactly TRUE, records the "gameListTrailer" event
 * and opens ZalneRoActivity with the held GameListFragment's context; null or FALSE does nothing.
 */
package app.home.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.cyratra.utils.UmengUtil;

import com.android.youzhuan.v2.activity.trailer.ZalneRoActivity;

/**
 * 结果为 true 时记录事件并打开试玩页面
 *
 */
public final class ZalneRoAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final GameListFragment fragment;

    public ZalneRoAction(GameListFragment gameListFragment) {
        super(1);
        this.fragment = gameListFragment;
    }

    @Override
    public Unit invoke(Boolean canPlay) {
        if (Intrinsics.areEqual(canPlay, Boolean.TRUE)) {
            // The event is recorded before the page starts, and both use the same fragment
            // context.
            UmengUtil.onEvent(this.fragment.getContext(), "gameListTrailer");
            ZalneRoActivity.start(this.fragment.getContext());
        }
        return Unit.INSTANCE;
    }
}
