/*
 * Contract for a screen that lists an IssueRecordResponse, has an empty state through showEmpty
 * and has a retry action through onRetryClick.
 */
package app.ui.state.page;

import app.data.model.IssueRecordResponse;

import ui.base.dialog.DialogView;

import android.content.Context;
import android.os.Bundle;

import kotlin.reflect.KClass;

public interface PageRefreshView extends DialogView {
    void onRetryClick();

    @Override
    Context getContext();

    void setItems(IssueRecordResponse pageItem);

    void showEmpty();

    @Override
    void startActivity(KClass<?> activityClass, Bundle bundle);
}
