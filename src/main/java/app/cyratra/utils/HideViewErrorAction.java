package app.cyratra.utils;

import android.view.ViewGroup;

import OooOOo.OooOoo0.Oooo0OO.OooOo00_2;

/**
 * 出错时隐藏一键登录页的自定义视图容器。
 */
public final class HideViewErrorAction extends OooOo00_2
        implements OooOOo.OooOoo0.Oooo0O0.OooOo<Throwable, OooOOo.OooOo> {
    /**
     * Shared instance; this class holds no fields of its own.
     */
    public static final HideViewErrorAction INSTANCE = new HideViewErrorAction();

    public HideViewErrorAction() {
        super(1);
    }

    @Override
    public OooOOo.OooOo invoke(Throwable th) {
        // Hides the registered custom container, if any, whenever this runs. The throwable is
        // ignored.
        OooOOOo.OooO0o.OooO00o.OooO00o.OooO0O0();
        ViewGroup viewGroup = OooOOOo.OooO0o.OooO00o.OooO0o0.OooOo.OooO00o().OooOOO0;
        if (viewGroup != null) {
            viewGroup.setVisibility(8);
        }
        return OooOOo.OooOo.OooO00o;
    }
}
