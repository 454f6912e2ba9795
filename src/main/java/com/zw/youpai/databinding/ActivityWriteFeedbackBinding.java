package com.zw.youpai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

import app.ui.binding.TitleBarBinding;

/**
 * Views of the write-feedback page (layout activity_write_feedback).
 */
public final class ActivityWriteFeedbackBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText etAppendInfo;

    @NonNull
    public final EditText etGameAccount;

    @NonNull
    public final ConstraintLayout layoutAccountInput;

    @NonNull
    public final ConstraintLayout layoutSelectDataType;

    @NonNull
    public final TitleBarBinding layoutTitleBar;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final RecyclerView rvUpdateType;

    @NonNull
    public final RecyclerView rvUploadImg;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvAppendInfo;

    @NonNull
    public final TextView tvAppendInfoCount;

    @NonNull
    public final TextView tvChoiceTitle;

    @NonNull
    public final TextView tvFeedbackDesc;

    @NonNull
    public final TextView tvFeedbackType;

    @NonNull
    public final TextView tvFeedbackWarning;

    @NonNull
    public final TextView tvFindAccount;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvGotoCustomerService;

    @NonNull
    public final TextView tvNecessary;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvUpdateTypeNecessary;

    public ActivityWriteFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etAppendInfo, @NonNull EditText etGameAccount, @NonNull ConstraintLayout layoutAccountInput, @NonNull ConstraintLayout layoutSelectDataType, @NonNull TitleBarBinding layoutTitleBar, @NonNull ConstraintLayout layoutTop, @NonNull RecyclerView rvUpdateType, @NonNull RecyclerView rvUploadImg, @NonNull TextView tvAccount, @NonNull TextView tvAppendInfo, @NonNull TextView tvAppendInfoCount, @NonNull TextView tvChoiceTitle, @NonNull TextView tvFeedbackDesc, @NonNull TextView tvFeedbackType, @NonNull TextView tvFeedbackWarning, @NonNull TextView tvFindAccount, @NonNull TextView tvGameName, @NonNull TextView tvGotoCustomerService, @NonNull TextView tvNecessary, @NonNull TextView tvSubmit, @NonNull TextView tvUpdateTypeNecessary) {
        this.rootView = rootView;
        this.etAppendInfo = etAppendInfo;
        this.etGameAccount = etGameAccount;
        this.layoutAccountInput = layoutAccountInput;
        this.layoutSelectDataType = layoutSelectDataType;
        this.layoutTitleBar = layoutTitleBar;
        this.layoutTop = layoutTop;
        this.rvUpdateType = rvUpdateType;
        this.rvUploadImg = rvUploadImg;
        this.tvAccount = tvAccount;
        this.tvAppendInfo = tvAppendInfo;
        this.tvAppendInfoCount = tvAppendInfoCount;
        this.tvChoiceTitle = tvChoiceTitle;
        this.tvFeedbackDesc = tvFeedbackDesc;
        this.tvFeedbackType = tvFeedbackType;
        this.tvFeedbackWarning = tvFeedbackWarning;
        this.tvFindAccount = tvFindAccount;
        this.tvGameName = tvGameName;
        this.tvGotoCustomerService = tvGotoCustomerService;
        this.tvNecessary = tvNecessary;
        this.tvSubmit = tvSubmit;
        this.tvUpdateTypeNecessary = tvUpdateTypeNecessary;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWriteFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWriteFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_write_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWriteFeedbackBinding bind(@NonNull View root) {
        int id;
        missingId: {
            id = R.id.et_append_info;
            EditText etAppendInfo = root.findViewById(id);
            if (etAppendInfo == null) {
                break missingId;
            }
            id = R.id.et_game_account;
            EditText etGameAccount = root.findViewById(id);
            if (etGameAccount == null) {
                break missingId;
            }
            id = R.id.layout_account_input;
            ConstraintLayout layoutAccountInput = root.findViewById(id);
            if (layoutAccountInput == null) {
                break missingId;
            }
            id = R.id.layout_select_data_type;
            ConstraintLayout layoutSelectDataType = root.findViewById(id);
            if (layoutSelectDataType == null) {
                break missingId;
            }
            id = R.id.layout_title_bar;
            View layoutTitleBarView = root.findViewById(id);
            if (layoutTitleBarView == null) {
                break missingId;
            }
            TitleBarBinding layoutTitleBar = TitleBarBinding.bind(layoutTitleBarView);
            id = R.id.layout_top;
            ConstraintLayout layoutTop = root.findViewById(id);
            if (layoutTop == null) {
                break missingId;
            }
            id = R.id.rv_update_type;
            RecyclerView rvUpdateType = root.findViewById(id);
            if (rvUpdateType == null) {
                break missingId;
            }
            id = R.id.rv_upload_img;
            RecyclerView rvUploadImg = root.findViewById(id);
            if (rvUploadImg == null) {
                break missingId;
            }
            id = R.id.tv_account;
            TextView tvAccount = root.findViewById(id);
            if (tvAccount == null) {
                break missingId;
            }
            id = R.id.tv_append_info;
            TextView tvAppendInfo = root.findViewById(id);
            if (tvAppendInfo == null) {
                break missingId;
            }
            id = R.id.tv_append_info_count;
            TextView tvAppendInfoCount = root.findViewById(id);
            if (tvAppendInfoCount == null) {
                break missingId;
            }
            id = R.id.tv_choice_title;
            TextView tvChoiceTitle = root.findViewById(id);
            if (tvChoiceTitle == null) {
                break missingId;
            }
            id = R.id.tv_feedback_desc;
            TextView tvFeedbackDesc = root.findViewById(id);
            if (tvFeedbackDesc == null) {
                break missingId;
            }
            id = R.id.tv_feedback_type;
            TextView tvFeedbackType = root.findViewById(id);
            if (tvFeedbackType == null) {
                break missingId;
            }
            id = R.id.tv_feedback_warning;
            TextView tvFeedbackWarning = root.findViewById(id);
            if (tvFeedbackWarning == null) {
                break missingId;
            }
            id = R.id.tv_find_account;
            TextView tvFindAccount = root.findViewById(id);
            if (tvFindAccount == null) {
                break missingId;
            }
            id = R.id.tv_game_name;
            TextView tvGameName = root.findViewById(id);
            if (tvGameName == null) {
                break missingId;
            }
            id = R.id.tv_goto_customer_service;
            TextView tvGotoCustomerService = root.findViewById(id);
            if (tvGotoCustomerService == null) {
                break missingId;
            }
            id = R.id.tv_necessary;
            TextView tvNecessary = root.findViewById(id);
            if (tvNecessary == null) {
                break missingId;
            }
            id = R.id.tv_submit;
            TextView tvSubmit = root.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }
            id = R.id.tv_update_type_necessary;
            TextView tvUpdateTypeNecessary = root.findViewById(id);
            if (tvUpdateTypeNecessary == null) {
                break missingId;
            }
            return new ActivityWriteFeedbackBinding((ConstraintLayout) root, etAppendInfo, etGameAccount, layoutAccountInput, layoutSelectDataType, layoutTitleBar, layoutTop, rvUpdateType, rvUploadImg, tvAccount, tvAppendInfo, tvAppendInfoCount, tvChoiceTitle, tvFeedbackDesc, tvFeedbackType, tvFeedbackWarning, tvFindAccount, tvGameName, tvGotoCustomerService, tvNecessary, tvSubmit, tvUpdateTypeNecessary);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
