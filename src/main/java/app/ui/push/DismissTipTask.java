package app.ui.push;

/**
 * Shared stateless task that the binder posts to make the JPUSH call after a delay.
 */
public final class DismissTipTask implements Runnable {
    public static final DismissTipTask INSTANCE;

    @Override
    public final void run() {
        // 关闭标记为 JPUSH 的提示
        OooOOOo.OooOOO.OooO00o.OooO00o.OooO0O0.OooO00o(OooOOOo.OooOOO.OooO00o.OooO00o.OooO00o, "JPUSH", false, 2);
    }

    public DismissTipTask() {
    }

    static {
        INSTANCE = new DismissTipTask();
    }
}
