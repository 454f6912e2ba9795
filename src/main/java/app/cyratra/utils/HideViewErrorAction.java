/*
 * Singleton Kotlin function object that, for any Throwable, hides the one-key login SDK's loading
 * indicator and ignores the throwable itself.
 */
package app.cyratra.utils;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 出错时隐藏一键登录页的自定义视图容器。
 */
public final class HideViewErrorAction extends Lambda<Unit>
        implements Function1<Throwable, Unit> {
    public static final HideViewErrorAction INSTANCE = new HideViewErrorAction();

    public HideViewErrorAction() {
        // Arity 1 matches Function1's single parameter.
        super(1);
    }

    @Override
    public Unit invoke(Throwable th) {
        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
        return Unit.INSTANCE;
    }
}
