/*
 * A single shared, stateless Runnable that dismisses the EasyFloat window tagged "JPUSH", so it
 * can be posted with a delay.
 */
package app.ui.push;

public final class DismissTipTask implements Runnable {
    public static final DismissTipTask INSTANCE;

    @Override
    public final void run() {
        // 关闭标记为 JPUSH 的提示
        com.lzf.easyfloat.EasyFloat.dismiss("JPUSH", false);
    }

    public DismissTipTask() {
    }

    static {
        INSTANCE = new DismissTipTask();
    }
}
