/*
 * Click handler that opens the new-user task screen by passing the home fragment's context to
 * NewUserTaskActivity.start.
 */
package app.home.callbacks;

import ui.base.dialog.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.activity.task.NewUserTaskActivity;
import com.android.youzhuan.v2.fragment.home.HomeFragmentV3;

public final class NewUserTaskClickListener implements View.OnClickListener {
    public final HomeFragmentV3 fragment;

        @Override
        public final void onClick(View view) {
            // The fragment is held as a BaseFragment here only to reach getContext; the context
            // goes to start without a null check.
            BaseFragment baseFragment = this.fragment;
            Intrinsics.checkNotNullParameter(baseFragment, "this$0");
            NewUserTaskActivity.start(baseFragment.getContext());
        }

    public NewUserTaskClickListener(HomeFragmentV3 fragment) {
        this.fragment = fragment;
    }
}
