package com.android.youzhuan.v2.fragment.task;

import android.widget.TextView;

import app.task.fragment.TaskFragmentV3;
import app.ui.binding.RefreshPageBinding;

import com.android.youzhuan.utils.LifecycleCountDownTimer;
import com.android.youzhuan.v2.presenter.task.TaskPresenter;

/**
 * Countdown of the new-user block on the task tab, shown as the rest time; when it finishes the
 * new-user tasks are loaded again.
 */
public final class TaskFragmentV3$startCountDown$1 extends LifecycleCountDownTimer {
    public final TaskFragmentV3 fragment;

    public TaskFragmentV3$startCountDown$1(TaskFragmentV3 fragment, long j) {
        super(j, 0L, 2);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        ((TaskPresenter) fragment.getPresenter()).loadNewUserTask();
    }

    /** The day part appears only when a day or more is left: 90061000 ms gives "1天 01:01:01". */
    @Override
    public void onTick(long j) {
        TextView view = ((RefreshPageBinding) fragment.getBinding()).actionText;
        long seconds = j / 1000;
        long days = seconds / 86400;
        long hms = seconds % 86400;
        String text = String.format(java.util.Locale.ROOT, "%02d:%02d:%02d", hms / 3600, (hms % 3600) / 60, hms % 60);
        view.setText(days > 0 ? days + "天 " + text : text);
    }
}
