/*
 * Asks the user to confirm before clearing search history. Each click builds a new confirm dialog
 * and attaches a ClearHistoryConfirmListener holding the same activity and dialog. It then shows
 * the dialog through the activity's support fragment manager.
 */
package app.search.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.android.youzhuan.v2.activity.search.SearchActivity;
import com.android.youzhuan.v2.dialog.common.SimpleActionDialog;

public final class ClearHistoryClickListener implements View.OnClickListener {

    public final SearchActivity activity;

    @Override
    public final void onClick(View view) {
        SearchActivity searchActivity = this.activity;
        // Every argument but the second, the message, is the default.
        SimpleActionDialog dialog = SimpleActionDialog.Companion.createConfirmDialog(
                null, "是否确认清除当前用户搜索历史记录?", null,
                null, false, 1.0f);
        // The listener is attached before show, so the result callback is in place once the dialog
        // is visible.
        dialog.setActionListener(new ClearHistoryConfirmListener(searchActivity, dialog));
        FragmentManager supportFragmentManager = searchActivity.getSupportFragmentManager();
        dialog.show(supportFragmentManager, "SimpleActionDialog");
    }

    public ClearHistoryClickListener(SearchActivity activity) {
        this.activity = activity;
    }
}
