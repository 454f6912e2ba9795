/*
 * One shared stateless listener; attaching it makes a view clickable, so taps stop there.
 */
package app.task.listener;

import android.view.View;

/**
 * 拦截弹窗根视图点击的空监听。
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
    }
}
