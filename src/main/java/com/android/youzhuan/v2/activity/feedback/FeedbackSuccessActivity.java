/*
 * Shows a screen titled "反馈成功" with one text label under a title bar. createViewBinding binds both
 * views into a TextItemBinding, and initView sets the title and attaches listeners to the back
 * button and the label, each listener given this activity.
 */
package com.android.youzhuan.v2.activity.feedback;

import ui.base.dialog.DialogView;
import app.ui.binding.TextItemBinding;
import app.ui.binding.TitleBarBinding;
import core.main.module.ui.activity.feedback.MineFeedbackClickListener;
import core.main.module.ui.activity.feedback.SuccessBackClickListener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.base.base.BasePresenter;
import com.zw.youpai.R;

public final class FeedbackSuccessActivity extends BaseActivity implements DialogView {
    public static final int DEFAULT_TAB = 0;


    // Binds each required view in turn and reports the first one that is missing.
    @Override
    public ViewBinding createViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_feedback_success, null, false);
        // Example: if the title bar is present but tv_mine_feedback is absent, missingId becomes
        // R.id.tv_mine_feedback and that name appears in the exception.
        int missingId = R.id.layout_title_bar;
        View titleView = view.findViewById(R.id.layout_title_bar);
        if (titleView != null) {
            TitleBarBinding titleBar = TitleBarBinding.bind(titleView);
            TextView labelText = (TextView) view.findViewById(R.id.tv_mine_feedback);
            if (labelText != null) {
                return new TextItemBinding((LinearLayout) view, titleBar, labelText);
            }
            missingId = R.id.tv_mine_feedback;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public String getPageName() {
        return "feedback_success";
    }

    @Override
    public BasePresenter<DialogView> createPresenter() {
        // The empty anonymous subclass adds nothing to BasePresenter.
        return new BasePresenter<DialogView>(this) {

        };
    }

    @Override
    public void initView() {

        TextItemBinding binding = (TextItemBinding) getBinding();
        binding.titleBar.tvTitle.setText("反馈成功");
        binding.titleBar.layoutBack.setOnClickListener(new SuccessBackClickListener(this));
        // This listener makes the label clickable and receives this activity, the same as the back
        // button's listener.
        binding.labelText.setOnClickListener(new MineFeedbackClickListener(this));
    }

}
