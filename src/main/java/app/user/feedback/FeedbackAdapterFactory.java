/*
 * Builds a fresh FeedbackAdapter with null initial data on each invoke. The shared INSTANCE is
 * passed to LazyKt.lazy, which calls it once for each fragment.
 */
package app.user.feedback;

import app.client.main.ui.adapter.feedback.FeedbackAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 创建反馈列表的适配器
 */
public final class FeedbackAdapterFactory extends Lambda<FeedbackAdapter> implements Function0<FeedbackAdapter> {
    public static final FeedbackAdapterFactory INSTANCE = new FeedbackAdapterFactory();

    public FeedbackAdapterFactory() {
        super(0);
    }

    @Override
    public FeedbackAdapter invoke() {
        return new FeedbackAdapter(null);
    }
}
