/*
 * Forwards a click to the search screen's onBackPressed, so this view behaves like the system back
 * key.
 */
package app.search.listeners;

import android.view.View;

import com.android.youzhuan.v2.activity.search.SearchActivity;

public final class BackClickListener implements View.OnClickListener {

    public final SearchActivity activity;

    @Override
    public final void onClick(View view) {
        SearchActivity searchActivity = this.activity;
        searchActivity.onBackPressed();
    }

    public BackClickListener(SearchActivity activity) {
        this.activity = activity;
    }
}
