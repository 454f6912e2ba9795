/*
 * Creates the list adapter for uploaded feedback images, starting with null data.
 * WriteFeedbackActivity passes the shared INSTANCE to AppContext.lazy and reads the adapter
 * through getUploadAdapter.
 */
package com.android.youzhuan.v2.activity.feedback;

import app.feedback.upload.UploadListAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WriteFeedbackActivity$UploadAdapterFactory extends Lambda<UploadListAdapter> implements Function0<UploadListAdapter> {
    public static final WriteFeedbackActivity$UploadAdapterFactory INSTANCE = new WriteFeedbackActivity$UploadAdapterFactory();

    public WriteFeedbackActivity$UploadAdapterFactory() {
        super(0);
    }

    @Override
    public UploadListAdapter invoke() {
        return new UploadListAdapter(null);
    }
}
