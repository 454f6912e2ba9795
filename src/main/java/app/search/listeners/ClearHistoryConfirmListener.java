/*
 * Handles the answer from the clear-history dialog. On confirm it stores an empty history string
 * in AppConfig and asks the presenter to reload history, and it closes the dialog either way.
 */
package app.search.listeners;

import app.storage.AppConfig;

import com.android.youzhuan.v2.activity.search.SearchActivity;
import com.android.youzhuan.v2.dialog.common.SimpleActionDialog;
import com.android.youzhuan.v2.presenter.search.SearchPresenter;

public final class ClearHistoryConfirmListener implements SimpleActionDialog.ActionListener {

    public final SearchActivity activity;

    public final SimpleActionDialog dialog;

    @Override
    public void onResult(boolean confirmed) {
        // A false result, the cancel path, leaves the stored history untouched.
        if (confirmed) {
            SearchPresenter searchPresenter = (SearchPresenter) activity.getMPresenter();
            AppConfig.setSearchHistory("");
            searchPresenter.loadSearchHistory();
        }
        dialog.dismiss();
    }

    public ClearHistoryConfirmListener(SearchActivity activity, SimpleActionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
