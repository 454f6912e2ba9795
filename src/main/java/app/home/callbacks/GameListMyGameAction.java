/*
 * Callback that takes a nullable Boolean. Only when that value is exactly TRUE does it record the
 * "myGame" event and open the my-game page, using the context of the GameListTabFragment it holds.
 */
package app.home.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.cyratra.utils.UmengUtil;

import com.android.youzhuan.v2.activity.mygame.MyGameActivity;
import com.android.youzhuan.v2.fragment.home.GameListTabFragment;

/**
 * 结果为 true 时记录事件并打开我的游戏页面
 *
 */
public final class GameListMyGameAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final GameListTabFragment fragment;

    public GameListMyGameAction(GameListTabFragment gameListTabFragment) {
        super(1);
        this.fragment = gameListTabFragment;
    }

    @Override
    public Unit invoke(Boolean canPlay) {
        // areEqual compares against TRUE without unboxing, so a null input behaves like FALSE and
        // skips both the event and the launch.
        if (Intrinsics.areEqual(canPlay, Boolean.TRUE)) {
            UmengUtil.onEvent(this.fragment.getContext(), "myGame");
            // 0 and 2 are passed to the launcher unchanged, after the event is recorded.
            MyGameActivity.Launcher.start(MyGameActivity.LAUNCHER, this.fragment.getContext(), 0, 2);
        }
        return Unit.INSTANCE;
    }
}
