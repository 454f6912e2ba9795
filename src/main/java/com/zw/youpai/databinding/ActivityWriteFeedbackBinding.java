/*
 * Holds the views of the write-feedback layout as final fields, each set once by the constructor
 * and then only read. getRoot hands back the top ConstraintLayout. The class does no work of its
 * own beyond storing these references, so any view the page needs must be added both as a field
 * and as a constructor argument.
 */
package com.zw.youpai.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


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

    /**
     * Unlike the other fields this is a nested binding, not a view; the title bar's own views are
     * reached through it.
     */
    @NonNull
    public final TitleBarBinding layoutTitleBar;

    @NonNull
    public final ConstraintLayout layoutTop;

    /**
     * Both RecyclerViews come without adapters or layout managers; whoever uses the binding must
     * set them before the lists show anything.
     */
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

    /**
     * Returns the same rootView the constructor received, the view the whole layout hangs from.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
