/*
 * Kotlin three-argument callback, called with a created flag, a message and a view, that fills in
 * a push tip's view. It schedules the tip's auto-dismiss, sets the title and content text from the
 * CustomMessageBody, and installs a SwipeDismissTouchListener with fresh gesture state. Only the
 * view argument is used. Each step is skipped when the view is null, and a missing title or
 * content TextView simply leaves that text unset.
 */
package app.ui.push;

import app.data.model2.CustomMessageBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

public final class TipViewBinder extends Lambda<Unit> implements Function3<Boolean, String, View, Unit> {
    public final CustomMessageBody body;
    public final Context context;

    @Override
    public Unit invoke(Boolean created, String message, View target) {
        View view = (View) target;
        // 2.5 秒后自动关闭提示
        if (view != null) {
            // The shared DismissTipTask dismisses by the "JPUSH" tag, not by this particular view
            // instance.
            view.postDelayed((Runnable) DismissTipTask.INSTANCE, 2500L);
        }

        TextView contentView = null;
        TextView titleView;
        if (view == null) {
            titleView = null;
        } else {
            titleView = (TextView) view.findViewById(com.zw.youpai.R.id.tv_title);
        }

        if (titleView != null) {
            titleView.setText(this.body.getTitle());
        }

        // The swipe threshold is read from this context's ViewConfiguration, so it scales with
        // screen density.
        int touchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();
        // New holders are made on each call, so each bound view tracks its own gesture state,
        // starting from false and 0f.
        final BooleanRef isSwiping = new BooleanRef();
        final FloatRef downX = new FloatRef();
        final FloatRef downY = new FloatRef();
        if (view != null) {
            view.setOnTouchListener((View.OnTouchListener) (new SwipeDismissTouchListener(downX, downY, isSwiping, this.body, this.context, touchSlop)));
        }

        if (view != null) {
            contentView = (TextView) view.findViewById(com.zw.youpai.R.id.tv_content);
        }

        if (contentView != null) {
            contentView.setText(this.body.getMessage());
        }

        return Unit.INSTANCE;
    }

    public TipViewBinder(CustomMessageBody body, Context context) {
        // Arity 3, matching Function3.
        super(3);
        this.body = body;
        this.context = context;
    }
}
