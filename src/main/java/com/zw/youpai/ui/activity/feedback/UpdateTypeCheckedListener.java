package com.zw.youpai.ui.activity.feedback;

import com.android.youzhuan.v2.activity.feedback.WriteFeedbackActivity;

import app.data.model2.BindData;
import app.feedback.upload.DataTypeSelectionAdapter;

/**
 * A data type of the feedback was checked or unchecked: the submit button is checked again.
 */
public final class UpdateTypeCheckedListener implements DataTypeSelectionAdapter.OnItemCheckedListener {

    public final WriteFeedbackActivity activity;

    public UpdateTypeCheckedListener(WriteFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(boolean isChecked, BindData item) {
        activity.updateSubmitStatus(null);
    }
}
