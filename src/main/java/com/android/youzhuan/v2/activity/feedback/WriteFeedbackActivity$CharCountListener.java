/*
 * Writes the length of the text it receives, followed by "/200", into the binding's count view, so
 * 37 characters read "37/200". initView attaches it to the additional-info field through
 * AfterTextChangedWatcher.
 */
package com.android.youzhuan.v2.activity.feedback;

import com.zw.youpai.databinding.ActivityWriteFeedbackBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 追加信息字数统计
 */
public final class WriteFeedbackActivity$CharCountListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final ActivityWriteFeedbackBinding binding;

    public WriteFeedbackActivity$CharCountListener(ActivityWriteFeedbackBinding listScreenBinding) {
        super(1);
        this.binding = listScreenBinding;
    }

    @Override
    public Unit invoke(String str) {
        this.binding.tvAppendInfoCount.setText(str.length() + "/200");
        return Unit.INSTANCE;
    }
}
