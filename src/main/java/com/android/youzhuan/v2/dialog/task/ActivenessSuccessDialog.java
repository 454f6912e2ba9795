/*
 * Shows the gold an activeness award paid, with a button that closes the dialog. onViewInitialized
 * reads the "task_result" argument as a TaskRewardData JSON string, takes its reward_gold and
 * formats it into the amount text. The confirm view gets an ActivenessSuccessClickListener that
 * holds this dialog. Both back and a tap outside cancel it.
 */
package com.android.youzhuan.v2.dialog.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;
import com.google.gson.Gson;
import com.zw.youpai.R;

import app.data.model2.TaskRewardData;
import ui.base.dialog.BaseDialogFragment;
import ui.base.dialog.DialogView;
import ui.dialog.task.ActivenessSuccessClickListener;

/**
 * Shown after an activeness award was received: the gold it paid ("task_result" argument,
 * a TaskRewardData as JSON, its reward_gold) and a button to close.
 */
public final class ActivenessSuccessDialog extends BaseDialogFragment<BasePresenter<DialogView>, ActivenessSuccessDialog.Views> {

    @Override
    public Views createBinding(LayoutInflater inflater) {
        // Inflated without a parent; Views then finds the amount and confirm views in this root by
        // id.
        return new Views(inflater.inflate(R.layout.dialog_activeness_success, null, false));
    }

    @Override
    public BasePresenter<DialogView> createPresenter() {
        return new BasePresenter<DialogView>(this);
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public boolean isDialogCancelable() {
        return true;
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        Views binding = getBinding();
        binding.confirm.setOnClickListener(new ActivenessSuccessClickListener(this));
        Bundle args = getArguments();
        // Gson returns null for a null string, so a missing Bundle or argument leaves reward null
        // instead of throwing.
        TaskRewardData reward = new Gson().fromJson(args == null ? null : args.getString("task_result"), TaskRewardData.class);
        // With no reward the text is still set, with 0 as the amount.
        int gold = reward == null ? 0 : reward.getReward_gold();
        binding.amount.setText(getString(R.string.w6_activeness_gained, gold));
    }

    /**
     * The dialog's views.
     */
    public static final class Views implements ViewBinding {
        public final View root;

        public final TextView amount;

        public final TextView confirm;

        public Views(View root) {
            this.root = root;
            this.amount = root.findViewById(R.id.tv_activeness_amount);
            this.confirm = root.findViewById(R.id.tv_activeness_confirm);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
