/*
 * Callback that opens the message center from the held HomeFragmentV3's context only when its
 * Boolean input is exactly TRUE; for null and FALSE it returns Unit and does nothing else.
 */
package app.home.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.android.youzhuan.v2.activity.user.MessageCenterActivity;
import com.android.youzhuan.v2.fragment.home.HomeFragmentV3;

/**
 * 结果为 true 时打开消息中心页面
 *
 */
public final class MessageCenterAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final HomeFragmentV3 fragment;

    /**
     * Keeps the fragment so the context is read when invoke runs, not when the callback is
     * created.
     */
    public MessageCenterAction(HomeFragmentV3 homeFragmentV3) {
        super(1);
        this.fragment = homeFragmentV3;
    }

    @Override
    public Unit invoke(Boolean canPlay) {
        if (Intrinsics.areEqual(canPlay, Boolean.TRUE)) {
            MessageCenterActivity.start(this.fragment.getContext());
        }
        return Unit.INSTANCE;
    }
}
